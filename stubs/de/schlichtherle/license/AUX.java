// Stand-in for de.schlichtherle.license.AUX (a renamed licence-manager class that checks
// licences against a store): only the constructor SolvaZo calls. It checks nothing itself;
// nUl refuses every licence.
package de.schlichtherle.license;

public class AUX {
    private final AuX store;

    public AUX(AuX store) {
        this.store = store;
    }
}
