/*
 * Loads the images and icons the user interface draws from class-path resources, each scaled
 * through the shared UiScale instance to a pixel size given per call (15, 16, 20, 24 or 30), or
 * with no size for one image. Resource paths are not literals; they come from StringDecoder.decode
 * or Spline.decodeText, and the two alternate from one load to the next. The results land in
 * public fields that other classes read directly, so all the loading happens up front while the
 * constructor runs. As its last step, the constructor turns one more resource into a plain File in
 * tempFile, either by copying it to a temporary file or by using its own location.
 */
package solvazo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Date;

import javax.swing.ImageIcon;

import unnamed.StringDecoder;
import unnamed.Spline;

/**
 * Exposes its resources only as public fields with no accessors. Every new instance repeats all of
 * the loading and the temp-file step, so one instance is meant to be built and then shared.
 */
public class IconLoader {
  /**
   * The number after Px in each field name matches the size argument the constructor passes for
   * that field, so icon20Px01 is loaded at 20 and icon16Px03 at 16. Each ImageIcon field wraps the
   * BufferedImage that UiScale.loadImage returns.
   */
  public ImageIcon icon20Px01 = null;

  public ImageIcon icon20Px02 = null;

  public ImageIcon icon20Px03 = null;

  public ImageIcon icon20Px04 = null;

  public ImageIcon icon20Px05 = null;

  public ImageIcon icon20Px06 = null;

  public ImageIcon icon20Px07 = null;

  public ImageIcon icon20Px08 = null;

  public ImageIcon icon20Px09 = null;

  public ImageIcon icon20Px10 = null;

  public ImageIcon icon20Px11 = null;

  public ImageIcon icon20Px12 = null;

  public ImageIcon icon20Px13 = null;

  public ImageIcon icon20Px14 = null;

  /**
   * Kept as a raw BufferedImage rather than wrapped in an ImageIcon, and it is the only resource
   * loaded at size 30.
   */
  public BufferedImage image30Px01 = null;

  public ImageIcon icon16Px01 = null;

  public ImageIcon icon16Px02 = null;

  public ImageIcon icon16Px03 = null;

  public ImageIcon icon16Px04 = null;

  /**
   * The digits in the image24Px field names follow neither declaration order nor load order;
   * image24Px15, for example, loads between image24Px10 and image24Px12. Match these fields to
   * their load calls by name.
   */
  public BufferedImage image24Px04 = null;

  /**
   * Holds the file form of the resource resolved at the end of the constructor: a temporary copy
   * that is deleted on exit, or the resource's own path. If an IOException stops the copy,
   * tempFile is null when createTempFile itself failed, and otherwise points at a file that was
   * only partly written.
   */
  public File tempFile = null;

  public BufferedImage image24Px01 = null;

  public BufferedImage image24Px02 = null;

  public BufferedImage image24Px03 = null;

  public BufferedImage image24Px05 = null;

  public BufferedImage image24Px06 = null;

  public BufferedImage image24Px07 = null;

  public BufferedImage image24Px08 = null;

  public BufferedImage image24Px09 = null;

  public BufferedImage image24Px10 = null;

  public BufferedImage image24Px15 = null;

  public BufferedImage image24Px12 = null;

  public BufferedImage image24Px13 = null;

  public BufferedImage image24Px11 = null;

  public BufferedImage image24Px14 = null;

  public BufferedImage image24Px17 = null;

  public BufferedImage image24Px18 = null;

  public BufferedImage image24Px19 = null;

  public BufferedImage image24Px20 = null;

  public BufferedImage image24Px21 = null;

  /**
   * Loaded at 24 from its own decoded path, separate from image24Px06's.
   */
  public BufferedImage image24Px06Alt = null;

  public BufferedImage image20Px01 = null;

  public BufferedImage image20Px02 = null;

  public BufferedImage image20Px03 = null;

  /**
   * Loaded through the loadImage overload that takes no size, so its dimensions are whatever that
   * overload produces.
   */
  public BufferedImage imageNoSize01 = null;

  /**
   * This is the only resource scaled to 15 pixels.
   */
  public ImageIcon icon15Px01 = null;

  public ImageIcon icon20Px15 = null;

  public ImageIcon icon20Px16 = null;

  public ImageIcon icon20Px17 = null;

  public ImageIcon icon20Px18 = null;

  public ImageIcon icon20Px19 = null;

  public ImageIcon icon20Px20 = null;

  public ImageIcon icon20Px21 = null;

  public ImageIcon icon20Px22 = null;

  public ImageIcon icon20Px23 = null;

  public ImageIcon icon20Px24 = null;

  public ImageIcon icon20Px25 = null;

  public ImageIcon icon20Px26 = null;

  public ImageIcon icon20Px27 = null;

  public ImageIcon icon20Px28 = null;

  public ImageIcon icon20Px29 = null;

  public ImageIcon icon20Px30 = null;

  public ImageIcon icon20Px31 = null;

  public ImageIcon icon20Px32 = null;

  public ImageIcon icon20Px33 = null;

  public ImageIcon icon20Px34 = null;

  public ImageIcon icon20Px35 = null;

  public ImageIcon icon20Px36 = null;

  public ImageIcon icon20Px37 = null;

  public ImageIcon icon20Px38 = null;

  public ImageIcon icon20Px39 = null;

  public ImageIcon icon20Px40 = null;

  public ImageIcon icon20Px41 = null;

  public ImageIcon icon20Px42 = null;

  public ImageIcon icon20Px43 = null;

  public ImageIcon icon20Px44 = null;

  public ImageIcon icon20Px45 = null;

  public ImageIcon icon20Px46 = null;

  public ImageIcon icon16Px05 = null;

  public ImageIcon icon16Px06 = null;

  public ImageIcon icon16Px07 = null;

  public ImageIcon icon16Px08 = null;

  /**
   * These four fields form enabled and disabled pairs for left, right, decrease and increase. Each
   * member of a pair is a separately loaded 16-pixel resource.
   */
  public ImageIcon leftArrowIcon = null;

  public ImageIcon leftArrowDisabledIcon = null;

  public ImageIcon rightArrowIcon = null;

  public ImageIcon rightArrowDisabledIcon = null;

  public ImageIcon decreaseIcon = null;

  public ImageIcon decreaseDisabledIcon = null;

  public ImageIcon increaseIcon = null;

  public ImageIcon increaseDisabledIcon = null;

  /** shown on the delete button while the window is set up again (TimelapseReloadWorker) */
  public ImageIcon busyIcon = null;

  /** the icon of the file handle's row, enabled and disabled (ThumbnailCellRenderer) */
  public BufferedImage listIcon = null;

  /**
   * Loaded at 16 like listIcon, but from a second decoded path.
   */
  public BufferedImage listIconDisabled = null;

  /**
   * Each load decodes a path and resolves it with getClass().getResource, which is relative to
   * this class's package unless the path starts with a slash. The URL then goes to
   * UiScale.loadImage along with the target size. None of the loads depends on another, and all of
   * them finish before the temp-file step begins.
   */
  public IconLoader() {
    // For example, this call decodes a path, resolves it to a URL and asks UiScale for a 20-pixel
    // image, which then becomes an ImageIcon.
    this.icon20Px01 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px02 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px03 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px04 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px05 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px06 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px07 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px08 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px09 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px10 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px11 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px12 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px13 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px14 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    // Assigned directly, without an ImageIcon, to match the BufferedImage type of the field.
    this.image30Px01 = UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 30);
    this.icon16Px01 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 16));
    this.icon16Px02 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 16));
    this.icon16Px03 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 16));
    this.icon16Px04 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 16));
    // This load passes no size argument.
    this.imageNoSize01 = UiScale.getInstance().loadImage(getClass()
        .getResource(Spline.decodeText("")));
    this.image24Px01 = UiScale.getInstance().loadImage(getClass()
        .getResource(StringDecoder.decode("")), 24);
    this.image24Px02 = UiScale.getInstance().loadImage(getClass()
        .getResource(Spline.decodeText("")), 24);
    this.image24Px03 = UiScale.getInstance().loadImage(getClass()
        .getResource(StringDecoder.decode("")), 24);
    this.image24Px04 = UiScale.getInstance().loadImage(getClass()
        .getResource(Spline.decodeText("")), 24);
    this.image24Px05 = UiScale.getInstance().loadImage(getClass()
        .getResource(StringDecoder.decode("")), 24);
    this.image24Px06 = UiScale.getInstance().loadImage(getClass()
        .getResource(Spline.decodeText("")), 24);
    this.image24Px07 = UiScale.getInstance().loadImage(getClass()
        .getResource(StringDecoder.decode("")), 24);
    this.image24Px08 = UiScale.getInstance().loadImage(getClass()
        .getResource(Spline.decodeText("")), 24);
    this.image24Px09 = UiScale.getInstance().loadImage(getClass()
        .getResource(StringDecoder.decode("")), 24);
    this.image24Px10 = UiScale.getInstance().loadImage(getClass()
        .getResource(Spline.decodeText("")), 24);
    this.image24Px15 = UiScale.getInstance().loadImage(getClass()
        .getResource(StringDecoder.decode("")), 24);
    this.image24Px12 = UiScale.getInstance().loadImage(getClass()
        .getResource(Spline.decodeText("")), 24);
    this.image24Px13 = UiScale.getInstance().loadImage(getClass()
        .getResource(StringDecoder.decode("")), 24);
    this.image24Px11 = UiScale.getInstance().loadImage(getClass()
        .getResource(Spline.decodeText("")), 24);
    this.image24Px14 = UiScale.getInstance().loadImage(getClass()
        .getResource(StringDecoder.decode("")), 24);
    this.image24Px17 = UiScale.getInstance().loadImage(getClass()
        .getResource(Spline.decodeText("")), 24);
    this.image24Px18 = UiScale.getInstance().loadImage(getClass()
        .getResource(StringDecoder.decode("")), 24);
    this.image24Px19 = UiScale.getInstance().loadImage(getClass()
        .getResource(Spline.decodeText("")), 24);
    this.image24Px20 = UiScale.getInstance().loadImage(getClass()
        .getResource(StringDecoder.decode("")), 24);
    this.image24Px21 = UiScale.getInstance().loadImage(getClass()
        .getResource(Spline.decodeText("")), 24);
    // This is a distinct resource from the one behind image24Px06, although it uses the same size.
    this.image24Px06Alt = UiScale.getInstance().loadImage(getClass()
        .getResource(StringDecoder.decode("")), 24);
    this.image20Px01 = UiScale.getInstance().loadImage(getClass()
        .getResource(Spline.decodeText("")), 20);
    this.image20Px02 = UiScale.getInstance().loadImage(getClass()
        .getResource(StringDecoder.decode("")), 20);
    this.image20Px03 = UiScale.getInstance().loadImage(getClass()
        .getResource(Spline.decodeText("")), 20);
    // Loaded at 15 pixels.
    this.icon15Px01 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 15));
    this.icon20Px15 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px16 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px17 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px18 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px19 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px20 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px21 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px22 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px23 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px24 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px25 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px26 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px27 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px28 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px29 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px30 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px31 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px32 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px33 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px34 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px35 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px36 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px37 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px38 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px39 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px40 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px41 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px42 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px43 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px44 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon20Px45 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 20));
    this.icon20Px46 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    this.icon16Px05 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 16));
    this.icon16Px06 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 16));
    this.icon16Px07 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 16));
    this.icon16Px08 = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 16));
    // The enabled and disabled variants alternate here and use the same 16-pixel size, so the
    // images in each pair line up when one is swapped for the other.
    this.leftArrowIcon = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 16));
    this.leftArrowDisabledIcon = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 16));
    this.rightArrowIcon = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 16));
    this.rightArrowDisabledIcon = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 16));
    this.decreaseIcon = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 16));
    this.decreaseDisabledIcon = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 16));
    this.increaseIcon = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 16));
    this.increaseDisabledIcon = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(Spline.decodeText("")), 16));
    // Loaded at the same size of 20 as the icon20Px group.
    this.busyIcon = new ImageIcon(
        UiScale.getInstance().loadImage(getClass().getResource(StringDecoder.decode("")), 20));
    // Both list images stay BufferedImage, unlike the neighbouring ImageIcon fields.
    this.listIcon = UiScale.getInstance().loadImage(getClass()
        .getResource(Spline.decodeText("")), 16);
    this.listIconDisabled = UiScale.getInstance().loadImage(getClass()
        .getResource(StringDecoder.decode("")), 16);
    // Decoded once and reused, so the URL check and the stream read below both refer to the same
    // resource.
    String resourcePath = Spline.decodeText("");
    // Resolved through MainFrame.class rather than getClass(), so a relative path is looked up in
    // MainFrame's package, solvazo.
    URL url = MainFrame.class.getResource(resourcePath);
    // Copy the resource into a temporary file when its URL has the given prefix, otherwise use it in place
    if (url.toString().startsWith(StringDecoder.decode(""))) {
      // The copy branch. If an IOException occurs anywhere in it, the code jumps straight to the
      // catch block.
      try {
        // In this branch the resource is read as a stream instead of through url.getFile(),
        // because its URL is not used as a file path here.
        InputStream str = MainFrame.class.getResourceAsStream(resourcePath);
        // The prefix is the current time in milliseconds written as digits, which easily meets the
        // three-character minimum that File.createTempFile requires. createTempFile also adds its
        // own unique part, so two instances created within the same millisecond still get
        // different files.
        this.tempFile = File.createTempFile("" + (new Date()).getTime(), Spline.decodeText(""));
        OutputStream out = new FileOutputStream(this.tempFile);
        // Copies in 1024-byte chunks until read returns -1. Each write uses only the count that
        // was actually read, so a 2500-byte resource is written as 1024, 1024 and then 452 bytes,
        // and no stale buffer bytes are written.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = str.read(buffer)) != -1)
          out.write(buffer, 0, read); 
        out.flush();
        out.close();
        str.close();
        // The temporary copy is deleted when the JVM shuts down normally. This is registered only
        // in the copy branch, because the else branch points at the resource itself.
        this.tempFile.deleteOnExit();
      } catch (IOException e) {
        // The stack trace is printed and construction still completes, since every image above has
        // already been loaded.
        e.printStackTrace();
      } 
    } else {
      // Uses the path part of the resource URL as the file. No copy is made, and nothing is
      // scheduled for deletion.
      this.tempFile = new File(url.getFile());
    } 
  }
}
