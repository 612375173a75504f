/*
 * Wraps a java.util.logging Logger and caches one wrapper per logger name in a static map. Each
 * level method checks isLoggable before calling String.format, so arguments are only formatted
 * when the message will actually be logged. Alias methods such as debug, trace, warn and error
 * forward to these level methods. Instances made with the public constructor bypass the cache.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nonnull;

public class ImageLog implements RuleRegistry {
    @Nonnull
    private final Logger logger;
    /**
     * Read and written only inside getLogger, which is synchronized on the class, so every access
     * to the map holds that lock.
     */
    private static final Map<String, ImageLog> loggers = new HashMap<>();


    public void logSevere(@Nonnull String fmt, @Nonnull Object... args) {
        // The format runs only after the level check, so a disabled level costs no formatting, and
        // a mismatched format string throws only when the level is enabled.
        if (logger.isLoggable(Level.SEVERE))
            logger.severe(String.format(fmt, args));
    }


    public void logFinest(@Nonnull String fmt, @Nonnull Object... args) {
        if (logger.isLoggable(Level.FINEST))
            logger.finest(String.format(fmt, args));
    }


    public boolean isLoggable(Level level) {
        return logger.isLoggable(level);
    }



    public void logThrowing(String sourceClass, String sourceMethod, Throwable thrown) {
        // Logger.throwing records at FINER level, and it does not go through the isLoggable check
        // used by the other methods.
        logger.throwing(sourceClass, sourceMethod, thrown);
    }


    public void logFiner(@Nonnull String fmt, @Nonnull Object... args) {
        if (logger.isLoggable(Level.FINER))
            logger.finer(String.format(fmt, args));
    }


    @Nonnull
    public static synchronized ImageLog getLogger(@Nonnull String name) {
        // The first request for a name creates and stores a wrapper; every later request for that
        // name returns the same instance.
        ImageLog log = loggers.get(name);
        if (log == null) {
            log = new ImageLog(Logger.getLogger(name));
            loggers.put(name, log);
        }
        return log;
    }


    @Nonnull
    public static ImageLog getLog(@Nonnull String name) {
        // Same result as getLogger, including the shared cache and the lock.
        return getLogger(name);
    }


    /**
     * This constructor does not add the wrapper to the cache, so getLogger for the same name
     * returns a different wrapper around the same underlying Logger.
     */
    public ImageLog( @Nonnull Logger logg ) {
        this.logger = logg;
    }

    public synchronized Handler[] getHandlers() {
        return logger.getHandlers();
    }

    public String getName() {
        return logger.getName();
    }


    public void logFine(@Nonnull String fmt, @Nonnull Object... args) {
        if (logger.isLoggable(Level.FINE))
            logger.fine(String.format(fmt, args));
    }


    public void logWarning(@Nonnull String fmt, @Nonnull Object... args) {
        if (logger.isLoggable(Level.WARNING))
            logger.warning(String.format(fmt, args));
    }

    public Level getLevel() {
        return logger.getLevel();
    }

    public void setLevel(Level logLevel) throws SecurityException {
        // The level is set on the underlying Logger, so every wrapper around that Logger sees the
        // change.
        logger.setLevel(logLevel);
    }


    public void logInfo(@Nonnull String fmt, @Nonnull Object... args) {
        if (logger.isLoggable(Level.INFO))
            logger.info(String.format(fmt, args));
    }

    // The callers name the levels in other forms too: debug is fine, trace is finest, info is info,
    // log and logMetadata are fine, logCall and logResult (entering and leaving a method) are finer,
    // warn is warning, error and errorWithCause are severe.

    public void debug(@Nonnull String fmt, @Nonnull Object... args) {
        logFine(fmt, args);
    }

    public void trace(@Nonnull String fmt, @Nonnull Object... args) {
        logFinest(fmt, args);
    }

    public void info(@Nonnull String fmt, @Nonnull Object... args) {
        logInfo(fmt, args);
    }

    public void log(@Nonnull String fmt, @Nonnull Object... args) {
        logFine(fmt, args);
    }

    public void logMetadata(@Nonnull String fmt, @Nonnull Object... args) {
        logFine(fmt, args);
    }

    public void logCall(@Nonnull String fmt, @Nonnull Object... args) {
        logFiner(fmt, args);
    }

    public void logResult(@Nonnull String fmt, @Nonnull Object... args) {
        logFiner(fmt, args);
    }

    public void warn(@Nonnull String fmt, @Nonnull Object... args) {
        logWarning(fmt, args);
    }

    public void error(@Nonnull String fmt, @Nonnull Object... args) {
        logSevere(fmt, args);
    }

    public void errorWithCause(String sourceClass, @Nonnull String message, Throwable thrown) {
        // The message goes to logp as given, with no String.format step and a null source method,
        // and the throwable is attached to the log record.
        if (logger.isLoggable(Level.SEVERE))
            logger.logp(Level.SEVERE, sourceClass, null, message, thrown);
    }
}
