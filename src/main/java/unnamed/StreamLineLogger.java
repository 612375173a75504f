/*
 * Reads an input stream line by line until it ends or the running thread is interrupted. Lines
 * containing a marker go to the Swing event thread as LogLineTask jobs with their 1-based line
 * number. All other lines go to the debug log. When the loop stops, an event is logged through
 * MainFrame.
 */
package unnamed;

import java.io.InputStream;
import java.util.Calendar;
import java.util.Scanner;

import javax.swing.SwingUtilities;

import de.schlichtherle.license.COn;
import solvazo.MainFrame;

public class StreamLineLogger implements Runnable {
	/**
	 * Reads the wrapped stream line by line and logs each line.
	 */

	public final InputStream stream;
	public final String sourceName;

	@Override
	public void run() {
		final Scanner scanner = new Scanner(stream);
		final Calendar cal = Calendar.getInstance();
		final long time = cal.getTimeInMillis();
		long fileSize = 0;
		int lineCount = 0;
		for (; scanner.hasNextLine(); ) {
			lineCount++;
			// Interruption is checked once per line, so a blocked read is not cut short.
			if (Thread.currentThread().isInterrupted()) {
				MainFrame.logEvent(COn.F((Object) ""), "", 0, 0);
				break;
			}
			final String rawLine = scanner.nextLine();
			final String msg = rawLine;
			if (msg.contains(Labels.resolve(""))) {
				final String text = msg;
				final int number = lineCount;
				SwingUtilities.invokeLater(new LogLineTask(this,
						text, number));
			} else {
				MainFrame.logger.debug(rawLine);
			}
		}
		MainFrame.logEvent(COn.F((Object) ""), "", 0, 0);
	}

	public StreamLineLogger(InputStream stream, String sourceName) {
		this.stream = stream;
		this.sourceName = sourceName;
	}
}
