// Stand-in for com.allatori.IiIiIIIIII (base of the obfuscator's own launcher, which
// unnamed.Launcher extends): only the static members SolvaZo's files call. The steps of the
// obfuscation run (done by IiIiIIiiiI) are not part of SolvaZo; here they only pass the settings on.
package com.allatori;

import java.io.File;

public class IiIiIIIIII {
    /** Returns the settings of the selected configuration. */
    public static iiiiIIIIIi iIiiiiiIiI() {
        return iiiiiiiIII.iIiiiiiIiI();
    }

    /** Selects the configuration file; returns whether it can be read. */
    public static boolean iIiiiiiIiI(String path) {
        iiiiiiiIII.iIiiiiiIiI(path);
        return new File(path).canRead();
    }

    public static void iIiiiiiIiI(iiiiIIIIIi settings) {
    }

    public static void IIiiiIiiIi(iiiiIIIIIi settings) {
    }

    public static void iiIiiiiIII(iiiiIIIIIi settings) {
    }
}
