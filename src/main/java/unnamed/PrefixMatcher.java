package unnamed;

import com.drew.imaging.png.PngChunk;

/**
 * Implementation of {@link Predicate} that checks whether the input string starts with a given prefix.
 */
public class PrefixMatcher extends NamedEntry2 {

    @Override
    public boolean matches(String s) {
        return s.startsWith(name);
    }

    @Factory
    public static Predicate<String> forPrefix(String prefix) {
        return new PrefixMatcher(prefix);
    }

    public PrefixMatcher(String name2) {
        super( name2);
    }

    @Override
    public String keyName() {
        return PngChunk.F("");
    }

}
