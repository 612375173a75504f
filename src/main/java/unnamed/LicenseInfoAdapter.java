/*
 * Adapts a Strings object to cOn; F returns its host's title.
 */
package unnamed;

public class LicenseInfoAdapter
    implements de.schlichtherle.license.cOn
{
	public final Strings license;

	public LicenseInfoAdapter(Strings license)
	{
		this.license = license;
	}

	@Override
	public String F()
	{
		return license.host.getTitle();
	}
}
