package unnamed;

public class Soundex2 implements TextEncoder {
    public static final String EMPTY = "";
    private static final char[] EMPTY_CODES = EMPTY.toCharArray();
    public static final Soundex2 INSTANCE = new Soundex2();
    public int difference(String first, String second) throws FormatException {
        return EncoderSupport.difference(this, first, second);
    }

    private final char[] codes;
    public Soundex2() {
        this.codes = EMPTY_CODES;
    }
    public char mapCode(char letter) {
        if(!Character.isLetter(letter)) {
            return '\u0000';
        } else {
            int index = Character.toUpperCase(letter) - 65;
            return this.codes[index];
        }
    }
    public String soundex(String text) {
        if(text == null) {
            return null;
        } else {
            text = EncoderSupport.clean(text);
            if(text.length() == 0) {
                return text;
            } else {
                StringBuffer result = new StringBuffer();
                result.append(text.charAt(0));
                char last = '*';

                for(int i = 0; i < text.length(); ++i) {
                    char code = this.mapCode(text.charAt(i));
                    if(code != last) {
                        if(code != 0) {
                            result.append(code);
                        }

                        last = code;
                    }
                }

                return result.toString();
            }
        }
    }
    public Soundex2(String mapping) {
        this.codes = mapping.toCharArray();
    }
    public String encode(String text) {
        return this.soundex(text);
    }
    public Soundex2(char[] mapping) {
        this.codes = new char[mapping.length];
        System.arraycopy(mapping, 0, this.codes, 0, mapping.length);
    }
    
    public Object encode(Object value) throws FormatException {
        if(!(value instanceof String)) {
            throw new FormatException(ResourceIOException.unscramble(""));
        } else {
            return this.soundex((String)value);
        }
    }

}
