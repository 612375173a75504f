/*
 * Collects two strings side by side, each capped at the same maximum length; anything beyond the
 * cap is dropped without error. The char, String and pair methods all go through the two
 * single-buffer appenders, which do the length checks. Both buffers are created at construction
 * from the same value of source.F().
 */
package unnamed;

/**
 * Collects two strings at a time, but stops appending to either of them once it has reached the maximum length.
 */
public class BoundedTextBuffer
{
    private final StringBuffer primaryBuffer;
    private final StringBuffer secondaryBuffer;
    private final int maxLength;
    public final TextSource2 source;

    public void appendPrimary(char c)
    {
        // A char is kept only while there is still room for it, so the buffer never grows past
        // maxLength by a single-char append.
        if (primaryBuffer.length() < maxLength)
            primaryBuffer.append(c);
    }

    public void appendSecondary(char c)
    {
        if (secondaryBuffer.length() < maxLength)
            secondaryBuffer.append(c);
    }

    public void appendToBoth(char c)
    {
        appendPrimary(c);
        appendSecondary(c);
    }

    public void appendPrimary(String str)
    {
        // n is the room left; a longer string is cut to its first n chars. For example, with
        // maxLength 10, a buffer of length 7 and "abcde", only "abc" is appended.
        int n = maxLength - primaryBuffer.length();
        if (str.length() <= n)
            primaryBuffer.append(str);
        else
            primaryBuffer.append(str.substring(0, n));
    }

    public void appendSecondary(String str)
    {
        int n = maxLength - secondaryBuffer.length();
        if (str.length() <= n)
            secondaryBuffer.append(str);
        else
            secondaryBuffer.append(str.substring(0, n));
    }

    public void appendToBoth(String str)
    {
        appendPrimary(str);
        appendSecondary(str);
    }

    public void appendCharPair(char primaryc, char secondaryc)
    {
        appendPrimary(primaryc);
        appendSecondary(secondaryc);
    }

    public void appendPair(String str, String str2)
    {
        appendPrimary(str);
        appendSecondary(str2);
    }

    /**
     * Both buffers must be at the cap; one full buffer alone does not count as full.
     */
    public boolean isFull()
    {
        return primaryBuffer.length() >= maxLength && secondaryBuffer.length() >= maxLength;
    }

    public BoundedTextBuffer(TextSource2 source, int maxLength)
    {
        this.source = source;
        primaryBuffer = new StringBuffer(source.F());
        secondaryBuffer = new StringBuffer(source.F());
        this.maxLength = maxLength;
    }

    public String getPrimaryText()
    {
        return primaryBuffer.toString();
    }

    public String getSecondaryText()
    {
        return secondaryBuffer.toString();
    }
}
