/*
 * Forwards logging calls to an Apache Commons Logging Log, which comes from one factory shared by
 * every instance. log(String) must be called first to bind the Log for a category; until then the
 * field is null and the other methods throw NullPointerException. Each integer level is matched
 * against the inherited level constants and sent to one Commons method, after checking that
 * method's is-enabled flag.
 */
package unnamed;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CommonsLoggerAdapter extends AbstractLogger {
	private Log log = null;
	private static LogFactory logFactory = LogFactory.getFactory();
	
	public CommonsLoggerAdapter() {
	}
	
	/**
	 * Levels map as coded: errorLevel goes to fatal, infoLevel to error, traceLevel to warn,
	 * warnLevel to info, debugLevel to debug, and any other value to trace. When the message is
	 * null, the throwable itself is passed as the message object.
	 */
	@Override
	public void log(int level, Object message, Throwable t) {
		if ( level==errorLevel ) {
			if ( log.isFatalEnabled() ) {
				if ( message!=null ) {
					log.fatal(message, t);
				} else {
					log.fatal(t);
				}
			}
		} else
		if ( level==infoLevel ) {
			if ( log.isErrorEnabled() ) {
				if ( message!=null ) {
					log.error(message, t);
				} else {
					log.error(t);
				}
			}
		} else
		if ( level==traceLevel ) {
			if ( log.isWarnEnabled() ) {
				if ( message!=null ) {
					log.warn(message, t);
				} else {
					log.warn(t);
				}
			}
		} else
		if ( level==warnLevel ) {
			if ( log.isInfoEnabled() ) {
				if ( message!=null ) {
					log.info(message, t);
				} else {
					log.info(t);
				}
			}
		} else
		if ( level==debugLevel ) {
			if ( log.isDebugEnabled() ) {
				if ( message!=null ) {
					log.debug(message, t);
				} else {
					log.debug(t);
				}
			}
		} else {
			if ( log.isTraceEnabled() ) {
				if ( message!=null ) {
					log.trace(message, t);
				} else {
					log.trace(t);
				}
			}
		}
	}
	
	@Override
	public void log(int level, Object message) {
		if ( level==errorLevel ) {
			if ( log.isFatalEnabled() ) {
				log.fatal(message);
			}
		} else
		if ( level==infoLevel ) {
			if ( log.isErrorEnabled() ) {
				log.error(message);
			}
		} else
		if ( level==traceLevel ) {
			if ( log.isWarnEnabled() ) {
				log.warn(message);
			}
		} else
		if ( level==warnLevel ) {
			if ( log.isInfoEnabled() ) {
				log.info(message);
			}
		} else
		if ( level==debugLevel ) {
			if ( log.isDebugEnabled() ) {
				log.debug(message);
			}
		} else { 
			if ( log.isTraceEnabled() ) {
				log.trace(message);
			}
		}
	}
		
	/**
	 * Uses the same mapping as log, except that a level matching none of the five constants
	 * returns false instead of checking isTraceEnabled.
	 */
	@Override
	public boolean isEnabled(int level) {
		if ( level==errorLevel ) {
			if ( log.isFatalEnabled() ) {
				return true;
			}
		} else
		if ( level==infoLevel ) {
			if ( log.isErrorEnabled() ) {
				return true;
			}
		} else
		if ( level==traceLevel ) {
			if ( log.isWarnEnabled() ) {
				return true;
			}
		} else
		if ( level==warnLevel ) {
			if ( log.isInfoEnabled() ) {
				return true;
			}
		} else
		if ( level==debugLevel ) {
			if ( log.isDebugEnabled() ) {
				return true;
			}
		} 
		return false;
	}
	
	@Override
	public void log(String category) {
		log = logFactory.getInstance(category);
	}
}
