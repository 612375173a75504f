package unnamed;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * A queue of background tasks that its own {@link QueueWorker} runs one at
 * a time: tasks of higher priority first, tasks of equal priority in the
 * order they were submitted.
 */
public class IconRegistry
{
   /** the priority and the submission number of each waiting task */
   private final Map<BackgroundTask, long[]> order = new WeakHashMap<BackgroundTask, long[]>();

   /**
    * Ordinary submissions are numbered 0, 1, 2 and so on. submitFirst uses -1, -2 and so on.
    */
   private long submitted = 0;

   private long submittedFirst = 0;

   /**
    * The comparator reads the order map, so a task's entry must exist before the task is added.
    */
   public final PriorityBlockingQueue<BackgroundTask> pending = new PriorityBlockingQueue<BackgroundTask>(16,
         (a, b) -> compareOrder(a, b));

   public volatile BackgroundTask current = null;

   /** milliseconds the worker sleeps while the queue is empty */
   public long sleepInterval = 100L;

   private final QueueWorker worker;

   public IconRegistry()
   {
      worker = new QueueWorker(this);
      // Daemon, so the worker does not keep the JVM running.
      worker.setDaemon(true);
      worker.start();
   }

   private int compareOrder(BackgroundTask a, BackgroundTask b)
   {
      long[] x;
      long[] y;
      synchronized (order) {
         x = order.get(a);
         y = order.get(b);
      }
      // A task with no entry compares equal to every other task.
      if (x == null || y == null)
         return 0;
      // Higher priority comes first.
      if (x[0] != y[0])
         return x[0] > y[0] ? -1 : 1;
      // A lower number comes first. For example, submits 0, 1 and 2 followed by two submitFirst
      // calls (-1, -2) run as -2, -1, 0, 1, 2.
      return Long.compare(x[1], y[1]);
   }

   private void enqueue(BackgroundTask task, int priority, long number)
   {
      synchronized (order) {
         // Submitting the same task again replaces its entry.
         order.put(task, new long[] { priority, number });
      }
      pending.add(task);
   }

   public void submit(BackgroundTask task)
   {
      submit(task, 0);
   }

   /**
    * Synchronized, so each submission gets a unique number.
    */
   public synchronized void submit(BackgroundTask task, int priority)
   {
      enqueue(task, priority, submitted++);
   }

   /**
    * Puts the task before the waiting tasks of the same priority.
    */
   public synchronized void submitFirst(BackgroundTask task, int priority)
   {
      // Each later submitFirst call gets a more negative number, so it goes before earlier ones.
      enqueue(task, priority, -(++submittedFirst));
   }

   /**
    * Drops the waiting tasks and cancels the running one; the queue takes new
    * tasks afterwards.
    */
   public synchronized void restart()
   {
      // Both are cleared under the lock that submit also takes, so no task is added between the
      // two clears.
      pending.clear();
      synchronized (order) {
         order.clear();
      }
      // current is read once, since it can change at any time.
      BackgroundTask running = current;
      if (running != null) {
         running.cancel(true);
      }
   }

   public boolean hasPending()
   {
      // True while a task waits or runs.
      return !isEmpty() || isRunning();
   }

   /**
    * @return true if no task is waiting
    */
   public boolean isEmpty()
   {
      return pending.isEmpty();
   }

   /**
    * @return the number of waiting tasks
    */
   public int size()
   {
      return pending.size();
   }

   /**
    * @return true while a task runs
    */
   public boolean isRunning()
   {
      BackgroundTask running = current;
      return running != null && !running.isDone();
   }

   /**
    * @return true if a waiting or running task has the label
    */
   public boolean contains(String label)
   {
      // current is read once into a local so the checks all see the same task.
      BackgroundTask running = current;
      if (running != null && !running.isDone() && label.equals(running.getLabel()))
         return true;
      // This is a snapshot of the queue, and it is not in priority order.
      for (Object task : pending.toArray())
         if (label.equals(((BackgroundTask) task).getLabel()))
            return true;
      return false;
   }

   /**
    * @return the waiting tasks
    */
   public Object[] getItems()
   {
      // The array is not in the order the tasks will run.
      return pending.toArray();
   }
}
