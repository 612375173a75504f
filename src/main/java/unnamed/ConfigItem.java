package unnamed;

/**
 * What {@link Configurable} extends: not the shape class {@link ConfigElement}. The code calls no member
 * through this type.
 */
public interface ConfigItem {
}
