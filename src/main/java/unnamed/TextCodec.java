package unnamed;

import java.io.Serializable;

public abstract class TextCodec implements Serializable {

    /**
     * Decodes a string by XOR-ing its characters, from the last one on,
     * alternately with two keys.
     *
     * @param aObj the encoded String as Object
     * @return the decoded String
     */
    public static String decode(Object aObj) {
        int p = (2 ^ 5) << 3 ^ 3;
        String passw = (String) aObj, pwd = passw;// decrypt
        char chr;
        char[] pw = new char[(int) pwd.length()];
        int xu = 2 ^ 5, m = 4 << 4 ^ 5;
        for (int i = ((int) pwd.length() - 1); i >= 0; ) {
            chr = pwd.charAt(i);
            pw[i--] = (char) (chr ^ m);
            if (i < 0) break;
            chr = pwd.charAt(i);
            pw[i--] = (char) (chr ^ xu);
        }
        return (new String(pw));
    }

    public abstract boolean isValid();
    @Override
    public abstract int hashCode();
    @Override
    public abstract boolean equals(Object obj);
    public abstract String describe();
}
