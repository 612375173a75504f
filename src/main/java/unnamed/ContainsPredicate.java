/*
 * A string predicate that matches when the stored name occurs anywhere in the tested string.
 */
package unnamed;

import com.twelvemonkeys.lang.StringUtil;

public class ContainsPredicate extends NamedEntry2
{
    @Override
    public boolean matches(String s)
    {
        // The match is case-sensitive, and an empty name matches every string, because indexOf("")
        // returns 0.
        return s.indexOf(name) >= 0;
    }

    public ContainsPredicate(String substring)
    {
        super(substring);
    }

    @Override
    public String keyName()
    {
        return StringUtil.F_18("");
    }

    @Factory
    public static Predicate<String> containing(String substring)
    {
        return new ContainsPredicate(substring);
    }
}
