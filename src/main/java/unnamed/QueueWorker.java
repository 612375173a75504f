/*
 * Background thread that feeds an IconRegistry's pending queue to the shared TaskExecutor,
 * publishing each task in the registry's current field while it runs. The loop has no exit
 * condition.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class QueueWorker extends Thread {
   public final IconRegistry queue;

   // Runs queued tasks one at a time, waiting for each to finish; sleeps while the queue is empty
   @Override
   public void run() {
      while(true) {
         if(!this.queue.pending.isEmpty()) {
            this.queue.current = this.queue.pending.poll();
            if(this.queue.current != null) {
               TaskExecutor.getInstance().submit(this.queue.current);

               try {
                  if(this.queue.current != null) {
                     // Waits at most one day; interruption, a thrown failure, a timeout or
                     // cancellation each end in cancel(true), after which the loop takes the next
                     // task.
                     this.queue.current.get(1L, TimeUnit.DAYS);
                  }
               } catch (InterruptedException e) {
                  this.queue.current.cancel(true);
               } catch (ExecutionException e) {
                  this.queue.current.cancel(true);
               } catch (TimeoutException e) {
                  this.queue.current.cancel(true);
               } catch (CancellationException e) {
                  this.queue.current.cancel(true);
               }
            }
         } else {
            try {
               // An interrupt during the sleep is swallowed, so it only shortens the wait and
               // cannot stop the thread.
               Thread.sleep(this.queue.sleepInterval);
            } catch (InterruptedException e) {
            }
         }
      }
   }

   public QueueWorker(IconRegistry queue) {
      this.queue = queue;
   }
}
