// Stand-in for com.allatori.iiiiiiiIII (the obfuscator's own current configuration): only the
// members SolvaZo's files call.
package com.allatori;

public class iiiiiiiIII {
    private static iiiiIIIIIi current = new iiiiIIIIIi(null);

    /** Selects the configuration file. */
    public static void iIiiiiiIiI(String path) {
        current = new iiiiIIIIIi(path);
    }

    /** Returns the settings of the selected configuration file. */
    public static iiiiIIIIIi iIiiiiiIiI() {
        return current;
    }
}
