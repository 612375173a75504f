/*
 * Runs image writes on one background thread: writeAsync packs the image, file and a type name
 * into a WriteTask and queues it, while shutdown refuses new tasks and blocks until queued ones
 * end.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class AsyncImageWriter {
    private ExecutorService executor;
   public final ImageBatchProcessor processor;

    public void shutdown() {
        executor.shutdown();
        try {
            executor.awaitTermination(1, TimeUnit.DAYS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public AsyncImageWriter(ImageBatchProcessor parent) {
        this.processor = parent;
        // A pool of one thread runs queued writes one at a time, in the order they were submitted.
        executor = Executors.newFixedThreadPool(1);
    }

    public void writeAsync(BufferedImage img, File f) throws IOException {
        String type = StringTable.decode("");
        if (FileUtils.getFileExtension(f).startsWith("")) {
            type = StringPool.decode("");
        }
        Runnable r = new WriteTask(this, f, img, type);
        executor.submit(r);
    }

}
