/*
 * An immutable three-component double vector with a formatted toString, plus two static string
 * helpers.
 */
package unnamed;

import com.drew.lang.ByteTrie;
import com.twelvemonkeys.lang.DateUtil;

public final class Vec3 {
	// XOR-decodes the string from its end, alternating between two keys
	public static String decodeReversed(Object obj) {
		// The argument must be a String, or the cast throws ClassCastException.
		String s = (String) obj;
		char[] res = new char[s.length()];
		for (int i = res.length - 1; i >= 0; ) {
			res[i] = (char) (s.charAt(i--) ^ 19);
			// Key 19 applies to the last character and to every second one before it. The break
			// stops an odd-length string once its first character has taken key 19.
			if (i < 0) break;
			res[i] = (char) (s.charAt(i--) ^ 41);
		} return new String(res);
	}

	public static String decode(Object text) {
		// Returns the argument's own toString, so a null argument throws NullPointerException.
		return text.toString();
	}
	
	public final String toString() {
		return DateUtil.F("") + x + ByteTrie.F("") + y + DateUtil.F("") + z + "";
	}
	
	public Vec3(double x, double y, double z) {this.x = x; this.y = y; this.z = z;}
	
	public final double x, y, z;
}
