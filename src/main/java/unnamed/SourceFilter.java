package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

/**
 * A step that gives the size an image is to have and the insets that centre it in the source image
 * ({@link ImageLayout}). The TIFF reader also fills it as a description of the image it reads
 * ({@link TiffImageReader#applyImageMetadata}): size, bands, colour type, tiling and the profile data.
 */
public abstract class SourceFilter extends ImageProcessor {

    /**
     * The image description the TIFF reader fills; the setters store values as given, with no
     * range checks.
     */
    private int width;
    private int height;
    private int numBands;
    private int code;
    private int tileWidth;
    private int tileHeight;
    private int tilesAcross;
    private int tilesDown;
    /**
     * Dimension and arrays are kept by reference, so later changes by the caller show here.
     */
    private Dimension pixelSize;
    private int[] bitsPerSample;
    private long[] tileOffsets;
    /**
     * Profile blocks stay in the order added; duplicates are kept and this class never removes
     * any.
     */
    private final List<byte[]> properties = new ArrayList<>();

    public SourceFilter() {
        super(Defaults.DEFAULT);
    }

    /**
     * Gives other classes the inherited getLogger for any class.
     */
    public static ImageLog createLog(Class<?> clazz) {
        return getLogger(clazz);
    }

    /**
     * @return the size the image is to have
     */
    public abstract Dimension getPreferredSize(MetadataContext context);

    /**
     * @return the insets that centre an image of the preferred size in the source image
     */
    public abstract Insets getInsets(MetadataContext context);

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setNumBands(int numBands) {
        this.numBands = numBands;
    }

    /** Sets the colour type (the photometric interpretation). */
    public void setCode(int code) {
        this.code = code;
    }

    public void setTileWidth(int tileWidth) {
        this.tileWidth = tileWidth;
    }

    public void setTileHeight(int tileHeight) {
        this.tileHeight = tileHeight;
    }

    public void setTilesAcross(int tilesAcross) {
        this.tilesAcross = tilesAcross;
    }

    public void setTilesDown(int tilesDown) {
        this.tilesDown = tilesDown;
    }

    /** Takes the size in pixels that the EXIF data gives. */
    public void apply(Dimension pixelSize) {
        this.pixelSize = pixelSize;
    }

    /** Takes the bits of each sample. */
    public void apply(int[] bitsPerSample) {
        this.bitsPerSample = bitsPerSample;
    }

    /** Takes the offsets of the tiles. */
    public void apply(long[] tileOffsets) {
        this.tileOffsets = tileOffsets;
    }

    /** Adds a block of profile data (colour profile, XMP). */
    public void addProperty(byte[] property) {
        properties.add(property);
    }
}
