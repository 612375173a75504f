// Stand-in for de.schlichtherle.license.nUl (a renamed licence manager that
// unnamed.TrialLicenseManager extends): only the members SolvaZo calls or overrides.
// It REFUSES every licence: there is no key, keystore or certificate, nothing is ever
// installed, and every verify, create, install or load throws Prn as for a missing licence.
package de.schlichtherle.license;

import java.io.File;
import java.util.Date;

public class nUl {
    /** Prefix of a holder name. */
    public static final String L = "";

    private con param;

    public nUl() {
    }

    /** Sets the licence parameters. */
    public synchronized void l(con param) {
        this.param = param;
    }

    /** Returns the licence parameters. */
    public synchronized con F_9() {
        return param;
    }

    /** Returns the current date. */
    public Date F_6() {
        return new Date();
    }

    /** Returns the stored licence key: none is ever stored. */
    public byte[] F_12() {
        return null;
    }

    /** Fills in defaults of new licence content; the holder is set by the subclass. */
    public synchronized void F_3(LicenseContent content) {
    }

    /** Verifies the installed licence with the given checker: there is none. */
    public synchronized LicenseContent F(AUX checker) throws Exception {
        throw refused();
    }

    /** Creates licence content: refused, there is no key to sign it. */
    public synchronized LicenseContent F(LicenseContent content, AUX checker) throws Exception {
        throw refused();
    }

    /** Checks created licence content: refused, there is no key to check it. */
    public synchronized LicenseContent l(LicenseContent content, AUX checker) throws Exception {
        throw refused();
    }

    /** Installs the licence: refused. */
    public LicenseContent installLicense() throws Exception {
        throw refused();
    }

    /** Loads and verifies the installed licence (through F(AUX), which subclasses extend). */
    public LicenseContent loadContent() throws Exception {
        con p = F_9();
        return F(new AUX(p == null ? null : p.getPasswordParam()));
    }

    /** Loads a licence file: refused, no licence can be verified. */
    public LicenseContent loadFromFile(File file) throws Exception {
        throw refused();
    }

    private Prn refused() {
        con p = F_9();
        return new Prn(p == null ? null : p.getSubject());
    }
}
