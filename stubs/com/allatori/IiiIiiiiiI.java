// Stand-in for com.allatori.IiiIiiiiiI (the obfuscator's own clean-up after a run): only the
// member SolvaZo's files call; there is nothing to clean up.
package com.allatori;

public class IiiIiiiiiI {
    public static void iIiiiiiIiI() {
    }
}
