/*
 * Implements AuX with no methods of its own and keeps the given Strings.
 */
package unnamed;

public class LicenseManagerImpl
    implements de.schlichtherle.license.AuX
{
	public final Strings license;

	public LicenseManagerImpl(Strings license)
	{
		this.license = license;
	}
}
