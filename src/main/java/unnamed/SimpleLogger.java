/*
 * Logger that prints to standard output, prefixing the stored name, when a message's level is at
 * or above a threshold re-read on every check; a given throwable's stack trace follows.
 */
package unnamed;

public class SimpleLogger extends AbstractLogger {

	private String loggerName;
	
	@Override
	public void log(int traceLevel, Object trace, Throwable e) {
		if (isEnabled(traceLevel)) {
			System.out.println(LoggerText.decode("") + loggerName + solvazo.photo.PhotoText.decode("") + trace);
			if (e != null) {
				e.printStackTrace(System.out);
			}
		}
	}

	@Override
	public void log(String name) {
		loggerName = name;
	}

	@Override
	public void log(int traceLevel, Object trace) {
		log(traceLevel, trace, null);		
	}
	
	@Override
	public boolean isEnabled(int traceLevel) {
		int defaultPriority;
		try {
			// Default is AbstractLogger.traceLevel; a SecurityException falls back to debugLevel,
			// while a non-numeric value throws NumberFormatException to the caller.
			defaultPriority = Integer.parseInt(System.getProperty(LoggerText.decode(""), AbstractLogger.traceLevel + ""));
		}catch(SecurityException ex) {
			defaultPriority = debugLevel;
		}
		if (traceLevel >= defaultPriority) {
			return true;
		}
		return false;
	}

}
