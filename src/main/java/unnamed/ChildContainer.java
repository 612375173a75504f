package unnamed;

/**
 * A directory entry that holds other entries ({@link NameTree}). The code calls no member through this type.
 */
public interface ChildContainer {
}
