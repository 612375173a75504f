package unnamed;

import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * A thread of a {@link TaskWorkerPool}: runs the tasks of its own queue one after another. With
 * finishWorkAndStop it ends once its queue is empty; otherwise it waits for more until interrupted.
 */
public class WorkerThread extends Thread {
    private static final long IDLE_WAIT_MS = 50;

    private final TaskWorkerPool pool;
    private final int queueId;
    private final boolean finishWorkAndStop;

    public WorkerThread(TaskWorkerPool pool, int queueId, boolean finishWorkAndStop) {
        this.pool = pool;
        this.queueId = queueId;
        this.finishWorkAndStop = finishWorkAndStop;
    }

    @Override
    public void run() {
        // queueId picks this thread's own queue and must lie within pool.queues.
        ConcurrentLinkedDeque<BackgroundTask> queue = pool.queues[queueId];
        while (!isInterrupted()) {
            BackgroundTask task = queue.poll();
            if (task == null) {
                // With finishWorkAndStop, the first empty poll ends the thread, even if tasks are
                // added later.
                if (finishWorkAndStop) {
                    return;
                }
                try {
                    // The thread polls every 50 ms instead of blocking; an interrupt during the
                    // sleep ends it.
                    Thread.sleep(IDLE_WAIT_MS);
                } catch (InterruptedException e) {
                    return;
                }
                continue;
            }
            // The task is recorded before it runs, cancelled tasks included.
            pool.workers[queueId] = task;
            // Cancelled tasks leave the queue without running.
            if (!task.isCancelled()) {
                task.run();
            }
        }
    }
}
