/*
 * Builds each thread through the inherited factory and marks it as a daemon, so these threads
 * alone do not keep the JVM alive.
 */
package unnamed;

public class DaemonThreadFactory2 extends ProcessExecutor {
    @Override
    public Thread newThread(Runnable runnable, String name) {
        Thread thread = super.newThread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }
}
