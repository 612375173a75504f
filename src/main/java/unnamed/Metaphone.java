package unnamed;

import java.util.Locale;

/**
 * <p>Encodes a string into a Metaphone value.</p>
 */
public class Metaphone implements StringEncoder {


    private static final String VOWELS = "";

    private static final String SILENT_AFTER = "";
    

    private static final String TRIGGERS = "";

    /** Contains the maximum number of characters to be used in computing the metaphone code
     */
    private int maxLength = 4;
    
    private boolean matchesAt(StringBuffer string,
        int start, String subString) {
        boolean matches = false;
        if ((start < 0) || ((start + subString.length() - 1) >= string.length())) {
            return false;
        }
        String testString = string.substring(start, start + subString.length());
        matches = testString.equals(subString);
        return matches;
    }
    
    /**
     * Returns true if buffer[index - 1] == ch. Returns false if index &lt;= 0 or index
     * &gt;= buffer.length.
     *
     * @param buffer Buffer to reference
     * @param index Index after the one that should point to ch
     * @param ch Character to check
     * @return True if buffer.charAt(index - 1) == ch
     */
    private boolean precededBy(StringBuffer buffer, int index, char ch) {
        boolean matches = false;
        if ((index > 0) && (index < buffer.length())) {
            matches = (buffer.charAt(index - 1) == ch);
        }
        return matches;
    }
    
    /**
     * Returns true if index is equal to length - 1.
     *
     * @param length Desired length to match
     * @param index Index that should be at length - 1
     * @return True if index == length - 1
     */
    private boolean isLastIndex(int length, int index) {
        return index + 1 == length;
    }
    
    /**
     * Sets the maxCodeLen.
     * @param maxLength The maxCodeLen to set
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }
    
    private boolean isVowelAt(StringBuffer string, int index) {
        return (VOWELS.indexOf(string.charAt(index)) >= 0);
    }
    
    /**
     * Encode an Object using the metaphone algorithm. Throws a
     * FormatException if the supplied object is not of type java.lang.String.
     *
     *@param  pObject  Object to encode
     *@return An object (or type java.lang.String) containing the
     *         metaphone code which corresponds to the String supplied.
     *@throws  FormatException  if the parameter supplied is not
     *      of type java.lang.String
     */
    public Object encodeObject(Object pObject) throws FormatException {
        if (!(pObject instanceof String)) {
            throw new FormatException(CharSets.decode(""));
        }
        return computeCode((String)pObject);
    }

    /**
     * Returns the maxCodeLen.
     * @return int
     */
    public int getMaxLength() {
        return maxLength;
    }
    /**
     * Returns true if buffer[index + 1] == ch. Returns false if index &lt; 0 or index
     * &gt;= buffer.length - 1.
     *
     * @param buffer Buffer to reference
     * @param index Index before the one that should point to ch
     * @param ch Character to check
     * @return True if buffer.charAt(index + 1) == ch
     */
    private boolean followedBy(StringBuffer buffer, int index, char ch) {
        boolean matches = false;
        if ((index >= 0) && (index < (buffer.length() - 1))) {
            matches =  (buffer.charAt(index + 1) == ch);
        }
        return matches;
    }
    /**
     * Tests is the metaphones of two strings are identical.
     *
     * @param str1 First of two strings to compare
     * @param str2 Second of two strings to compare
     * @return <code>true</code> if the metaphones of these strings are identical,
     *   <code>false</code> otherwise.
     */
    public boolean sameCode(String str1, String str2) {
        return computeCode(str1).equals(computeCode(str2));
    }
    

    /**
     * Find the metaphone value of a String.
     * All input is converted to upper case.
     *
     * @param txt  String to find the metaphone code for
     * @return A metaphone code corresponding to the String supplied
     */
    public String computeCode(String txt) {
        if (txt == null || txt.length() == 0) {
            return "";
        }
        // single character is itself
        if (txt.length() == 1) {
            return txt.toUpperCase(java.util.Locale.ENGLISH);
        }

        char[] inwd = txt.toUpperCase(java.util.Locale.ENGLISH).toCharArray();

        StringBuffer local = new StringBuffer(40); // manipulate
        StringBuffer code = new StringBuffer(10); // output
        // handle initial 2 characters exceptions
        switch(inwd[0]) {
        case 'K':
        case 'G':
        case 'P': /* looking for KN, etc*/
            if (inwd[1] == 'N') {
                local.append(inwd, 1, inwd.length - 1);
            } else {
                local.append(inwd);
            }
            break;
        case 'A': /* looking for AE */
            if (inwd[1] == 'E') {
                local.append(inwd, 1, inwd.length - 1);
            } else {
                local.append(inwd);
            }
            break;
        case 'W': /* looking for WR or WH */
            if (inwd[1] == 'R') { // WR -> R
                local.append(inwd, 1, inwd.length - 1);
                break;
            }
            if (inwd[1] == 'H') {
                local.append(inwd, 1, inwd.length - 1);
                local.setCharAt(0, 'W'); // WH -> W
            } else {
                local.append(inwd);
            }
            break;
        case 'X': /* initial X becomes S */
            inwd[0] = 'S';
            local.append(inwd);
            break;
        default :
            local.append(inwd);
        } // now local has working string with initials fixed

        int wdsz = local.length();
        int n = 0;

        while ((code.length() < this.getMaxLength()) &&
               (n < wdsz) ) { // haven't finished
            char symb = local.charAt(n);
            // remove duplicate letters except C
            if ((symb != 'C') && (precededBy(local, n, symb))) {
                n++;
            } else { // not dup
                switch(symb) {
                case 'A':
                case 'E':
                case 'I':
                case 'O':
                case 'U':
                    if (n == 0) {
                        code.append(symb);
                    }
                    break; // only use vowel if leading character
                case 'B':
                    if ((precededBy(local, n, 'M')) && (isLastIndex(wdsz, n))) { // B is silent if word ends in MB
                        break;
                    }
                    code.append(symb);
                    break;
                case 'Q':
                    code.append('K');
                    break;
                case 'C':
                    if (precededBy(local, n, 'S') && !isLastIndex(wdsz, n) && (SILENT_AFTER.indexOf(local.charAt(n + 1)) >= 0)) {
                        break;// SILENT
                    }
                    if (matchesAt(local, n, Vector33.decodeString(""))) {
                        code.append('X');
                        break;
                    }
                    if (!isLastIndex(wdsz, n) && (TRIGGERS.indexOf(local.charAt(n + 1)) >= 0)) {
                        code.append('S');
                        break;
                    }
                    if (precededBy(local, n, 'S') && followedBy(local, n, 'H')) { // SCH -> K
                        code.append('K');
                        break;
                    }
                    if (followedBy(local, n, 'H')) {
                        if ((n == 0) && (wdsz >= 3) && // 'CH' before a vowel at index 2 -> K
                                isVowelAt(local, 2)) {
                            code.append('K');
                        } else {
                            code.append('X'); // 'CH' -> X
                        }
                    } else {
                        code.append('K');
                    }
                    break;
                case 'D':
                    if (!isLastIndex(wdsz, n + 1) && (followedBy(local, n, 'G')) &&
                        (TRIGGERS.indexOf(local.charAt(n + 2)) >= 0)) {
                        code.append('J');
                        n += 2;
                    } else {
                        code.append('T');
                    }
                    break;

                case 'F':
                case 'J':
                case 'L':
                case 'M':
                case 'N':
                case 'R':
                    code.append(symb);
                    break;
                case 'G':
                    if ((isLastIndex(wdsz, n + 1) && (followedBy(local, n, 'H'))) ||
                        (!isLastIndex(wdsz, n + 1) && (followedBy(local, n, 'H')) &&
                         !isVowelAt(local, n + 2)) ||
                        ((n > 0) && ((matchesAt(local, n, CharSets.decode("")) ||
                                      matchesAt(local, n, Vector33.decodeString("")))))) {
                        break;
                    }
                    boolean softG = false;
                    if (precededBy(local, n, 'G')) {
                        softG = true;
                    } else {
                        softG = false;
                    }
                    if ((!isLastIndex(wdsz, n)) && 
                        (TRIGGERS.indexOf(local.charAt(n + 1)) >= 0) &&
                        !softG) {
                        code.append('J');
                    } else {
                        code.append('K');
                    }
                    break;
                case 'H':
                    if (isLastIndex(wdsz, n) || // terminal H
                            ((n > 0) && (VOWELS.indexOf(local.charAt(n - 1)) >= 0)) ||
                            (!isVowelAt(local, n + 1))) {
                        break;
                    }
                    code.append('H');
                    break;
                case 'K':
                    if (n > 0) { // not initial
                        if (!precededBy(local, n, 'C')) {
                            code.append(symb);
                        }
                    } else {
                        code.append(symb); // initial K
                    }
                    break;
                case 'P':
                    if (followedBy(local, n, 'H')) { // PH->F
                        code.append('F');
                    } else {
                        code.append(symb);
                    }
                    break;
                case 'S':
                    if (matchesAt(local, n, CharSets.decode("")) ||
                      matchesAt(local, n, Vector33.decodeString("")) ||
                      matchesAt(local, n, CharSets.decode(""))) {
                        code.append('X');
                    } else {
                        code.append('S');
                    }
                    break;
                case 'T':
                    if (matchesAt(local, n, Vector33.decodeString("")) ||
                      matchesAt(local, n, CharSets.decode(""))) {
                        code.append('X');
                        break;
                    }
                    if (matchesAt(local, n, Vector33.decodeString(""))) { // silent
                        break;
                    }
                    if (matchesAt(local, n, CharSets.decode(""))) {
                        code.append('0');
                        break;
                    }
                    code.append('T');
                    break;
                case 'V':
                    code.append('F');
                    break;
                case 'W':
                case 'Y':
                    if (!isLastIndex(wdsz, n) && 
                        isVowelAt(local, n + 1)) {
                        code.append(symb);
                    }
                    break;
                case 'X':
                    code.append('K');
                    code.append('S');
                    break;
                case 'Z':
                    code.append('S');
                    break;
                default:
                    // do nothing
                } // end switch
                n++;
            } // end else from symb != 'C'
            if (code.length() > this.getMaxLength()) {
                code.setLength(this.getMaxLength());
            }
        } // end while

        return code.toString();
    }

    /**
     * Encode a String using the Metaphone algorithm.
     *
     * @param text String object to encode
     * @return The Metaphone code corresponding to the String supplied.
     */
    public String encode(String text) {
        return computeCode(text);
    }
    
    
}
