/*
 * Turns a string into a string of digit codes. The text is upper-cased in the German locale and
 * characters above 'Z' are swapped through REPLACEMENTS. It is then walked once with a CharCursor,
 * and each character gets a code chosen from it and its neighbours. Codes collect in a
 * CharArrayBuffer, and a code equal to the one before it is dropped. isEncodeEqual compares two
 * strings by their encodings.
 */
package unnamed;

import com.twelvemonkeys.io.ole2.CorruptDocumentException;

import java.util.Locale;

public class ColognePhonetic implements StringEncoder
{
    /**
     * Each row pairs the character to find, at index 0, with its replacement, at index 1;
     * normalize uses the first matching row.
     */
    private static final char[][] REPLACEMENTS = {};
    
    public boolean isEncodeEqual(String words, String ip)
    {
        return encodeString(words).equals(encodeString(ip));
    }
    
    public Object encode(Object pObject) throws EncoderException
    {
        // Non-String input is rejected with an EncoderException whose message includes String's
        // class name and the argument's class name.
        if(!(pObject instanceof String))
            throw new EncoderException(SettingsUtil.unscramble("")
                + String.class.getName()
                + CorruptDocumentException.F("") + pObject
                    .getClass().getName() + "");
        return encode((String)pObject);
    }
    
    public String encodeString(String words)
    {
        if(words == null)
            return null;
        words = normalize(words);
        CharArrayBuffer buffer = new CharArrayBuffer(this, words.length() * 2);
        CharCursor cursor = new CharCursor(this, words.toCharArray());
        // A prevCode of '/' marks that nothing has been coded yet, which lets leading non-letters
        // be skipped and a leading '0' be kept.
        char prevChar = '-';
        char prevCode = '/';
        int remaining = cursor.remaining();
        while(remaining > 0)
        {
            char realChar = cursor.nextChar();
            char nextChar = '-';
            // remaining is read again after nextChar, so 0 here means realChar was the last
            // character and nextChar stays '-'.
            remaining = cursor.remaining();
            if(remaining > 0)
                nextChar = cursor.peek();
            char code;
            if(containsChar(new char[] {}, realChar))
                code = '0';
            else if(realChar == 'H' || (realChar < 'A' || realChar > 'Z'))
            {
                // Before anything is coded, H and non-letters are skipped with continue, which
                // also leaves prevChar and prevCode unchanged. Later they become '-', which is
                // never appended but breaks a run, so "L L" yields "55".
                if(prevCode == '/')
                    continue;
                code = '-';
            }
            else if(realChar == 'B'
                || (realChar == 'P' && nextChar != 'H'))
                code = '1';
            else if((realChar == 'D' || realChar == 'T')
                && !containsChar(new char[] {}, nextChar))
                code = '2';
            else if(containsChar(new char[] {}, realChar))
                code = '3';
            else if(containsChar(new char[] {}, realChar))
                code = '4';
            else if(realChar == 'X'
                && !containsChar(new char[] {}, prevChar))
            {
                code = '4';
                cursor.insert('S');
                // The loop tests this local count, which was read before the insert, so without
                // the increment an X at the end would stop the loop before the inserted character
                // is read.
                remaining++;
            }
            else if(realChar == 'S' || realChar == 'Z')
                code = '8';
            else if(realChar == 'C')
                if(prevCode == '/')
                {
                    if(containsChar(new char[] {}, nextChar))
                        code = '4';
                    else
                        code = '8';
                }
                else
                {
                    if(containsChar(new char[] {}, prevChar)
                        || !containsChar(new char[] {}, nextChar))
                        code = '8';
                    else
                        code = '4';
                }
            else if(containsChar(new char[] {}, realChar))
                code = '8';
            else if(realChar == 'R')
                code = '7';
            else if(realChar == 'L')
                code = '5';
            else if(realChar == 'M' || realChar == 'N')
                code = '6';
            else
                code = realChar;
            // A code is kept when it differs from the previous code, except that '0' is kept only
            // at the start. A code outside '0' to '8', which is the raw character from the last
            // branch, is kept even when repeated. For "MM" the second M also yields '6', equal to
            // prevCode, so the result is "6".
            if(code != '-'
                && ((prevCode != code && (code != '0' || prevCode == '/'))
                    || code < '0' || code > '8'))
                buffer.append(code);
            prevChar = realChar;
            prevCode = code;
        }
        return buffer.toString();
    }
    
    public String encode(String pText)
    {
        return encodeString(pText);
    }
    
    private String normalize(String words)
    {
        words = words.toUpperCase(Locale.GERMAN);
        char[] chars = words.toCharArray();
        for(int i = 0;i < chars.length;i++)
            if(chars[i] > 'Z')
            {
                char[][] table = REPLACEMENTS;
                int count = table.length;
                for(int i2 = 0;i2 < count;i2++)
                {
                    char[] plain = table[i2];
                    if(chars[i] == plain[0])
                    {
                        chars[i] = plain[1];
                        break;
                    }
                }
                
            }
        return new String(chars);
    }
    
    private static boolean containsChar(char[] a, char c)
    {
        final char[] array = a;
        final int length = array.length;
        for(int i = 0;i < length;++i)
        {
            final char current = array[i];
            if(current == c)
                return true;
        }
        return false;
    }
}
