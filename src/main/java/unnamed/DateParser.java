package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import solvazo.SolvaZoMain;

import org.apache.log4j.Logger;

/**
 * Talks to one long-running ExifTool process over its standard streams. Commands go to stdin, and
 * a reader thread hands each response to a queue that callers poll with a timeout.
 */
public class DateParser
{

	public static final Logger LOG = SolvaZoMain.logger;
	private Thread errorThread ;
	private int requestCounter;
	private Thread outputThread ;
	/**
	 * Each wait for a response lasts at most 10 s; readImage may wait twice, so up to 20 s.
	 */
	private static final int TIMEOUT_MS = 10000;
	private static DateParser instance = null;
	public BlockingQueue<TextOrImageItem> responseQueue = null;
	/**
	 * Process and streams are static, so they are shared by all callers of the single instance.
	 */
	public static Process process = null;
	public static BufferedReader outputReader = null;
	public static BufferedReader errorReader = null;
	public InputStreamReader stdoutStreamReader = null;
	public InputStreamReader errorStreamReader = null;
	public static BufferedWriter commandWriter = null;
	public OutputStreamWriter commandStreamWriter = null;
	public static byte[] emptyBytes;
	public static JFrame frame = null;
	public static BufferedImage image = null;
	public static JPanel panel = null;

	static
	{

		if (SolvaZoMain.isWindowsOs())
		{
			DateParser.emptyBytes = new byte[] {};
		}
		else
		{
			DateParser.emptyBytes = new byte[] {};
		}
	}


	private DateParser()
	{
		// Request IDs start at 1 and only grow.
		this.requestCounter = 1;

	}


	public void writeEmptyCommand()
	{
		try
		{
			String command = Assembler.decodeText(
					"");
			DateParser.commandWriter.write(command);
			DateParser.commandWriter.flush();

		}
		catch (IOException ex)
		{
			LOG.error(Labels2.get(
					""), ex);
		}
	}

	/**
	 * Waits at most 10 x 500 ms = 5 s for the reader thread, and starts it again if it died.
	 * Returns null when the write fails. Returns an empty string on timeout, after restarting the
	 * process, and on interruption. Otherwise returns the text up to a marker, trimmed.
	 */
	public synchronized String sendCommand(String command)
	{
		int delayCountdown = 10;
		while (delayCountdown > 0 && !this.isRunning())
		{
			try
			{
				// If the Exiftool process is not yet running, wait for 500 ms (up to 10x, so for at most 5 seconds in total)
				LOG.debug(Assembler.decodeText(
						""));
				// An interrupted sleep is swallowed; the countdown still runs out.
				Thread.sleep(500);
			}
			catch (final InterruptedException unused)
			{
			}
			delayCountdown--;
		}

		if (this.outputThread == null || !this.outputThread.isAlive())
		{
			restartOutputThread();
		}

		String resultText = "";

		// Send the command
		try
		{
			DateParser.commandWriter.write(command);
			DateParser.commandWriter.flush();
		}
		catch (IOException ex)
		{
			LOG.error(Labels2.get(
					""), ex);
			return null;
		}


		// Wait for a response from the output thread
		try
		{
			final TextOrImageItem image = responseQueue.poll(TIMEOUT_MS, TimeUnit.MILLISECONDS);
			// Get the response text from the queue item
			if (image != null && image.getText() != null)
				resultText = image.getText();
			else
			{
				LOG.error(
						Assembler.decodeText(
								""));

				// A missing response counts as a stuck process, so it is stopped and launched
				// again.
				this.restart();
			}
		}
		catch (InterruptedException unused)
		{
		}

		final int idx = resultText.indexOf(Labels2.get(
				""));

		if (idx >= 0)
		{
			resultText = resultText.substring(0, idx).trim();
		}

		return resultText;
	}


	private synchronized BufferedImage extractThumbnail(final File f) throws XorDecodeException
	{
		final int requestId = this.nextRequestId();
		// One argument per line. The -execute line carries the request ID, for example -execute7,
		// which comes back with the response so readImage can match it.
		final String command =
				"-b\n"
						+ "-charset\n" + "UTF8\n" + "-thumbnailimage\n" + f.getAbsolutePath()
						+ "\n-execute"
						+ requestId + "\n";

		return this.readImage(command, requestId);
	}

	public boolean start2()
	{
		// A SynchronousQueue has no capacity: the reader thread blocks until a caller polls, so
		// responses are never buffered.
		this.responseQueue = new SynchronousQueue<>();

		// A new process is launched only when none exists; otherwise only the reader threads start
		// again on the existing streams.
		if (DateParser.process == null)
		{
			try
			{
				// Launch the ExifTool process
				String templateName = "";

				// On Windows the executable is looked for as exiftool.exe first, then under its
				// (-k) name, in a directory taken from a system property.
				if (SolvaZoMain.isWindowsOs())
				{
                    templateName = System.getProperty(Assembler.decodeText(
                            "")) + File.separator + "exiftool.exe";
					if (!new File(templateName).exists())
                        templateName = System.getProperty(Labels2.get(
                                "")) + File.separator + "exiftool(-k).exe";
				}
				// A configured executable path is used if it exists, otherwise the default one is stored
				if (!SolvaZoMain.getInstance().templateName.isEmpty() && new File(
						SolvaZoMain.getInstance().templateName).exists())
					templateName =  SolvaZoMain.getInstance().templateName;
				else
					SolvaZoMain.getInstance().templateName =  templateName;

				LOG.debug(
						"Launching ExifTool: " + templateName);
				// noinspection SpellCheckingInspection
				DateParser.process = new ProcessBuilder(
						templateName,
                        Assembler.decodeText(""),
                        Labels2.get(""),
                        Assembler.decodeText(""),
						"True",
                        Labels2.get(""),
						"").start();

				// ISO-8859-1 maps each byte to one char, so binary output read from stdout is not
				// altered by decoding.
				if (SolvaZoMain.isWindowsOs())
				{
					this.stdoutStreamReader =
							new InputStreamReader(DateParser.process.getInputStream(), StandardCharsets.ISO_8859_1);
					DateParser.outputReader = new BufferedReader(this.stdoutStreamReader);
					// Any errors returned from ExifTool are read as UTF-8
					this.errorStreamReader =
							new InputStreamReader(DateParser.process.getErrorStream(), StandardCharsets.UTF_8);
					DateParser.errorReader = new BufferedReader(this.errorStreamReader);

					// noinspection SpellCheckingInspection
					this.commandStreamWriter =
							new OutputStreamWriter(DateParser.process.getOutputStream(), StandardCharsets.ISO_8859_1);
					DateParser.commandWriter = new BufferedWriter(this.commandStreamWriter);
				}
				else
				{
					// On other systems the commands are written in UTF-8
					this.stdoutStreamReader =
							new InputStreamReader(DateParser.process.getInputStream(), StandardCharsets.ISO_8859_1);
					DateParser.outputReader = new BufferedReader(this.stdoutStreamReader);
					this.errorStreamReader =
							new InputStreamReader(DateParser.process.getErrorStream(), StandardCharsets.UTF_8);
					DateParser.errorReader = new BufferedReader(this.errorStreamReader);

					// noinspection SpellCheckingInspection
					this.commandStreamWriter =
							new OutputStreamWriter(DateParser.process.getOutputStream(), StandardCharsets.UTF_8);
					DateParser.commandWriter = new BufferedWriter(this.commandStreamWriter);
				}

			}
			catch (final IOException ex)
			{
				LOG.warn(
						Assembler.decodeText(
								""),
						ex);
				// When the launch fails, no reader threads are started.
				return false;
			}

		}

		// Start reading the command output
		this.errorThread = new Thread(new ErrorStreamDrainer(DateParser.errorReader));
		this.errorThread.start();

		this.outputThread = new Thread(new MessageStreamReader(this.responseQueue, DateParser.outputReader));
		this.outputThread.start();

		return true;
	}

	private void restartOutputThread()
	{
		// Once cancelled, no new reader thread is started.
		if (!SolvaZoMain.cancelled)
		{
			LOG.warn(
					Labels2.get(
							""));
			this.outputThread = new Thread(new MessageStreamReader(this.responseQueue, DateParser.outputReader));
			this.outputThread.start();
		}

	}


	/**
	 * Sends a command to ExifTool and reads the image that it returns
	 *
	 * @param command
	 *        the complete command to send, including the -execute line
	 * @param requestId
	 *        the request ID that the response must carry
	 *
	 * @return the image that is returned in the command
	 */
	private synchronized BufferedImage readImage(final String command, final int requestId) throws XorDecodeException
	{
		BufferedImage result = null;

		// Expects start2 to have run, since outputThread must not be null here.
		if (!this.outputThread.isAlive())
		{
			this.restartOutputThread();
		}

		// Send the command to ExifTool
		try
		{
			DateParser.commandWriter.write(command);
			DateParser.commandWriter.flush();
		}
		catch (IOException ex)
		{
			LOG.error(
					Assembler.decodeText(
							""));
			throw new XorDecodeException();
		}

		TextOrImageItem image = null;

		// The response queue now returns the actual image byte data for the preview or thumbnail
		try
		{
			image = this.responseQueue.poll(TIMEOUT_MS, TimeUnit.MILLISECONDS);
			if (image != null)
			{
				// Only text longer than 10 characters is logged.
				if (image.getText() != null && image.getText().length() > 10)
					LOG.info(
							"Output from ExifTool: " + image.getText());

				// A response with another ID is skipped once: one more response is polled, and a
				// second mismatch or a timeout throws.
				if (image.getRequestId() == requestId)
				{
					result = image.getImage();
				}
				else
				{
					// Do it a second time, and if it still does not match, then we have a serious problem.
					image = this.responseQueue.poll(TIMEOUT_MS, TimeUnit.MILLISECONDS);
					if (image != null)
					{
						if (image.getText() != null && image.getText().length() > 10)
							LOG.info(
									"Output from ExifTool: " + image.getText());

						if (image.getRequestId() == requestId)
						{
							result = image.getImage();
						}
						else
						{
							LOG.error(
									Labels2.get(
											""));
							throw new XorDecodeException();
						}
					}
					else
					{
						throw new XorDecodeException();
					}

				}
			}
			else
			{
				throw new XorDecodeException();
			}
			if (result != null && result.getWidth() == 1)
			{
				// empty image of width 1, return null
				result = null;
			}

		}
		catch (InterruptedException unused)
		{
		}


		// An interrupted wait ends with null, since result is set only after the last poll
		// succeeds.
		return result;
	}


	/**
	 * Repairs space-padded fields and turns "yyyy:MM:dd HH:mm:ss" into ISO form. For example
	 * "2021: 3: 5  7: 4: 9" becomes "2021-03-05T07:04:09". Text shorter than 18 characters is
	 * returned as given; null throws.
	 */
	public static String normalizeDateTime(String original)
	{
		if (original.length() < 18)
		{
			return original;
		}
		// Note: we're not only fixing single-digit hours, but all single digit digits
		if (original.charAt(5) == ' ')
			original = StringSplitter.replaceCharAt(original, 5, '0');
		if (original.charAt(8) == ' ')
			original = StringSplitter.replaceCharAt(original, 8, '0');
		if (original.charAt(11) == ' ')
			original = StringSplitter.replaceCharAt(original, 11, '0');
		if (original.charAt(14) == ' ')
			original = StringSplitter.replaceCharAt(original, 14, '0');
		if (original.charAt(17) == ' ')
			original = StringSplitter.replaceCharAt(original, 17, '0');

		// Position 10 is never in the padding list above, so the separator there stays a space or
		// 'T' for this check.
		if (original.charAt(4) == ':' && original.charAt(7) == ':'
			&& (original.charAt(10) == ' '
			|| original.charAt(10) == 'T'))
		{
			original = StringSplitter.replaceCharAt(original, 4, '-');
			original = StringSplitter.replaceCharAt(original, 7, '-');
			original = StringSplitter.replaceCharAt(original, 10, 'T');
		}

		// Keeps at most three characters after the seconds, for example ".12".
		if (original.length() > 22)
			return original.substring(0, 22);

		return original;
	}



	/**
	 * A non-null image opens the frame later on the Swing event thread; null only repaints a panel
	 * that already exists.
	 */
	public static void setImage(final BufferedImage image1)
	{
		DateParser.image = image1;

		if (DateParser.image != null)
		{
			SwingUtilities.invokeLater(new FrameLauncher());
		}
		else if (DateParser.panel != null)
		{
			DateParser.panel.repaint();
		}
	}


	public boolean isRunning()
	{
		return this.outputThread != null && this.outputThread.isAlive();
	}

	/**
	 * Sends the closing commands to ExifTool and closes all streams
	 */
	public synchronized void stop()
	{
		try
		{
			// Without all three streams, only the process reference is dropped.
			if (DateParser.commandWriter == null || DateParser.outputReader == null)
			{
				DateParser.process = null;
				return;
			}
			if (DateParser.errorReader == null)
			{
				DateParser.process = null;
				return;
			}

			// Send the closing commands
			DateParser.commandWriter.write(Assembler.decodeText(""));
			DateParser.commandWriter.write(Labels2.get(""));
			DateParser.commandWriter.flush();

			// close the command writer
			DateParser.commandWriter.close();

			// close the output reader
			DateParser.outputReader.close();
			DateParser.errorReader.close();
			this.stdoutStreamReader.close();
			this.errorStreamReader.close();
		}
			// catch all to deal with any error/bad stream states
		catch (IOException ex)
		{
			LOG.error(
					Assembler.decodeText(
							""), ex);
		}

		// Cleared even after an error, so the next start2 launches a new process.
		DateParser.process = null;
	}

	/**
	 * Restarts the ExifTool process (if it was running)
	 */
	public void restart()
	{
		// Does nothing when no process has been launched.
		if (DateParser.process != null)
		{
			this.stop();
			this.start2();
		}
	}

	/**
	 * Fetches the next unique request ID, which is inserted into the command, and reappears with the response so it can be
	 * matched to
	 * this request
	 *
	 * @return the unique ID (within this application context)
	 */
	public int nextRequestId()
	{
		// Post-increment: the first call gives 1. The extract methods that call this are
		// synchronized.
		return this.requestCounter++;
	}

	private synchronized BufferedImage extractPreview(final File f) throws XorDecodeException
	{
		final int requestId = this.nextRequestId();
		final String command =
				"-b\n" + "-charset\n"
						+ "UTF8\n" + "-previewimage\n" + f.getAbsolutePath()
						+ "\n-execute"
						+ requestId + "\n";

		return this.readImage(command, requestId);
	}

	public static DateParser getInstance()
	{
		if (DateParser.instance == null)
		{
			// Created on first call; start2 is not run here.
			DateParser.instance = new DateParser();
		}
		return DateParser.instance;
	}



	/**
	 * Requests the image of the given file from ExifTool
	 *
	 * @param f
	 *        the file to read the image from
	 *
	 * @return the image that is returned in the command
	 */
	private synchronized BufferedImage extractImage(final File f) throws XorDecodeException
	{
		final int requestId = this.nextRequestId();
		final String command =
				"" + f.getAbsolutePath()
						+ "\n-execute"
						+ requestId + "\n";
		return this.readImage(command, requestId);
	}



	/**
	 * The preview is tried first. The full image is requested only when there is no preview and
	 * neither this thread nor the worker is interrupted. An exception from the preview request
	 * propagates, so the fallback is then skipped.
	 */
	public synchronized BufferedImage loadImage(File f) throws XorDecodeException
	{
		String text = "";
		BufferedImage image = null;

		image =  extractPreview(f);
		if (image != null)
			// Success
			return image;

		// Without a preview image, request the image directly
		if (image == null && !Thread.currentThread().isInterrupted()
			&& (SolvaZoMain.mainWindow.worker == null || !SolvaZoMain.mainWindow.worker.isInterrupted())) // Or when the worker has been cancelled
		{
			image = extractImage(f);
		}
		return image;
	}


}
