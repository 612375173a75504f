/*
 * Declares no members of its own and inherits everything from PreferenceKeys.
 */
package unnamed;

public class PreferenceExtension extends PreferenceKeys
	{
	
	}
