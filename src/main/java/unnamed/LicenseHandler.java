package unnamed;

public class LicenseHandler
    implements de.schlichtherle.license.AuX
{
	public final Strings license;

	public LicenseHandler(Strings license)
	{
		// Kept as given; this class reads nothing from it.
		this.license = license;
	}
}
