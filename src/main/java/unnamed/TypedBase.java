package unnamed;

/**
 * What {@link TypedValue} extends: not the mesh-edge splitter class {@link BaseValue}. The code calls no
 * member through this type.
 */
public interface TypedBase {
}
