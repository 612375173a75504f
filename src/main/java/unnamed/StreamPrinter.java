/*
 * Copies an input stream to standard output on its own thread, one line at a time, with prefix and
 * ": " placed before each line. Reading goes on until the stream ends or an IOException occurs.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamPrinter extends Thread {
	public InputStream is;
	public String prefix;

	public StreamPrinter(InputStream is, String prefix) {
		this.is = is;
		this.prefix = prefix;
	}

	@Override
	public void run() {
		try {
			// No charset is given, so bytes are decoded with the platform default charset.
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String line = null;
			while ((line = br.readLine()) != null)
				System.out.println(prefix + ": " + line);
		} catch (IOException e) {
			// An IOException stops the loop after printing its stack trace, and the stream is not
			// closed here.
			e.printStackTrace();
		}
	}
}
