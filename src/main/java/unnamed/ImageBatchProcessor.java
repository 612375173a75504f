package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import solvazo.SolvaZoMain;
import solvazo.Messages;

import org.apache.log4j.Logger;

public class ImageBatchProcessor {
  public static int threadCount = SolvaZoMain.threadCount / 2;
  ImageCache cache = new ImageCache();
  Logger log = SolvaZoMain.logger;

  /**
   * Blends the images batch by batch and writes them into a new folder next
   * to the folder of the images
   * 
   * @param files
   *          The images that contain data to apply
   * @param opacity
   * @return the output folder, or null
   */
  public File stackImages(File[] files, int opacity) {
    CopyOnWriteArrayList<ImageRecord> batch = new CopyOnWriteArrayList<ImageRecord>();
    ImageRecord imageH = null;

    if (files == null) {
      return null;
    }

    if (files.length == 0) {
      return null;
    }

    String folderName = files[0].getParentFile().getName() + "" + StringSplitter.split(SolvaZoMain.outputSuffix, 2);
    File outDir = new File(files[0].getParentFile().getParent() + File.separator + folderName);
    if (outDir.exists()) {
      FileUtils.deleteContents(outDir);
    } else if (!outDir.mkdir()) {
      // impossible to create outDir
      log.debug(Keys.decode(""));
      return null;
    }

    // load images
    long start, end;
    start = System.currentTimeMillis();
    for (int i = 0; i < files.length; i++) {
      SolvaZoMain.mainWindow.showMessageDialog(ProgressKeys.decode(""), Messages.getString2(Keys.decode("")), i, files.length);
      ImageRecord holder = new ImageRecord(this, null, files[i], i);
      batch.add(holder);
      if (batch.size() >= threadCount || i == files.length - 1) {
        start = System.currentTimeMillis();
        runLoadTasks(batch);
        end = System.currentTimeMillis();

        imageH = blendAndSave(batch, imageH, outDir, opacity);
        for (ImageRecord p : batch) {
          p.getImage().getGraphics().dispose();
          p.getImage().flush();
        }
        batch.clear();
      }
    }
    SolvaZoMain.mainWindow.showMessageDialog(ProgressKeys.decode(""), "", 0, 0);
    return outDir;
  }

  /**
   * Shuts the thread pool down and waits until it has terminated
   * 
   * @param pool
   */
  private void shutdownAndWait(ExecutorService pool) {
    pool.shutdown(); // Disable new tasks from being submitted
    try {
      pool.awaitTermination(1, TimeUnit.MINUTES);
    } catch (InterruptedException ie) {
      pool.shutdownNow();
    }

    while (!pool.isTerminated()) {
      try {
        Thread.sleep(500);
      } catch (InterruptedException e) {
        pool.shutdownNow();
      }
    }
  }

  /**
   * Loads the images of the batch
   * 
   * @param batch
   */
  private void runLoadTasks(final CopyOnWriteArrayList<ImageRecord> batch) {
    ExecutorService pool = Executors.newFixedThreadPool(batch.size());

    for (int i = 0; i < batch.size(); i++) {
      final int index = i;
      Runnable r = new TileLoader(this, batch, index);
      pool.execute(r);
    }

    shutdownAndWait(pool);

  }

  /**
   * Blends each image over the previous one and saves it to the output folder
   * 
   * @param batch
   * @param previous
   * @param outDir
   * @return the last image of the batch
   */
  private ImageRecord blendAndSave(final CopyOnWriteArrayList<ImageRecord> batch, ImageRecord previous, File outDir, int opacity) {
    ExecutorService pool = Executors.newCachedThreadPool();
    AsyncImageWriter bd = new AsyncImageWriter(this);
    for (int i = 0; i < batch.size(); i++) {
      final ImageRecord current = batch.get(i);
      
      if (previous != null) {
        Graphics2D g2d = current.getImage().createGraphics();
        if (opacity < 1) {
          opacity = 1;
        }
        if (opacity > 95) {
          opacity = 95;
        }
        g2d.setComposite(AlphaComposite.SrcOver.derive(((float) opacity) / 100.0f));
        g2d.drawImage(previous.getImage(), 0, 0, null);
      }
      if (previous != null) {
        previous.getImage().getGraphics().dispose();
      }
  
      previous = current;
      Runnable r = new FileExportTask(this, current, bd, outDir);
      pool.execute(r);
    }
    shutdownAndWait(pool);
    // wait until all images are written
    bd.shutdown();
    return previous;
  }
}
