// Stand-in for com.allatori.iIIiIiIIiI (the obfuscator's own text decoder): only the member
// SolvaZo's files call, a pass-through that returns its argument as given.
package com.allatori;

public class iIIiIiIIiI {
    public static String iIiiiiiIiI(Object s) {
        return s == null ? null : s.toString();
    }
}
