package unnamed;

import de.schlichtherle.license.LicenseContent;

/**
 * Access to the installed license and its content.
 */
public interface LicenseManager extends de.schlichtherle.license.con
{
    /**
     * checks if a vaid license is installed.
     * @return a boolean, if the license is installed
     */
    boolean isInstalled();

    /**
     * gets the license manager license store.
     * @return the storage for the license
     */
    de.schlichtherle.license.AuX getLicenseStore();

    /**
     * gets the number of retries.
     * @return the number of retries
     */
    int getRetryCount();

    /**
     * refreshes the license.
     */
    void refreshLicense();

    /**
     * sets the license content.
     * @param licenseContent new content object
     */
    void setLicenseContent(LicenseContent licenseContent);

    /**
     * fetches the license content.
     * @return license content object
     */
    LicenseContent getLicenseContent();

}
