// Stand-in for de.schlichtherle.license.Prn (a renamed licence-manager exception: no licence
// is installed): only the constructor SolvaZo calls.
package de.schlichtherle.license;

public class Prn extends Exception {
    public Prn(String subject) {
        super(subject);
    }
}
