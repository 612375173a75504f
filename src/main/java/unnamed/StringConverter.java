/*
 * Normalizes text through one shared TextNormalizer; every String path goes through convertText,
 * and sameAfterConvert compares two strings after normalizing both.
 */
package unnamed;

public class StringConverter implements StringEncoder {
    private final TextNormalizer converter = new TextNormalizer();

    public String convert(String content) {
        return convertText(content);
    }
    
    public boolean sameAfterConvert(String a, String b) {
        return convertText(a).equals(convertText(b));
    }
    
    public String convertText(String content) {
        return converter.normalize(content);
    }

    /**
     * Any value that is not a String, including null, is rejected with FormatException instead of
     * being converted.
     */
    public Object convert(Object attributeValue) throws FormatException {
        if(!(attributeValue instanceof String)) {
            throw new FormatException(de.schlichtherle.license.NUl.F(""));
        }
        return convertText((String) attributeValue);
    }
    
}
