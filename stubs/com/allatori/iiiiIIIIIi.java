// Stand-in for com.allatori.iiiiIIIIIi (the obfuscator's own settings): a plain holder with
// only the members SolvaZo's files call.
package com.allatori;

public class iiiiIIIIIi {
    private final String path;
    private Boolean option = Boolean.FALSE;
    private Object target;

    public iiiiIIIIIi(String path) {
        this.path = path;
    }

    /** Returns the option flag of these settings. */
    public Boolean iIiiiiiIiI() {
        return option;
    }

    /** Returns the target of these settings, null when none is set. */
    public Object iiIiiiiIII() {
        return target;
    }

    @Override
    public String toString() {
        return String.valueOf(path);
    }
}
