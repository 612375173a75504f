package unnamed;

/**
 * A value that describes a component by its id and name ({@link ComponentInfo}). The code calls no member
 * through this type.
 */
public interface InfoValue {
}
