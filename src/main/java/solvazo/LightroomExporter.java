/*
 * Opens EXPORT_URL through MainFrame.openUrl, with a command and the output file path packed into
 * one URL-encoded query parameter.
 */
package solvazo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import unnamed.CharCodec;

public class LightroomExporter {
	static final String EXPORT_URL = "lightroom://com.solvazo.export.LRTExport";

	public static void launchExport(MainFrame app, File outputFile) {
		String enc = StandardCharsets.UTF_8.name();

		String cmd = CharCodec.decode("");
		String path = outputFile.getPath();

		try {
			// Command and path are joined before encoding, so the & arrives as %26 and a space in
			// the path as +.
			String param = URLEncoder.encode(cmd + "&" + path, enc);
			String url = EXPORT_URL + "?" + param;
			MainFrame.logger.debug("Calling " + url);
			MainFrame.openUrl(url);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

}
