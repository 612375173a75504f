package unnamed;

/**
 * What is found by a name ({@link ComponentInfo}, {@link NamedEntryMap}); not the integer distribution that
 * {@link Lookup} is. The code calls no member through this type.
 */
public interface NameLookup {
}
