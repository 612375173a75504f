// Stand-in for de.schlichtherle.xml.nuL: only the member SolvaZo calls, the text decoder F,
// written as a pass-through that returns its argument as given (the texts stay blank).
package de.schlichtherle.xml;

public class nuL {
    public static String F(Object s) {
        return s == null ? null : s.toString();
    }
}
