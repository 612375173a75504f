// Stand-in for de.schlichtherle.license.con (a renamed licence-manager interface, the licence
// parameters): only the members SolvaZo implements.
package de.schlichtherle.license;

import java.util.prefs.Preferences;

public interface con {
    Preferences getPreferences();

    String getSubject();

    cOn getKeyStoreParam();

    AuX getPasswordParam();
}
