/*
 * Loads one resource bundle on first use, chosen from SolvaZoMain.languageCode, and looks up UI
 * strings in it.
 */
package solvazo;

import java.util.ResourceBundle;

import unnamed.AltBundleNames;
import unnamed.BundleNames;

public class Messages {
	private static ResourceBundle RESOURCE_BUNDLE = null;

	public static ResourceBundle getBundle() {
		if (RESOURCE_BUNDLE == null) {
			loadBundle();
		}

		return RESOURCE_BUNDLE;
	}

	public static void loadBundle() {
		// Each languageCode branch takes the bundle base name from one of two decoders, and a code
		// that matches no branch falls back to the alternate decoder's bundle.
		if (SolvaZoMain.languageCode.equals("")) {
			RESOURCE_BUNDLE = ResourceBundle.getBundle(BundleNames.decode(""));
		} else if (SolvaZoMain.languageCode.equals("")) {
			RESOURCE_BUNDLE = ResourceBundle.getBundle(AltBundleNames.decode(""));
		} else if (SolvaZoMain.languageCode.equals("")) {
			RESOURCE_BUNDLE = ResourceBundle.getBundle(BundleNames.decode(""));
		} else if (SolvaZoMain.languageCode.equals("")) {
			RESOURCE_BUNDLE = ResourceBundle.getBundle(AltBundleNames.decode(""));
		} else if (SolvaZoMain.languageCode.equals("")) {
			RESOURCE_BUNDLE = ResourceBundle.getBundle(BundleNames.decode(""));
		} else {
			RESOURCE_BUNDLE = ResourceBundle.getBundle(AltBundleNames.decode(""));
		}

	}

	public static String getString2(String key)
	{
		// The result starts as the key, so a missing entry or a failed bundle load returns the key
		// itself instead of throwing, and the exception message is printed.
		String result = key;
		try
		{
			result = getBundle().getString(key);
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}

		return result;
	}
}
