package unnamed;

import de.schlichtherle.license.LicenseContent;

import java.util.Calendar;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

/**
 * License manager that falls back to a trial license when no valid license
 * is installed.
 */
public class TrialLicenseManager extends de.schlichtherle.license.nUl {

    private static final String holderPrincipalName;

    private static final String nullLicenseMessage =
            new ObfuscatedString(new long[]{6540942263743768505L, -6059958959638303164L,
                    6377465279464853391L}).toString();

    private static final String unusedText;

    private static final String sameLicenseMessage =
            new ObfuscatedString(new long[]{5508595700258006979L, 4658549383733098011L, 4696761698113697678L,
                    7544341226212718087L, 8821059208312938461L, 302546095417378367L, 4227466611521490562L,
                    -1772332321125311578L}).toString();

    static
    {
        unusedText = new ObfuscatedString(new long[]{8356037110043899424L, 4664078144517272142L}).toString();
        // Used as the holder for content that has none.
        holderPrincipalName = L + NameFormatter.format(
                new ObfuscatedString(new long[]{-6534999889298787160L, -4220048377725910008L}).toString());
    }

    public TrialLicenseManager() 
    {
        super();
    }

    /**
     * Creates a trial license manager for the given trial configuration.
     *
     * @param man the trial configuration, validated on creation
     */
    public TrialLicenseManager(LicenseManager man) 
    {
        super();
        // Rejects a null store, a store equal to getKeyStoreParam(), or a retry count outside 1..365 before the
        // manager is used.
        validateLicense(man);
    }

    /**
     * Calculates the date that specifies the end of the trial period.
     *
     * @param add the amount of days the end date is after the start date.
     * @return the date that specifies the end of the trial period
     */
    public Date addDays(int add) 
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(F_6());
        // Calendar.add rolls over months and years, counting add days from F_6().
        cal.add(Calendar.DAY_OF_MONTH, add);
        return cal.getTime();
    }

    @Override
    public synchronized void F_3(LicenseContent content) 
    {
        // Fills in the holder only when it is missing, so a set holder is kept.
        if (content.getHolder() == null) 
        {
            content.setHolder(new X500Principal(holderPrincipalName));
        }
        super.F_3(content);
    }

    /**
     * Lazily creates and caches the AUX built from the store of the trial
     * configuration.
     *
     * @return the cached AUX
     * @throws Exception
     */
    public synchronized de.schlichtherle.license.AUX getLicenseParam() throws Exception 
    {
        // Built once; synchronized stops concurrent callers from building two.
        if (cachedLicense == null) 
        {
            cachedLicense = new de.schlichtherle.license.AUX(
                    ((LicenseManager) F_9()).getLicenseStore());
        }
        return cachedLicense;
    }

    @Override
    public synchronized LicenseContent F(
            de.schlichtherle.license.AUX param)
            throws Exception 
    {
        try 
        {
            // Any failure here falls back to the trial path below.
            return super.F(param);
        } catch (Exception e) 
        {

            LicenseManager mANAGER = (LicenseManager) F_9();
            de.schlichtherle.license.AUX license = getLicenseParam();
            byte[] sign = F_12();
            if (sign != null) 
            {
                return super.F(license);
            } else if (!mANAGER.isInstalled()) 
            {
                throw new de.schlichtherle.license.Prn(mANAGER.getSubject());
            } else 
            {
                // extend the trial period by the configured number of days
                LicenseContent content = mANAGER.getLicenseContent();
                int add = mANAGER.getRetryCount();
                Date newDate = this.addDays(add);
                // The end date is set before signing and checking, so both see the extended date.
                content.setNotAfter(newDate);

                content = F(content, license);
                content = l(content, license);

                mANAGER.refreshLicense();
                mANAGER.setLicenseContent(content);

                return content;
            }

        }

    }

    @Override
    public synchronized void l(de.schlichtherle.license.con manager) 
    {
        validateLicense(manager);
    }

    private void validateLicense(de.schlichtherle.license.con Con) 
    {
        LicenseManager manager = (LicenseManager) Con;
        de.schlichtherle.license.AuX licenseStore = manager.getLicenseStore();
        if (licenseStore == null) 
        {
            throw new NullPointerException(nullLicenseMessage);
        } else if (licenseStore.equals(manager.getKeyStoreParam())) 
        {
            throw new IllegalArgumentException(sameLicenseMessage);
        } else 
        {
            final int retryCount = manager.getRetryCount();
            // Only 1 to 365 days is allowed, so zero and negative counts are rejected.
            if (!(0 < retryCount && retryCount <= 365))
            {
                throw new IllegalArgumentException(
                        new ObfuscatedString(new long[]{-8447909007698265338L, 3963998191526449092L}).toString());
            }
        }
        // Reached only after every check passes.
        super.l(manager);
    }

    private de.schlichtherle.license.AUX cachedLicense;

}
