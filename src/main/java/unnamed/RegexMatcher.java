/*
 * Compiles the regex once in the constructor. matches uses find, so it succeeds when any part of
 * the input matches; for example, "b" matches "abc".
 */
package unnamed;

import java.util.regex.Pattern;

public final class RegexMatcher implements Matcher {
    public Pattern pattern;
    public final String regex;

    public boolean matches(CharSequence input) {
        return this.pattern.matcher(input).find();
    }

    public RegexMatcher(String regex) {
        this.regex = regex;
        this.pattern = Pattern.compile(this.regex);
    }
}
