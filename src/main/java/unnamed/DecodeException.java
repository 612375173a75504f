/*
 * Unchecked exception with the usual four constructor forms, plus a static helper that XORs every
 * character of a string with one of two fixed keys, keeping its length and positions.
 */
package unnamed;

public class DecodeException extends RuntimeException
{
    
    public DecodeException()
    {
    }
    
    public DecodeException(String message)
    {
        super(message);
    }
    
    public DecodeException(Throwable cause)
    {
        super(cause);
    }
    
    public DecodeException(String message, Throwable cause)
    {
        super(message, cause);
    }


    // Decodes a string by XOR-ing its characters from the end with two alternating keys.
    public static String unscramble(Object o)
    {
        int i = 5 << 4 ^ 3;
        // A non-String argument throws ClassCastException here and null fails at length(); an
        // empty string skips the loop and comes back empty.
        String s = (String)o;
        o = s;
        int length = s.length();
        char[] chars = new char[length];
        int secondKey = 3 << 3 ^ 1;
        int index;
        int next = index = length - 1;
        int firstKey = (2 ^ 5) << 4 ^ 4 << 1;
        // Each turn handles two characters moving left: in a three-character string, indices 2 and
        // 0 get firstKey and index 1 gets secondKey.
        for (; next >= 0; next = index)
        {
            int current = index;
            char c = ((String)o).charAt(current);
            index--;
            chars[current] = (char)(c ^ firstKey);
            if (index < 0)
                break;
            int previous = index;
            index--;
            chars[previous] = (char)(((String)o).charAt(previous) ^ secondKey);
        }

        return new String(chars);
    }
}
