/*
 * Destroys an outside process that outlives a time limit, using a daemon thread that start
 * launches for each process. That thread waits on this object's monitor until stop clears watching
 * and wakes it, or until the limit passes. A failure to destroy the process is kept for check to
 * rethrow.
 */
package unnamed;

/**
 * Watches an outside process and destroys it when it runs longer than the limit.
 */
public class TimeLimit implements Runnable {
    private final long timeoutMillis;
    private Process process;
    private boolean watching;
    private Exception caught;

    public TimeLimit(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public synchronized void start(Process process) {
        this.process = process;
        this.watching = true;
        this.caught = null;
        Thread thread = new Thread(this);
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop() {
        watching = false;
        notifyAll();
    }

    public synchronized void reset() {
        watching = false;
        process = null;
        caught = null;
    }

    /**
     * Throws what went wrong while destroying a process that ran too long.
     */
    public synchronized void check() throws Exception {
        if (caught != null) {
            throw caught;
        }
    }

    @Override
    public synchronized void run() {
        Process watched = process;
        long end = System.currentTimeMillis() + timeoutMillis;
        try {
            // The loop also ends once start or reset has replaced the process, so an old watcher
            // leaves a newer process alone. wait releases the monitor, which lets stop get in
            // while this synchronized method runs.
            while (watching && process == watched && System.currentTimeMillis() < end) {
                wait(Math.max(1, end - System.currentTimeMillis()));
            }
        } catch (InterruptedException e) {
        }
        if (watching && process == watched && process != null && process.isAlive()) {
            try {
                process.destroy();
            } catch (Exception e) {
                caught = e;
            }
        }
        // Only the watcher of the current process clears the flag, so a stale thread cannot end a
        // newer watch.
        if (process == watched) {
            watching = false;
        }
    }
}
