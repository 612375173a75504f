// Stand-in for jj2000.j2k.util.NativeServices: only the member SolvaZo calls, the text decoder F,
// written as a pass-through that returns its argument as given (the texts stay blank).
package jj2000.j2k.util;

public class NativeServices {
    public static String F(Object s) {
        return s == null ? null : s.toString();
    }
}
