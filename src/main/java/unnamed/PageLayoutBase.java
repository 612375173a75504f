package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

import javax.annotation.Nonnull;

/**
 * A processing step that lays the image out on its page: it works out the part of the image that the page
 * shows (the insets to cut from each side) and the size the page has, cuts the image to that part and brings it
 * to that size. It runs on the page read in full.
 * <p>
 * The layouts name their three parts in three ways: {@link FixedPageLayout} as {@link #f}, {@link #F_6} and
 * {@link #F_3}, {@link ImageInsetsLayout} as {@link #computeInsets}, {@link #getImageSize} and
 * {@link #getInsets}, {@link ImageLayoutManager} as {@link #preferredLayoutSize} and {@link #calculateInsets}.
 * Each name passes on to the next, so a layout gives each part under any one of its names. A layout that gives
 * no insets cuts nothing; one that gives no size keeps the size of the part it cuts.
 */
public abstract class PageLayoutBase extends ImageProcessor {

    /** The scale of the pixels where the directory gives none (DNG DefaultScale): one in each direction. */
    protected static final NumberElement[] defaultScale = {new NumberElement(1, 1), new NumberElement(1, 1)};

    public PageLayoutBase() {
        super(Defaults.DEFAULT);
    }

    @Nonnull
    public static ImageLog getLog(@Nonnull final Class clazz) {
        return getLogger(clazz);
    }

    /**
     * Lays the image of the context out: works the layout out, cuts the image to the insets and brings it to
     * the size of the page.
     */
    @Override
    public void onEvent(@Nonnull final MetadataContext context) throws Exception {
        // This must run first, because getInsets and getImageSize may rely on what the layout
        // works out here.
        computeInsets(context);
        final BufferedImage image = context.getImage();
        final Insets insets = getInsets(context);
        final Dimension size = getImageSize(context);
        // Example: a 4000 by 3000 image with an inset of 10 on each side leaves 3980 by 2980.
        // Insets wider than the image give a non-positive size, and getSubimage then throws
        // RasterFormatException.
        final int width = image.getWidth() - insets.left - insets.right;
        final int height = image.getHeight() - insets.top - insets.bottom;
        // The subimage shares its raster with the source image; no pixels are copied.
        BufferedImage page = image.getSubimage(insets.left, insets.top, width, height);
        // Scales only when the size differs, so an unchanged size keeps the shared subimage
        // without resampling.
        if (width != size.width || height != size.height) {
            page = scale(page, size);
        }
        context.setImage(page);
    }

    /** Works out the layout before its size and insets are asked for, as {@link #f}. */
    public void computeInsets(@Nonnull final MetadataContext context) throws Exception {
        // Each name in the chain calls the next, so overriding one name changes the result of
        // every name before it.
        f(context);
    }

    /** Works out the layout before its size and insets are asked for: a layout that needs to does. */
    public void f(@Nonnull final MetadataContext context) throws Exception {
    }

    /** @return the size of the page, as {@link #F_6} */
    @Nonnull
    public Dimension getImageSize(@Nonnull final MetadataContext context) {
        return F_6(context);
    }

    /** @return the size of the page, as {@link #preferredLayoutSize} */
    @Nonnull
    public Dimension F_6(@Nonnull final MetadataContext context) {
        return preferredLayoutSize(context);
    }

    /** @return the size of the page: where the layout gives none, the size of the part of the image it shows */
    @Nonnull
    public Dimension preferredLayoutSize(@Nonnull final MetadataContext context) {
        final BufferedImage image = context.getImage();
        final Insets insets = getInsets(context);
        // Example: a 3000 by 2000 image with no insets gives 3000 by 2000, so no scaling follows.
        return new Dimension(image.getWidth() - insets.left - insets.right,
                image.getHeight() - insets.top - insets.bottom);
    }

    /** @return the insets to cut from the image, as {@link #F_3} */
    @Nonnull
    public Insets getInsets(@Nonnull final MetadataContext context) {
        return F_3(context);
    }

    /** @return the insets to cut from the image, as {@link #calculateInsets} */
    @Nonnull
    public Insets F_3(@Nonnull final MetadataContext context) {
        return calculateInsets(context);
    }

    /** @return the insets to cut from the image: where the layout gives none, none */
    @Nonnull
    public Insets calculateInsets(@Nonnull final MetadataContext context) {
        // No insets by default, so preferredLayoutSize gives the full image size.
        return new Insets(0, 0, 0, 0);
    }

    /**
     * @return the turn in degrees, from 0 to 359
     */
    public int getRotation(final int degrees) {
        return normalizeDegrees(degrees);
    }

    /**
     * @return the size turned by the given degrees: a quarter turn swaps width and height
     */
    @Nonnull
    public static Dimension rotate(@Nonnull final Dimension size, final int degrees) {
        // Only exactly 90 or 270 swap the sides; -90 or 450 keep the size, so pass an angle from
        // getRotation.
        if (degrees == 90 || degrees == 270) {
            return new Dimension(size.height, size.width);
        }
        // Returns a copy, so changing the result leaves the argument alone.
        return new Dimension(size);
    }

    @Nonnull
    private static BufferedImage scale(@Nonnull final BufferedImage image, @Nonnull final Dimension size) {
        // Casts to double to avoid integer division: a width going from 3980 to 1990 gives a
        // factor of 0.5.
        final AffineTransform transform = AffineTransform.getScaleInstance(
                (double) size.width / image.getWidth(), (double) size.height / image.getHeight());
        // A compatible raster keeps the source's sample layout, so the source colour model still
        // fits it.
        final WritableRaster raster = image.getRaster().createCompatibleWritableRaster(size.width, size.height);
        // Bilinear interpolation, applied from raster to raster.
        new AffineTransformOp(transform, AffineTransformOp.TYPE_BILINEAR).filter(image.getRaster(), raster);
        // Reuses the source colour model and premultiplied flag, and sets no properties.
        return new BufferedImage(image.getColorModel(), raster, image.isAlphaPremultiplied(), null);
    }
}
