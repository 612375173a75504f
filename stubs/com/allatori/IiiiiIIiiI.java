// Stand-in for com.allatori.IiiiiIIiiI (the obfuscator's own log of renamed names, read by its
// stack-trace tool): a plain holder of the log text; only used as a type by SolvaZo's files.
package com.allatori;

public class IiiiiIIiiI {
    final String text;

    IiiiiIIiiI(String text) {
        this.text = text;
    }
}
