/*
 * Holds a fixed pattern and answers matches by passing each sequence and that pattern to
 * CharUtil.startsWith.
 */
package unnamed;

public final class StringMatchFilter
    implements Matcher
{
    public final String pattern;

    public boolean matches( CharSequence cs )
    {
        return CharUtil.startsWith( cs, pattern );
    }

    public StringMatchFilter( String newPattern )
    {
        this.pattern = newPattern;
    }
}
