/*
 * Matches a character sequence by delegating to CharUtil.endsWith with that sequence and the
 * stored pattern.
 */
package unnamed;

public final class StringMatcher implements Matcher {
    public StringMatcher(final String oparandString) {
        pattern = oparandString;
    }

    public boolean matches(final CharSequence containerString) {
        return CharUtil.endsWith(containerString, pattern);
    }

    public final String pattern;
}
