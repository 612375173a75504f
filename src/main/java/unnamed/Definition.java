package unnamed;

/**
 * What a {@link NamedEntryMap} holds under a name. The code calls no member through this type.
 */
public interface Definition {
}
