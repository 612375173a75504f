package unnamed;

/**
 * Told by {@link ProcessExecutor} when an outside process starts and when it has ended.
 */
public interface ProcessListener {
    /**
     * Gets the process just started; onFinish later gets the same process once it has ended.
     */
    void onStart(Process process);

    void onFinish(Process process);
}
