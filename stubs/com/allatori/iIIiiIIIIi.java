// Stand-in for com.allatori.iIIiiIIIIi (the obfuscator's own name and version texts): only the
// members SolvaZo's files call; the texts are blank like all hidden texts.
package com.allatori;

public class iIIiiIIIIi {
    public static String iiIiiiiIII() {
        return "";
    }

    public static String iIiiiiiIiI() {
        return "";
    }
}
