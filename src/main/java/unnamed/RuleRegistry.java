package unnamed;

import java.util.logging.Level;

import javax.annotation.Nonnull;

/**
 * The logger of the raw image code as some of its classes name it: {@link ImageLog} is one.
 */
public interface RuleRegistry {

    /** @return the logger of the given name */
    @Nonnull
    static ImageLog getLogger(@Nonnull String name) {
        // A static interface method, so it is called as RuleRegistry.getLogger, not on an
        // instance; the logger comes from ImageLog.
        return ImageLog.getLogger(name);
    }

    boolean isLoggable(Level level);

    void trace(@Nonnull String fmt, @Nonnull Object... args);

    void debug(@Nonnull String fmt, @Nonnull Object... args);

    void logFine(@Nonnull String fmt, @Nonnull Object... args);

    void logFiner(@Nonnull String fmt, @Nonnull Object... args);

    void warn(@Nonnull String fmt, @Nonnull Object... args);

    void error(@Nonnull String fmt, @Nonnull Object... args);

    void errorWithCause(String sourceClass, @Nonnull String message, Throwable thrown);
}
