/*
 * Converts exposure strings into numbers on a base-two scale. Speed, aperture and ISO each have a
 * table of labels, checked one after another, with the first match returning a power of two and
 * any other text falling back to Double.parseDouble. The aperture and ISO tables run from 2^0 to
 * 2^5 and return float-rounded values; the speed table runs from 2^18.667 down through 1 into
 * reciprocals. parseStopValue is the public entry to the private speed parser and inverts its
 * result for strings that start with a marker. Unparseable text is logged and yields 0.0; a null
 * string throws NullPointerException at the first string call.
 */
package unnamed;

import solvazo.MainFrame;

public class ExposureParser
{
	// Known labels map to powers of two in third-stop steps; anything else is parsed as a number
	private static double parseSpeedStop(final String string)
	{
		// Branches return at the first equal label and the exponents fall by a third per step:
		// this one gives 2^18.667 ≈ 416,127, the next 2^18.333 ≈ 330,281.
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 18.666666666666668);
		}
		// Each test calls decode anew when it is reached, so a label near the bottom runs every
		// decode above it first.
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 18.333333333333332);
		}
		if (string.equals(Punctuation.decode(""))) {
			// Whole exponents mark full steps: 2^18 = 262,144.
			return Math.pow(2.0, 18.0);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 17.666666666666668);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 17.333333333333332);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 17.0);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 16.666666666666668);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 16.333333333333332);
		}
		if (string.equals(Punctuation.decode(""))) {
			// 2^16 = 65,536; the two branches above it are larger by factors of 2^(2/3) ≈ 1.587
			// and 2^(1/3) ≈ 1.260.
			return Math.pow(2.0, 16.0);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 15.666666666666666);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 15.333333333333334);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 15.0);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 14.666666666666666);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 14.333333333333334);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 14.0);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 13.666666666666666);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 13.333333333333334);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 13.0);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 12.666666666666666);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 12.333333333333334);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 12.0);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 11.666666666666666);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 11.333333333333334);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 11.0);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 10.666666666666666);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 10.333333333333334);
		}
		if (string.equals(Punctuation.decode(""))) {
			// 2^10 = 1,024.
			return Math.pow(2.0, 10.0);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 9.666666666666666);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 9.333333333333334);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 9.0);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 8.666666666666666);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 8.333333333333334);
		}
		if (string.equals(Punctuation.decode(""))) {
			// 2^8 = 256.
			return Math.pow(2.0, 8.0);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 7.666666666666667);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 7.333333333333333);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 7.0);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 6.666666666666667);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 6.333333333333333);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 6.333333333333333);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 6.0);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 6.0);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 6.0);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 5.666666666666667);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 5.333333333333333);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 5.0);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 5.0);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 4.666666666666667);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 4.333333333333333);
		}
		if (string.equals(Punctuation.decode(""))) {
			// 2^4 = 16; from here down each third step multiplies by about 0.794.
			return Math.pow(2.0, 4.0);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 3.6666666666666665);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 3.3333333333333335);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 3.0);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 2.6666666666666665);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 2.3333333333333335);
		}
		if (string.equals(Punctuation.decode(""))) {
			// 2^2 = 4.
			return Math.pow(2.0, 2.0);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 1.6666666666666667);
		}
		if (string.equals("")) {
			return Math.pow(2.0, 1.6666666666666667);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 1.3333333333333333);
		}
		if (string.equals("")) {
			return Math.pow(2.0, 1.0);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return Math.pow(2.0, 0.6666666666666666);
		}
		if (string.equals(Punctuation.decode(""))) {
			return Math.pow(2.0, 0.3333333333333333);
		}
		if (string.equals(ValueCodec.decode(""))) {
			// 2^0 = 1 is where the table crosses from multipliers to fractions.
			return Math.pow(2.0, 0.0);
		}
		if (string.equals(Punctuation.decode(""))) {
			// Values below 1 are built as reciprocals: 1/2^(1/3) ≈ 0.794.
			return 1.0 / Math.pow(2.0, 0.3333333333333333);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return 1.0 / Math.pow(2.0, 0.6666666666666666);
		}
		if (string.equals(Punctuation.decode(""))) {
			// 1/2^1 = 0.5.
			return 1.0 / Math.pow(2.0, 1.0);
		}
		if (string.equals(ValueCodec.decode(""))) {
			// 1/2^1.333 ≈ 0.397.
			return 1.0 / Math.pow(2.0, 1.3333333333333333);
		}
		if (string.equals("")) {
			return 1.0 / Math.pow(2.0, 1.6666666666666667);
		}

		// Reached only when no label matched; a plain decimal such as 2.5 is returned as parsed,
		// without snapping to a step.
		try {
			return Double.parseDouble(string);
		} catch (final NumberFormatException e) {
			// Only the exception message is logged, not the input, unlike the aperture and ISO
			// parsers.
			MainFrame.logger.error(e.getMessage());
		}
		// 0.0 is the failure value, which callers cannot tell apart from an input that parses to
		// zero.
		return 0.0D;
	}

	// Known labels map to powers of two in quarter steps; anything else is parsed as a number
	public static double parseApertureStop(String string)
	{
		// When the string ends with the first marker its last two characters are cut, otherwise
		// when it ends with the second its last three; at most one cut happens, and the shortened
		// text is what both the table and the numeric fallback see.
		if (string.endsWith(Punctuation.decode(""))) {
			string = string.substring(0, string.length() - 2);
		} else if (string.endsWith(ValueCodec.decode(""))) {
			string = string.substring(0, string.length() - 3);
		}
		if (string.equals(Punctuation.decode(""))) {
			// The float cast rounds each table value to float precision before it widens back to
			// double, so 2^0.25 comes back as about 1.1892071 rather than the full double.
			return (float) Math.pow(2.0, 0.0);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return (float) Math.pow(2.0, 0.25);
		}
		if (string.equals(Punctuation.decode(""))) {
			// 2^0.5 ≈ 1.4142; every fourth branch lands on a whole power.
			return (float) Math.pow(2.0, 0.5);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return (float) Math.pow(2.0, 0.75);
		}
		if (string.equals("")) {
			return (float) Math.pow(2.0, 1.0);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 1.25);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return (float) Math.pow(2.0, 1.5);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 1.75);
		}
		if (string.equals(ValueCodec.decode(""))) {
			// 2^2 = 4.
			return (float) Math.pow(2.0, 2.0);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 2.25);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return (float) Math.pow(2.0, 2.5);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 2.75);
		}
		if (string.equals(ValueCodec.decode(""))) {
			// 2^3 = 8.
			return (float) Math.pow(2.0, 3.0);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 3.25);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return (float) Math.pow(2.0, 3.5);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 3.75);
		}
		if (string.equals(ValueCodec.decode(""))) {
			// 2^4 = 16.
			return (float) Math.pow(2.0, 4.0);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 4.25);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return (float) Math.pow(2.0, 4.5);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 4.75);
		}
		if (string.equals(ValueCodec.decode(""))) {
			// 2^5 = 32 ends the table.
			return (float) Math.pow(2.0, 5.0);
		}
		// Stays 0.0 when parsing fails; parsed numbers keep full double precision, unlike the
		// float-rounded table values.
		double ap = 0.0D;
		try {
			ap = Double.parseDouble(string);
		} catch (final NumberFormatException e) {
			// The log line carries the string after trimming, followed by the exception message.
			MainFrame.logger.error("" + string + "" + e.getMessage());
		}
		return ap;
	}

	// Known labels map to powers of two in sixth steps; anything else is parsed as a number
	public static double parseIsoStop(String string)
	{
		// Same suffix trimming as parseApertureStop, with the same two- and three-character cuts.
		if (string.endsWith(Punctuation.decode(""))) {
			string = string.substring(0, string.length() - 2);
		} else if (string.endsWith(ValueCodec.decode(""))) {
			string = string.substring(0, string.length() - 3);
		}
		if (string.equals(Punctuation.decode(""))) {
			// 2^0 = 1 starts the table.
			return (float) Math.pow(2.0, 0.0);
		}
		if (string.equals(ValueCodec.decode(""))) {
			// Sixth steps: 2^(1/6) ≈ 1.1225, so every second branch lands on a third-stop point,
			// every third on a half step and every sixth on a whole power.
			return (float) Math.pow(2.0, 0.16666666666666666);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 0.3333333333333333);
		}
		if (string.equals(ValueCodec.decode(""))) {
			// 2^0.5 ≈ 1.4142.
			return (float) Math.pow(2.0, 0.5);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 0.6666666666666666);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return (float) Math.pow(2.0, 0.8333333333333334);
		}
		if (string.equals("")) {
			return (float) Math.pow(2.0, 1.0);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 1.1666666666666667);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return (float) Math.pow(2.0, 1.3333333333333333);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 1.5);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return (float) Math.pow(2.0, 1.6666666666666667);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 1.8333333333333333);
		}
		if (string.equals(ValueCodec.decode(""))) {
			// 2^2 = 4.
			return (float) Math.pow(2.0, 2.0);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 2.1666666666666665);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return (float) Math.pow(2.0, 2.3333333333333335);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 2.5);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return (float) Math.pow(2.0, 2.6666666666666665);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 2.8333333333333335);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return (float) Math.pow(2.0, 3.0);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 3.1666666666666665);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return (float) Math.pow(2.0, 3.3333333333333335);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 3.5);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return (float) Math.pow(2.0, 3.6666666666666665);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 3.8333333333333335);
		}
		if (string.equals(ValueCodec.decode(""))) {
			// 2^4 = 16.
			return (float) Math.pow(2.0, 4.0);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 4.166666666666667);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return (float) Math.pow(2.0, 4.333333333333333);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 4.5);
		}
		if (string.equals(ValueCodec.decode(""))) {
			return (float) Math.pow(2.0, 4.666666666666667);
		}
		if (string.equals(Punctuation.decode(""))) {
			return (float) Math.pow(2.0, 4.833333333333333);
		}
		if (string.equals(ValueCodec.decode(""))) {
			// 2^5 = 32, the largest table value.
			return (float) Math.pow(2.0, 5.0);
		}
		// Text outside the table is parsed as a plain number; failure leaves 0.0.
		double iso = 0.0D;
		try {
			iso = Double.parseDouble(string);
		} catch (final NumberFormatException e) {
			MainFrame.logger.error("" + string + "" + e.getMessage());
		}
		return iso;
	}

	public static double parseStopValue(String stopStr)
	{
		// A leading marker selects the inverted form: the first two characters are cut and the
		// remainder's value is inverted, so a remainder parsing to 250 gives 1/250 = 0.004.
		if (stopStr.startsWith(Punctuation.decode(""))) {
			stopStr = stopStr.substring(2, stopStr.length());
			// If the remainder cannot be parsed, parseSpeedStop returns 0.0 and double division
			// makes this positive infinity rather than throwing.
			return 1.0D / parseSpeedStop(stopStr);
		}
		// Without the marker the speed value is returned unchanged.
		return parseSpeedStop(stopStr);
	}

}
