/*
 * Launches an external conversion process for a photo and reports the outcome as an int.
 * buildAndRunJob assembles a Strings4 command whose environment maps the output file and the
 * input's parent directory, runs it through ProcessExecutor under a 30000 ms TimeLimit and returns
 * the executor's result. runProcessAndWait builds a similar argument list for ProcessBuilder and
 * judges success only by the destination file appearing in time. convertInPlace and runDefault
 * call runProcessAndWait with fixed options.
 */
package solvazo.photo;

import com.drew.metadata.jpeg.JpegComponent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import solvazo.SolvaZoMain;

import unnamed.Strings4;
import unnamed.FileUtils;
import unnamed.ProcessExecutor;
import unnamed.StreamPrinter;
import unnamed.StringTable2;
import unnamed.TimeLimit;

public class PhotoProcessLauncher
{
	public static int buildAndRunJob(File input, File output, boolean raw, boolean isPreview, int size, boolean fullSize)
		throws IOException
	{
		int ret = 1;

		Map vmap = new HashMap();
		vmap.put(JpegComponent.F(""), output);
		vmap.put(StringTable2.decode(""), input.getParentFile());
		Strings4 cmdbuilder = null;
		if (SolvaZoMain.isWindowsOs())
		{
			cmdbuilder = new Strings4(SolvaZoMain.getDataPath());
		}
		else
		{
			cmdbuilder = new Strings4(JpegComponent.F(""));
			cmdbuilder.addArgument(StringTable2.decode(""));
			cmdbuilder.addArgument(JpegComponent.F(""));
			cmdbuilder.addArgument(StringTable2.decode(""));
			cmdbuilder.addArgument(JpegComponent.F(""));
			cmdbuilder.addArgument(SolvaZoMain.getDataPath());
			cmdbuilder.addArgument(StringTable2.decode(""));
		}
		cmdbuilder.setEnvironment(vmap);
		cmdbuilder.addArgument(JpegComponent.F(""));
		cmdbuilder.addArgument(StringTable2.decode("") );
		if (raw) cmdbuilder.addArgument(JpegComponent.F(""));
		// The size option is added only when a preview's size exceeds 640: 640 adds nothing, while
		// 641 adds the option followed by "641".
		if (isPreview && size > 640)
		{
			cmdbuilder.addArgument(StringTable2.decode(""));
			cmdbuilder.addArgument("" + size);
		}
		if (fullSize) cmdbuilder.addArgument(JpegComponent.F(""));
		else cmdbuilder.addArgument(StringTable2.decode(""));
		cmdbuilder.addArgument(JpegComponent.F(""));
		cmdbuilder.addArgument(StringTable2.decode(""));
		cmdbuilder.addArgument(JpegComponent.F(""));
		cmdbuilder.addArgument(StringTable2.decode(""));
		// Only the file name is passed; the input's parent directory reaches the process through
		// the environment map.
		cmdbuilder.addArgument(input.getName());
		cmdbuilder.addArgument(JpegComponent.F(""));

		ProcessExecutor procsc = new ProcessExecutor();
		TimeLimit tl = new TimeLimit(30000L);
		procsc.setProcessHandler(tl);
		ret = procsc.execute(cmdbuilder);
		// The input is checked after the run and the outcome is only logged; the returned value is
		// unaffected.
		if (input.exists()) SolvaZoMain.logger.debug("" + input.getPath());
		else SolvaZoMain.logger.error(StringTable2.decode(""));
		return ret;
	}

	// Decodes a string by XOR with two alternating keys, walking from the last character
	public static String decryptLiteral(Object obj)
	{
		int a = (2 ^ 5) << 3 ^ 2;
		String s = (String) obj;
		int i1 = s.length();
		char ac[] = new char[i1];
		int k = 4 << 3 ^ 1;
		int j = i1 - 1;
		int l = 3 << 3 ^ 2;

		// Walks from the last index down, XOR-ing with l and k in turn, so the last character uses
		// l; an odd-length string also has its first character use l.
		while (j >= 0)
		{
			int i = j--;
			ac[i] = (char)(s.charAt(i) ^ l);
			if (j < 0) break;
			int i2 = j--;
			ac[i2] = (char)(s.charAt(i2) ^ k);
		}
		return new String(ac);
	}

	public static int convertInPlace(File src, boolean rawOnly, boolean preview, int targetSize)
		throws IOException
	{
		// Requires src to have a parent directory; the destination sits beside it under the
		// source's base name.
		File dst = new File(src.getParentFile().getPath() + File.separator + FileUtils.getFileNameWithoutExtension(src) +  "");
		return runProcessAndWait(dst, src, rawOnly, preview, targetSize, false);
	}

	public static int runProcessAndWait(File dst, File src, boolean rawOnly, boolean preview, int targetSize, boolean fullSize)
		throws IOException
	{
		int ret = 1;
		ProcessBuilder b = null;

		try
		{
			List cmd = new ArrayList();

			if (SolvaZoMain.isWindowsOs())
			{
				cmd.add(JpegComponent.F(""));
				cmd.add(StringTable2.decode(""));

				cmd.add(JpegComponent.F(""));
				cmd.add(StringTable2.decode(""));

				cmd.add(JpegComponent.F(""));
				cmd.add(SolvaZoMain.getDataPath());
			}
			else
			{
				cmd.add(StringTable2.decode(""));
				cmd.add(JpegComponent.F(""));

				cmd.add(StringTable2.decode(""));
				cmd.add(SolvaZoMain.getDataPath());

				cmd.add(JpegComponent.F(""));
			}

			cmd.add(StringTable2.decode(""));
			cmd.add(JpegComponent.F(""));
			if (rawOnly) cmd.add(StringTable2.decode(""));

			if (preview && targetSize > 640)
			{
				cmd.add(JpegComponent.F(""));
				cmd.add(targetSize + "");
			}
			if (!fullSize) cmd.add(JpegComponent.F(""));
			else cmd.add(StringTable2.decode(""));

			cmd.add(StringTable2.decode(""));
			cmd.add(JpegComponent.F(""));
			cmd.add(dst.getParentFile().getPath());
			cmd.add(StringTable2.decode(""));
			cmd.add(dst.getName());

			cmd.add(src.getPath());			//source file

			b = new ProcessBuilder(cmd);
			// stderr is merged into stdout so one StreamPrinter drains all process output.
			b = b.redirectErrorStream(true);
			Process p = b.start();
			StreamPrinter sp = new StreamPrinter(p.getInputStream(), "" + src.getPath());
			sp.start();

			//Wait for the output file to appear
			int iter = SolvaZoMain.PROCESS_TIME_LIMIT * 1000;		//wait x secs, maximum
			int sleepTime = 200;			//ms for the wait
			ret = 1;
			try
			{
				// Polls every 200 ms for iter/200 rounds, e.g. a limit of 30 gives 30000/200 = 150
				// checks; an interrupt ends the loop and clears the flag, leaving ret at 1, and an
				// already existing destination counts as success at once.
				for (int i = 0; i < iter / sleepTime && !Thread.interrupted(); i++)
				{
					if (dst.exists())
					{
						ret = 0;
						break;
					}
					Thread.sleep(sleepTime);
				}
				if (ret == 1)
				{
					SolvaZoMain.logger.debug(JpegComponent.F(""));
					return ret;
				}
				// Success returns 0 after a further 500 ms; the process exit code is never read.
				Thread.sleep(500L);
				return ret;
			}
			catch (InterruptedException e)
			{
				ret = 1;
			}
		}
		catch (Throwable t)
		{
			// Any failure while building or starting the process is logged and yields 1.
			SolvaZoMain.logger.error(StringTable2.decode(""), t);
		}
		return ret;
	}

	public static int runDefault(File dst, File src)
		throws IOException
	{
		// Not raw, not full size, preview at 1024, which exceeds 640 so the size option is passed.
		return runProcessAndWait(dst, src, false, true, 1024, false);
	}
}
