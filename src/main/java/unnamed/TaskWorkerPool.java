/*
 * Distributes BackgroundTasks over one deque per worker slot. The slot is chosen as the task id
 * modulo threadCount, and enqueueFirst places a task at the head instead of the tail. The queues,
 * workers and threads arrays share the same slot indices, sized once from SolvaZoMain.threadCount.
 * Each WorkerThread is started with its slot index, and cancelAll and shutdown walk the same slots
 * to cancel queued tasks and the slot workers.
 */
package unnamed;

import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedDeque;

import javax.swing.SwingWorker;

import solvazo.SolvaZoMain;

public class TaskWorkerPool {

    // XORs the characters from the last one backwards, alternating between two fixed keys.
    public static String decodeString(Object encodedStringObject) {
        char[] buf = new char[((String)(encodedStringObject = (String)encodedStringObject)).length()];
        int i = 2 ^ 5;
        int j = (i << 3) ^ (3 ^ 5);
        int k = buf.length - 1;
        i = (3 ^ 5) << 4 ^ 1;
        int l = i;
        for (i = k;; k = i) {
            if (i < 0)
                break;
            char c1 = ((String)encodedStringObject).charAt(i);
            buf[i] = (char)(c1 ^ ((4 << 4) ^ (2 << 2 ^ 1)));
            i--;
            if (i < 0) break;
            c1 = ((String)encodedStringObject).charAt(i);
            buf[i] = (char)(c1 ^ l);
            i--;
        }
        return new String(buf);
    }

    public void start() {
        startThreads(false);
    }

    private void startThread(int QueueID, boolean finishWorkAndStop) {
        Thread t = new WorkerThread(this, QueueID, finishWorkAndStop);
        t.setPriority(Thread.NORM_PRIORITY);
        threads.add(t);
        t.start();
    }

    public void startThreads(boolean finishWorkAndStop) {
        // Each call starts threadCount new threads, one per slot index, and appends them to
        // threads.
        for (int i = 0; i < threadCount; i++) {
            startThread(i, finishWorkAndStop);
        }
    }

    public void shutdown() {
        cancelAll();
        // Interrupts the threads and drops them from the list without waiting for them to finish.
        while (!threads.isEmpty()) {
            Thread t = threads.firstElement();
            t.interrupt();
            threads.remove(0);
        }
    }

    public TaskWorkerPool(String name) {
        // Runs the default constructor first so that the queues exist, then replaces the empty
        // name.
        this();
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void cancelAll() {
        for (int i = 0; i < threadCount; i++) {
            // Drains the queue, so tasks cancelled here are also removed. cancel(false) marks each
            // task cancelled without interrupting a thread.
            while (!queues[i].isEmpty()) {
                SwingWorker sw = queues[i].poll();
                sw.cancel(false);
            }
            if (workers != null) {
                if (workers[i] != null) {
                    workers[i].cancel(false);
                }
            }
        }
    }

    public boolean hasPendingWork() {
        int count = 0;
        for (int i = 0; i < threadCount; i++) {
            count += queues[i].size();
            // A slot's worker counts as pending only while it is set and neither done nor
            // cancelled.
            count += workers[i] != null && !workers[i].isDone() && !workers[i].isCancelled() ? 1 : 0;
        }
        return count > 0;
    }

    public void cancelWorkers() {
        for (int i = 0; i < threadCount; i++) {
            if (workers[i] != null) {
                workers[i].cancel(false);
            }
        }
    }

    public void enqueue(BackgroundTask t, int id) {
        // Example: with threadCount 4, id 10 goes to slot 2. A negative id gives a negative
        // remainder and so an out-of-range index.
        int key = id % threadCount;
        // The id is also stored as the task's progress value.
        t.setProgressValue(id);
        queues[key].addLast(t);
    }

    public void enqueueFirst(BackgroundTask t, int id) {
        int key = id % threadCount;
        t.setProgressValue(id);
        queues[key].addFirst(t);
    }

    public void logQueueSizes() {
        String s = "";
        for (int i = 0; i < threadCount; i++) {
            // Example output for three slots: "3 0 1 ".
            s += queues[i].size() + " ";
        }
        SolvaZoMain.logger.debug(s);
    }

    /**
     * Counts only queued tasks; unlike hasPendingWork, it ignores running workers.
     */
    public int queuedCount() {
        int n = 0;
        for (int i = 0; i < threadCount; i++) {
            n += queues[i].size();
        }
        return n;
    }

    public ConcurrentLinkedDeque<BackgroundTask>[] queues;
    public SwingWorker[] workers;
    private Vector<Thread> threads;
    String name;
    public final int threadCount;


    public TaskWorkerPool() {
        // Read once, so later changes to SolvaZoMain.threadCount do not resize this pool.
        threadCount = SolvaZoMain.threadCount;
        queues = new ConcurrentLinkedDeque[threadCount];
        threads = new Vector();
        workers = new SwingWorker[threadCount];
        name = "";
        SolvaZoMain.logger.debug("Launched worker with " + threadCount + " threads.");
        for (int i = 0; i < threadCount; i++) {
            // A new array holds nulls, so each slot needs its own deque before any enqueue.
            queues[i] = new ConcurrentLinkedDeque();
        }
    }
}
