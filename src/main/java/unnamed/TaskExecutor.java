/*
 * Process-wide singleton around one ThreadPoolExecutor that quietly ignores a null task, or any
 * task submitted after shutdown. restart replaces the pool with a fresh one that has the same
 * settings whenever tasks are running or the pool has been shut down. Because the executor field
 * is reassigned, later calls made through the singleton reach the new pool.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private static final int CORE_POOL_SIZE = 32;
    private static final int MAX_POOL_SIZE = 1024;
    private static final int KEEP_ALIVE_SECONDS = 60;
    private static final int QUEUE_CAPACITY = 256;

    /**
     * ThreadPoolExecutor starts threads beyond the 32 core threads only once the 256-slot queue is
     * full, and it rejects tasks with RejectedExecutionException when 1024 threads are busy and
     * the queue is full.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(QUEUE_CAPACITY));

    private TaskExecutor() {}

    public void awaitShutdown() {
        try {
            // Waits up to five seconds; on a pool that has not been shut down it waits the full
            // time, and an interruption ends the wait quietly.
            executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {}
    }

    public int getActiveCount() {
        return executor.getActiveCount();
    }

    public boolean isTerminating() {
        return executor.isTerminating();
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * The Thread is run as a plain Runnable on a pool thread; it is not started as a thread of its
     * own.
     */
    public void execute(Thread thread) {
        if (!executor.isShutdown() && thread != null) {
            executor.execute(thread);
        }
    }

    public void submit(Callable callable) {
        if (!executor.isShutdown() && callable != null) {
            // The returned Future is discarded, so any exception thrown by the callable is not
            // reported through this method.
            executor.submit(callable);
        }
    }

    public void submit(SwingWorker worker) {
        if (!executor.isShutdown() && worker != null) {
            // SwingWorker is a RunnableFuture, so the pool runs it like any other Runnable.
            executor.submit(worker);
        }
    }

    public void shutdownNow() {
        executor.shutdownNow();
    }

    public void restart() {
        // An idle pool that is still open is kept as it is.
        if (getActiveCount() > 0 || executor.isShutdown()) {
            System.out.println("Shutting down " + executor.getActiveCount() + " threads");
            shutdownNow();

            try {
                // Waits up to ten seconds for running tasks to stop, and prints an error message
                // if they have not.
                if (!executor.awaitTermination(10, TimeUnit.SECONDS)) {
                    System.err.println(ErrorMessages2.decode(""));
                }
            } catch (InterruptedException e) {
                // On interruption, shutdown is requested again and the thread's interrupt flag is
                // restored before the new pool is created.
                executor.shutdownNow();
                Thread.currentThread().interrupt();
            }
            // The replacement uses the same sizes and queue capacity, and tasks go to it from here
            // on.
            executor = new ThreadPoolExecutor(
                    CORE_POOL_SIZE,
                    MAX_POOL_SIZE,
                    KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                    new ArrayBlockingQueue(QUEUE_CAPACITY));
        }
    }
}
