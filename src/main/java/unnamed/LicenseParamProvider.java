package unnamed;

import de.schlichtherle.license.LicenseContent;

import java.util.prefs.Preferences;

public class LicenseParamProvider implements LicenseManager {
    public final Strings config;

    @Override
    public LicenseContent getLicenseContent() {
        String token = new LongArrayString(new long[]{}).toString();
        LicenseContent licenseContent = new LicenseContent();
        licenseContent.setInfo(token);
        return licenseContent;
    }

    @Override
    public void setLicenseContent(LicenseContent licenseContent) {
    }

    @Override
    public int getRetryCount() {
        return 21;
    }

    @Override
    public Preferences getPreferences() {
        return Preferences.userNodeForPackage(this.config.host.getType());
    }

    @Override
    public boolean isInstalled() {
        return false;
    }

    @Override
    public String getSubject() {
        return this.config.host.getTitle();
    }

    @Override
    public de.schlichtherle.license.cOn getKeyStoreParam() {
        return this.config.keyChecker;
    }

    @Override
    public de.schlichtherle.license.AuX getPasswordParam() {
        return this.config.licenseManager;
    }

    @Override
    public de.schlichtherle.license.AuX getLicenseStore() {
        return this.config.licenseHandler;
    }

    @Override
    public void refreshLicense() {
    }

    public LicenseParamProvider(Strings config) {
        this.config = config;
    }
}
