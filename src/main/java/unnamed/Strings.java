/*
 * Loads and checks a licence through a TrueLicense-style manager and answers questions about it
 * from the text fields of the loaded content. verify() and loadLicense() first run
 * initLicenseEnv(), which builds the helper objects once, and then store the content they load;
 * every getter reads that stored content. The info string is split on the separator into fields:
 * user name at 0, organization at 1, licence type at 2, version number at 3, level at 4 and notes
 * at 5. The getters fall back to fixed text when no content or no info is stored. The feature
 * queries near the end all call verify() again, so each one reloads the licence.
 */
package unnamed;

import com.drew.imaging.ImageMetadataReader;

import de.schlichtherle.license.LicenseContent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import solvazo.SolvaZoMain;
import solvazo.Messages;

import org.apache.log4j.Logger;

public class Strings
{
	/**
	 * Reset by verify() whenever loading or checking the licence throws.
	 */
	public ResourceDescriptor host;
	private LicenseManager manager;
	/**
	 * Used only by loadLicense() to report a failed load.
	 */
	private Logger logger;
	private static final int VERSION_CODE = 21;
	private LicenseContent licenseContent;
	/**
	 * Cleared by initLicenseEnv() and set to the exception message when verify() or loadLicense()
	 * fails.
	 */
	private String errorMessage;
	/**
	 * Every info split goes through getSeparator(), so changing this field changes how all fields
	 * are located.
	 */
	private String separator = ",";
	de.schlichtherle.license.cOn keyChecker;
	de.schlichtherle.license.AuX licenseManager;

	de.schlichtherle.license.AuX licenseHandler;

	/**
	 * True when the licence type matches none of the type checks, which includes the case of no
	 * licence, where getLicenseType() returns its fallback text.
	 */
	public boolean isInvalid()
	{
		return !hasRestrictedType();
	}

	/**
	 * Always false, so it never changes the result of hasRestrictedType().
	 */
	public boolean isLicenseDisabled()
	{
		return false;
	}

	/**
	 * True if getLicenseType() equals any of the known type strings; a type can match several
	 * checks, since isPersonal accepts two values.
	 */
	public boolean hasRestrictedType()
	{
		return (isPersonal()) || (isEvaluation()) || (isDevelopment()) || (isSubscription()) || (isFree())
				|| (isEnterprise()) || (isLicenseDisabled());
	}

	public final String getAppName()
	{
		return new LongArrayString(new long[]
				{ 4783100392430065585L, -991847623430317658L }).toString();
	}

	public boolean isSubscription()
	{
		return getLicenseType().equals(
				new LongArrayString(new long[]
						{ -5041770535397164106L, -3913844483687904733L, 8327513493732813439L }).toString());
	}

	public String getSeparator()
	{
		return this.separator;

	}

	/**
	 * Used by getLicenseType() and verify() when the content is unusable; any exception is printed
	 * and reported as false instead of being thrown.
	 */
	public boolean install()
	{
		initLicenseEnv();
		TrialLicenseManager trial = new TrialLicenseManager(this.manager);
		try
		{
			trial.installLicense();
			return true;
		}
		catch (Exception ex)
		{

			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns the trimmed second info field, or fixed fallback text when there is no content or
	 * the field is blank.
	 */
	public String getOrganization()
	{
		if ((getLicense() == null) || (getLicense().getInfo() == null))
		{
			return ImageMetadataReader.F("");
		}
		String info = getLicense().getInfo();

		String[] parts = StringSplitter.tokenize(info, getSeparator());

		if (parts[1].trim().length() == 0)
		{
			return Point3D.unscramble("");
		}

		return parts[1].trim();
	}

	/**
	 * Returns the trimmed first info field; verify() compares this value against its list of
	 * rejected names.
	 */
	public String getUserName()
	{
		if ((getLicense() == null) || (getLicense().getInfo() == null))
		{
			return "";
		}
		String info = getLicense().getInfo();

		String[] parts = StringSplitter.tokenize(info, getSeparator());

		if (parts[0].trim().length() == 0)
		{
			return Point3D.unscramble("");
		}

		return parts[0].trim();
	}

	public boolean isPersonal()
	{
		return (getLicenseType().equals(
				new LongArrayString(new long[]
						{ 2725169859367081734L, -7199911678027410901L, 159773820150540993L }).toString()))
				|| (getLicenseType().equals(
						new LongArrayString(new long[]
								{ 3293677787442208131L, -2190287199040782100L, 4607615362333736063L }).toString()));
	}

	/**
	 * The whole info string is printed to standard output before splitting. With info
	 * "A,B,C,7,D,E" the result is "E"; with five or fewer fields it is empty, and fields after the
	 * sixth are ignored.
	 */
	public String getNotes()
	{
		if ((getLicense() == null) || (getLicense().getInfo() == null))
		{
			return "";
		}
		String info = getLicense().getInfo();
		System.out.println(info);
		String[] parts = StringSplitter.tokenize(info, getSeparator());

		if (parts.length > 5)
		{
			return parts[5].trim();
		}
		else
		{
			return "";
		}
	}

	public boolean isFree()
	{
		return getLicenseType().equals(
				new LongArrayString(new long[]
						{ -1804878795297811529L, -4013737659914625930L, 2751176377591624022L }).toString());
	}

	private void initHandler()
	{
		this.licenseHandler = new LicenseHandler(this);
	}

	/**
	 * Builds the HTML form of the text made by getSummary(); most values come from the static
	 * licenseChecker rather than from this object, while the issue date is read from this object's
	 * own content.
	 */
	public String getHtmlDescription()
	{
		// The level and a comma are shown only when the lower-cased type equals one particular
		// value; otherwise nothing is added.
		String appendix = SolvaZoMain.licenseChecker.getLicenseType().toLowerCase()
				.equals(new LongArrayString(new long[]
						{ 3867461851169519139L, 7468317236907696733L, -2666410216773504669L }).toString()) ? SolvaZoMain.licenseChecker
				.getLicenseLevel() + ", " : "";

		java.util.Date notAfterDate = SolvaZoMain.licenseChecker.getLicense().getNotAfter();

		// clear() drops the current time of day before the fixed far-future cut-off is set, so the
		// comparison below depends only on that date.
		Calendar neverExpires = Calendar.getInstance();
		neverExpires.clear();
		neverExpires.set(2060, 0, 1);

		// The issue date is formatted with a pattern from the metadata reader helper, unlike the
		// expiry, which is shown through Date.toString().
		java.util.Date issued = getLicense().getIssued();
		SimpleDateFormat df2 = new SimpleDateFormat(ImageMetadataReader.F(""));
		String createdString = df2.format(issued);

		return "<html><div>" + "<b>"
				+ SolvaZoMain.licenseChecker.getCustomerName()
				+ ""
				+ appendix
				+ SolvaZoMain.licenseChecker.getHolderGroup()
				+ ""
				+ Messages
						.getString2(new LongArrayString(new long[]
								{ 4646416158802212953L, 6090865643996642103L }).toString())
				+ ": "
				+ SolvaZoMain.licenseChecker.getUserName()
				+ ""
				+ Messages
						.getString2(new LongArrayString(new long[]
								{ 7276086281224024409L, 325818237651014470L, -3097313328142097876L }).toString())
				+ ""
				+ SolvaZoMain.licenseChecker.getLicense().getSubject()
				+ " "

				+ (!isValidDate() ? SolvaZoMain.licenseChecker.getLicenseVersion() + "" : SolvaZoMain.titleText + ""

				+ Messages.getString2(new LongArrayString(new long[]
						{ -7933407974185185215L, -6517433704445219173L, -3313545475949807972L }).toString())
						+ " "
						+ SolvaZoMain.licenseChecker.getLicense().getSubject()
						+ " "
						+ SolvaZoMain.licenseChecker.getLicenseVersion()
						+ " "
						+ SolvaZoMain.licenseChecker.getLicenseType()
						+ ")"

						+ "") + ""
				+ Messages.getString2(new LongArrayString(new long[]
						{ 6707042751883683197L, 149973248005281130L, 1769553860412319374L }).toString())
				+ ""
				+ StringSplitter.capitalize(SolvaZoMain.licenseChecker.getLicenseType())
				+ ""
				+ Messages.getString2(new LongArrayString(new long[]
						{}).toString())
				+ ": "
				+ SolvaZoMain.licenseChecker.getOrganization()
				+ ""
				+ Messages
						.getString2(new LongArrayString(new long[]
								{ -1675246338536352229L, 3021470465827220436L, 413507945366308328L }).toString())
				+ ""
				+ (notAfterDate.after(neverExpires.getTime()) ? Messages.getString2(new LongArrayString(new long[]
						{ -2177165023974842585L, 904128282639873149L, -2029822880703432646L }).toString())
						+ " " + new LongArrayString(new long[]
								{ 5398461267222857899L, -6521611787235138095L }).toString() : notAfterDate)
				+ ""
				+ Messages.getString2(new LongArrayString(new long[]
						{ 5714733631196296399L, -1586062892787121848L }).toString()) + ": " + createdString + ""
				+ getNotes();
	}

	public boolean isDevelopment()
	{
		return getLicenseType().equals(
				new LongArrayString(new long[]
						{ -6786252499428807225L, -4229471902666432281L, 7029795276257730392L }).toString());
	}

	public boolean isEvaluation()
	{
		return getLicenseType().equals(
				new LongArrayString(new long[]
						{ 4570972236777251304L, 709404005278082571L }).toString());
	}

	/**
	 * keyB works out to 102 and keyA to 58. Working back from the end, the last character is XORed
	 * with 102, the one before it with 58, and so on, so for a three-character input indices 2 and
	 * 0 use 102 and index 1 uses 58. XOR is its own inverse, so the same call also encodes.
	 */
	public static String decodeText(Object encoded)
	{
		int keyB = ((3 ^ 5) << 4) ^ (3 << 1);
		int keyA = ((2 ^ 5) << 3) ^ 2;
		String _encoded = (String) encoded;
		int len = _encoded.length();
		char[] result = new char[len];
		len--;

		// walk backwards from the last character, alternating between the two XOR keys
		while (len >= 0)
		{
			result[len] = (char) (_encoded.charAt(len) ^ keyB);
			len--;

			if (len < 0)
			{
				break;
			}

			result[len] = (char) (_encoded.charAt(len) ^ keyA);
			len--;
		}

		return new String(result);
	}

	/**
	 * Returns toString() of the argument, so a null argument throws.
	 */
	public static String decode(Object encoded)
	{
		return encoded.toString();
	}

	/**
	 * With fewer than three info fields this calls install() and returns fallback text. One
	 * particular type value is rewritten to the second value that isPersonal() accepts, so
	 * licences carrying it count as personal.
	 */
	public String getLicenseType()
	{
		if ((getLicense() == null) || (getLicense().getInfo() == null))
		{
			return ImageMetadataReader.F("");
		}
		String info = getLicense().getInfo();

		String[] parts = StringSplitter.tokenize(info, getSeparator());

		if (parts.length < 3)
		{
			install();
			return Point3D.unscramble("");
		}
		if (parts[2].trim().equals(
				new LongArrayString(new long[]
						{ -236512462270194739L, -4881329663791315208L, -5754914231771762708L }).toString()))
		{
			return new LongArrayString(new long[]
					{ 3293677787442208131L, -2190287199040782100L, 4607615362333736063L }).toString();
		}
		return parts[2].trim();
	}

	public String getErrorMessage()
	{
		return this.errorMessage;
	}

	/**
	 * Reads the holder name rather than the info string. The second comma-separated part loses its
	 * first two characters before trimming, and a blank result gives fallback text.
	 */
	public String getHolderGroup()
	{
		if ((getLicense() == null) || (getLicense().getHolder() == null))
		{
			return "";
		}
		String info = getLicense().getHolder().getName();

		String[] parts = StringSplitter.tokenize(info, getSeparator());

		if (parts[1].substring(2).trim().length() == 0)
		{
			return Point3D.unscramble("");
		}

		return parts[1].substring(2).trim();
	}

	/**
	 * True only when the issue date lies strictly between two calendar dates and the licence
	 * version equals a fixed number. The years, months and days are parsed from encoded text, and
	 * Calendar months count from 0. Each Calendar starts at the current time, and set() replaces
	 * every field except milliseconds.
	 */
	private boolean isValidDate() throws NumberFormatException
	{
		java.util.Date issued = getLicense().getIssued();
		Calendar earliestDate = Calendar.getInstance();
		Calendar latestDate = Calendar.getInstance();

		int lowerBound = Integer.parseInt(new LongArrayString(new long[]
				{ 5885484000171797387L, -9064561137179929361L }).toString());
		int upperBound = Integer.parseInt(new LongArrayString(new long[]
				{ 1598299395141103591L, -141986331987938586L }).toString());

		earliestDate.set(
				lowerBound,
				Integer.parseInt(new LongArrayString(new long[]
						{ -113481370584917231L, 5044452964434010014L }).toString()),
				Integer.parseInt(new LongArrayString(new long[]
						{ 3199802683679185246L, -4721770608148668873L }).toString()), 0, 0, 0);
		latestDate.set(
				upperBound,
				Integer.parseInt(new LongArrayString(new long[]
						{ 945681069995173487L, -2961376050077588671L }).toString()),
				Integer.parseInt(new LongArrayString(new long[]
						{ -6434011684008895632L, 262218149823383540L }).toString()), 0, 0, 0);

		if ((issued.after(earliestDate.getTime()))
				&& (issued.before(latestDate.getTime())
						&& (getLicenseVersion() == Integer.parseInt(new LongArrayString(new long[]
								{ 5778737717187858714L, 6152283832731806197L }).toString()))))
		{
			return true;
		}
		return false;
	}

	/**
	 * Takes the holder name from index 3 up to its first comma, so "CN=Ann,OU=Lab" gives "Ann".
	 */
	public String getCustomerName()
	{
		if ((getLicense() == null) || (getLicense().getHolder() == null))
		{
			return ImageMetadataReader.F("");
		}
		String subject = getLicense().getHolder().getName();

		String customerName = subject.substring(3, subject.indexOf(','));

		return customerName;
	}

	/**
	 * The first three helpers are created only while null, so repeated calls reuse them, but the
	 * handler is rebuilt on every call. The error message is cleared first, so it only reflects
	 * the latest attempt.
	 */
	private void initLicenseEnv()
	{
		this.errorMessage = "";
		if (this.licenseManager == null)
		{
			initLicenseManager();
		}
		if (this.keyChecker == null)
		{
			initKeyChecker();
		}
		if (this.manager == null)
		{
			initValidator();
		}
		initHandler();
	}

	/**
	 * Returns the trimmed fifth info field, or fixed text when there is no licence.
	 */
	public String getLicenseLevel()
	{
		if ((getLicense() == null) || (getLicense().getInfo() == null))
		{
			return new LongArrayString(new long[]
					{ 2761115105486209001L, 4947752298673822416L }).toString();
		}
		String info = getLicense().getInfo();

		String[] parts = StringSplitter.tokenize(info, getSeparator());

		return parts[4].trim();
	}

	public Strings(ResourceDescriptor host, Logger logger)
	{
		this.host = host;
		this.logger = logger;
	}

	private void initValidator()
	{
		this.manager = new LicenseParamProvider(this);
	}

	/**
	 * Null until verify() or loadLicense() stores content; verify() replaces it on every call,
	 * even when it then rejects the content.
	 */
	public LicenseContent getLicense()
	{
		return this.licenseContent;
	}

	public boolean isEnterprise()
	{
		return getLicenseType().equals(
				new LongArrayString(new long[]
						{ 6571285969550923638L, -5245219374446023529L, 8129159405646557757L }).toString());
	}

	private void initLicenseManager()
	{
		this.licenseManager = new LicenseManagerImpl(this);
	}

	/**
	 * Plain-text version of getHtmlDescription(): comma-separated values with a line break after
	 * the user name, and the same cut-off rule for the expiry.
	 */
	public String getSummary()
	{
		String appendix = SolvaZoMain.licenseChecker.getLicenseType().toLowerCase()
				.equals(new LongArrayString(new long[]
						{ 3867461851169519139L, 7468317236907696733L, -2666410216773504669L }).toString()) ? SolvaZoMain.licenseChecker
				.getLicenseLevel() + ", " : "";

		java.util.Date notAfterDate = SolvaZoMain.licenseChecker.getLicense().getNotAfter();

		Calendar neverExpires = Calendar.getInstance();
		neverExpires.clear();
		neverExpires.set(2060, 0, 1);

		return SolvaZoMain.licenseChecker.getCustomerName()
				+ ", "
				+ appendix
				+ SolvaZoMain.licenseChecker.getHolderGroup()
				+ ", "

				+ Messages
						.getString2(new LongArrayString(new long[]
								{ 4646416158802212953L, 6090865643996642103L }).toString())
				+ ": "
				+ SolvaZoMain.licenseChecker.getUserName()
				+ "\n"
				+ Messages
						.getString2(new LongArrayString(new long[]
								{ 7276086281224024409L, 325818237651014470L, -3097313328142097876L }).toString())
				+ ": "
				+ SolvaZoMain.licenseChecker.getLicense().getSubject()
				+ " "
				+ SolvaZoMain.licenseChecker.getLicenseVersion()
				+ ", "
				+ Messages
						.getString2(new LongArrayString(new long[]
								{ 6707042751883683197L, 149973248005281130L, 1769553860412319374L }).toString())
				+ ": "
				+ SolvaZoMain.licenseChecker.getLicenseType()
				+ ", "
				+ Messages
						.getString2(new LongArrayString(new long[]
								{}).toString())
				+ ": "
				+ SolvaZoMain.licenseChecker.getOrganization()
				+ ", "

				+ Messages
						.getString2(new LongArrayString(new long[]
								{ -1675246338536352229L, 3021470465827220436L, 413507945366308328L }).toString())
				+ ": "
				+ (notAfterDate.after(neverExpires.getTime()) ? Messages.getString2(new LongArrayString(new long[]
						{ -2177165023974842585L, 904128282639873149L, -2029822880703432646L }).toString())
						+ " " + new LongArrayString(new long[]
								{ 5398461267222857899L, -6521611787235138095L }).toString() : notAfterDate);
	}

	/**
	 * Parses the fourth info field, so info "A,B,C,7" gives 7; missing content or a non-numeric
	 * field gives 0.
	 */
	public int getLicenseVersion()
	{
		if ((getLicense() == null) || (getLicense().getInfo() == null))
		{
			return 0;
		}
		String info = getLicense().getInfo();

		String[] parts = StringSplitter.tokenize(info, getSeparator());
		try
		{
			return Integer.parseInt(parts[3].trim());
		}
		catch (NumberFormatException ex)
		{
		}
		return 0;
	}

	/**
	 * Loads the stored licence, then rejects it by calling install() and returning false if the
	 * user name matches any listed value, ignoring case. Otherwise it passes when the version
	 * equals a fixed number or when isValidDate() holds. Any exception, including a
	 * NumberFormatException from the parsing, resets the host, records the message and returns
	 * false.
	 */
	public boolean verify()
	{
		initLicenseEnv();
		TrialLicenseManager trial = new TrialLicenseManager(this.manager);
		try
		{
			this.licenseContent = trial.loadContent();

			if ((getUserName().equalsIgnoreCase(new LongArrayString(new long[]
					{}).toString()))
					|| (getUserName().equalsIgnoreCase(new LongArrayString(new long[]
							{}).toString()))
					|| (getUserName().equalsIgnoreCase(new LongArrayString(new long[]
							{}).toString()))
					|| (getUserName().equalsIgnoreCase(
							new LongArrayString(new long[]
									{ 5345010859151185824L, 3021478051430704526L, 4904136306609494847L }).toString()))
					|| (getUserName().equalsIgnoreCase(new LongArrayString(new long[]
							{}).toString()))
					|| (getUserName().equalsIgnoreCase(
							new LongArrayString(new long[]
									{ -4451282278266244235L, 2465776673271084324L, 5130623404293647829L }).toString())))
			{
				install();
				return false;
			}
			String licenceCode = new LongArrayString(new long[]
					{ 5889816907326295955L, 3862078739750817182L }).toString();
			int version = Integer.parseInt(licenceCode);

			if ((getLicenseVersion() == version) || (isValidDate()))
			{
				return true;
			}
			return false;
		}
		catch (Exception ex)
		{

			this.host.reset();
			this.errorMessage = ex.getMessage();
		}
		return false;
	}

	// What the photo and settings code asks of the licence; each answers from verify(), so an unlicensed run answers no
	public boolean isActivated()
	{
		return verify();
	}

	/**
	 * Needs a successful verify() and one of the known licence types.
	 */
	public boolean isExtended()
	{
		return verify() && hasRestrictedType();
	}

	public boolean isUnlimited()
	{
		return verify();
	}

	public boolean isImageFeatureEnabled()
	{
		return verify() && hasRestrictedType();
	}

	/**
	 * A verified licence that is not of the evaluation type.
	 */
	public boolean isPaidEdition()
	{
		return verify() && !isEvaluation();
	}

	public boolean isTrialEdition()
	{
		return verify() && isEvaluation();
	}

	public boolean allowsSpeedChange()
	{
		return verify();
	}

	/**
	 * Replaces the stored content with the licence read from the given path. Failure is logged and
	 * recorded in errorMessage rather than thrown, and the previously stored content is kept.
	 */
	public boolean loadLicense(String pathToLicense)
	{
		initLicenseEnv();
		TrialLicenseManager trial = new TrialLicenseManager(this.manager);
		File thisLicenseFile = new File(pathToLicense);
		try
		{
			this.licenseContent = trial.loadFromFile(thisLicenseFile);

			return true;
		}
		catch (Exception ex)
		{
			this.logger.error(new LongArrayString(new long[]
					{}).toString() + ex.getMessage());
			this.errorMessage = ex.getMessage();
		}
		return false;
	}

	private void initKeyChecker()
	{
		this.keyChecker = new LicenseInfoAdapter(this);
	}
}
