/*
 * Labeled value with two shared instances, TEXT and BINARY, and a factory that maps a field value
 * onto one of them or wraps it in a new instance.
 */
package unnamed;

import com.twelvemonkeys.lang.StringUtil;

public class ContentType extends LabeledValue2
{

    public static final ContentType TEXT =
        new ContentType(StringUtil.F_18(""),
                        DecodeException.unscramble(""));

    public static final ContentType BINARY =
        new ContentType(StringUtil.F_18(""),
                        DecodeException.unscramble(""));
    
    /**
     * Returns the predefined instance matching the value, or a new one.
     */
    public static ContentType trimOrNull (final String fieldValue)
    {
        // Any value other than the two recognised ones gets a fresh object on each call, so ==
        // against the constants holds only for TEXT and BINARY. The method never returns null.
        if (equalsTrimmed (fieldValue, DecodeException.unscramble("")))
            return TEXT;
        else if (equalsTrimmed (fieldValue, StringUtil.F_18("")))
            return BINARY;
        else
            return new ContentType(fieldValue, DecodeException.unscramble(""));
    }

    private ContentType (final String fieldName, final String fieldValue)
    {
        super (fieldName, fieldValue);
    }
    
    private ContentType (final String[] fieldName, final String fieldValue)
    {
        super (fieldName, fieldValue);
    }
}
