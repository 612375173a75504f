// Stand-in for com.allatori.IiIIIIiiii (the obfuscator's own message log): only the members
// SolvaZo's files call.
package com.allatori;

public class IiIIIIiiii {
    private static boolean flag;

    /** Prints an error message. */
    public static void IIiiiIiiIi(String message) {
        System.err.println(message);
    }

    /** Prints a message. */
    public static void iiIiiiiIII(String message) {
        System.out.println(message);
    }

    /** Sets the option given on the command line. */
    public static void iIiiiiiIiI(boolean value) {
        flag = value;
    }

    /** Returns the option given on the command line. */
    public static boolean iIiiiiiIiI() {
        return flag;
    }
}
