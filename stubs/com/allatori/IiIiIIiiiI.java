// Stand-in for com.allatori.IiIiIIiiiI (the obfuscator's own engine): only the members
// SolvaZo's files call. The obfuscator itself is not part of SolvaZo, so a run is refused.
package com.allatori;

public class IiIiIIiiiI {
    private final iiiiIIIIIi settings;

    public IiIiIIiiiI(iiiiIIIIIi settings) {
        this.settings = settings;
    }

    public void IIiiiIiiIi() throws Exception {
        throw new UnsupportedOperationException("The obfuscator is not available: " + settings);
    }
}
