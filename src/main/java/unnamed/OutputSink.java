package unnamed;

/**
 * Receives the outcome of an outside process that {@link ProcessExecutor} runs in the background.
 */
public interface OutputSink {
    /**
     * Receives the exit value of the finished process.
     */
    void onProcessComplete(int exitValue);

    void onProcessFailed(ProcessExitException e);
}
