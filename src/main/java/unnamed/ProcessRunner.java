package unnamed;

/**
 * Runs a command line as an outside process and waits for its exit code; {@link ProcessExecutor}
 * is the implementation.
 */
public interface ProcessRunner {
}
