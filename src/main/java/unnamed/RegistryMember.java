package unnamed;

/**
 * Marks the entries of a constant registry.
 */
public interface RegistryMember {
}
