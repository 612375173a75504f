/*
 * A pooled Runnable that runs one chunk of work on per-worker data held by its WorkerPool. It then
 * puts itself back onto the pool's stack for its slot.
 */
package unnamed;

/**
 * One slot in a WorkerPool.
 */
public class PooledWorkerTask implements Runnable
{
    public boolean enabled;

    /**
     * These public fields, together with slotIndex, outputSink, enabled and batchSize, must be set
     * before run, because they are read straight into the work call.
     */
    public int chunkOffset, chunkSize;
    public int slotIndex;
    public OutputSink outputSink;

    private long[] samples;
    private final int workerId;

    private final WorkerPool pool;

    public PooledWorkerTask(WorkerPool workerPool, int id)
    {
        this.pool = workerPool;
        this.workerId = id;
    }

    public int getWorkerId()
    {
        return workerId;
    }

    public synchronized long getElapsed(int n)
    {
        return 0;
    }

    public void run()
    {
        try
        {
            long start = 0;
            // Each argument taken from the pool is the entry at workerId in one of the pool's
            // per-worker arrays. A task therefore works only on its own worker's share of the pool
            // data.
            WorkerPool.l(slotIndex,     outputSink,
                          WorkerPool.F_9(pool)[workerId],
                          WorkerPool.F_13(pool)[workerId],
                          WorkerPool.F_12(pool)[workerId],
                          WorkerPool.F_8(pool)[workerId],
                          WorkerPool.h(pool)[workerId],
                          WorkerPool.F_11(pool)[workerId],
                          WorkerPool.f(pool)[workerId],
                          WorkerPool.F_6(pool)[workerId],
                          WorkerPool.F_7(pool)[workerId],
                          WorkerPool.l(pool)[workerId],
                          batchSize,
                          enabled,
                          chunkOffset,
                          chunkSize
            );
        }
        finally
        {
            // Returning to the stack happens in finally, so the task goes back to its slot's stack
            // even when the work throws. The stack used is chosen by slotIndex, not workerId.
            WorkerPool.F(pool)[slotIndex].push(this);
        }
    }

    public int batchSize;
}
