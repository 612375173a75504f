package unnamed;

import java.awt.image.BufferedImage;

/**
 * What the steps of a metadata processor list ({@link BaseProcessorList}) work on: the image being read
 * (none while only the metadata is processed), its metadata and the read parameters, and the values the
 * steps find (position, range, black level and channel scales, the rotation the image needs, the low, middle
 * and high levels) or read (the model and component data). The steps name the metadata in several ways
 * (metadata, reader, tree, entry, current entry), as the tree of the file read is all of these.
 */
public class MetadataContext {

    private BufferedImage image;
    private final Metadata2 metadata;
    private final ObjectReadParam param;

    private double x;
    private double y;
    private double z;
    private double minimum;
    private double maximum;
    private double scale;
    private int blackLevel;
    private double redScale;
    private double greenScale;
    private double blueScale;

    private double low;
    private double mid;
    private double high;

    private int[] sizes;
    private String name;
    private double dx;
    private double dy;
    private double dz;
    private double offset;
    private SpacePosition position;
    private double rotation;

    private int[] ids;
    private double centreX;
    private double centreY;
    private double innerRadius;
    private double outerRadius;
    private ComponentStyle styling;
    private ComponentStyle settings;

    /**
     * The image may be null while only metadata is processed; metadata and param stay fixed for
     * the context's life.
     */
    public MetadataContext(BufferedImage image, Metadata2 metadata, ObjectReadParam param) {
        this.image = image;
        this.metadata = metadata;
        this.param = param;
    }

    public BufferedImage getImage() {
        return image;
    }

    public void setImage(BufferedImage image) {
        this.image = image;
    }

    public Metadata2 getMetadata() {
        return metadata;
    }

    /** @return the metadata, as {@link ImageInsetsLayout} names it */
    public Metadata2 getReader() {
        return metadata;
    }

    /** @return the metadata, as {@link ImageLayoutManager} names it */
    public Metadata2 getTree() {
        return metadata;
    }

    /** @return the metadata, as {@link ImageMetric} names it */
    public Metadata2 getEntry() {
        return metadata;
    }

    /** @return the metadata, as {@link RecordRenderer} names it */
    public Metadata2 getCurrentEntry() {
        return metadata;
    }

    /** @return the image, as {@link FixedPageLayout} names it */
    public BufferedImage F_3() {
        return image;
    }

    /**
     * Sets the rotation in degrees that the image needs ({@link OrientationCorrector}).
     */
    public void setRotation(int rotation) {
        // Kept as a double so getRotation can return it; getOrientation casts back and gets the
        // same int, since only ints are stored.
        this.rotation = rotation;
    }

    /**
     * @return the rotation in degrees that the image needs, as {@link #setRotation} set it
     */
    public int getOrientation() {
        return (int) rotation;
    }

    /**
     * @return the metadata, for the steps that read it as a holder of metrics
     */
    public Object getMetrics() {
        // Typed as Object, so callers cast the metadata to the type they expect.
        return metadata;
    }

    /**
     * @return the read parameters, which name the operation asked for
     */
    public Object getOperation() {
        // Typed as Object; callers cast the read parameters themselves.
        return param;
    }

    /**
     * @return the object of the given type that the read parameters hand out
     */
    public <T> T getDirectory(Class<T> type) {
        // param.adapt decides what comes back; nothing is checked or cached here, and a null param
        // throws NullPointerException.
        return param.adapt(type);
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public void setMaximum(double maximum) {
        this.maximum = maximum;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setBlackLevel(int blackLevel) {
        this.blackLevel = blackLevel;
    }

    public void setRedScale(double redScale) {
        this.redScale = redScale;
    }

    public void setGreenScale(double greenScale) {
        this.greenScale = greenScale;
    }

    public void setBlueScale(double blueScale) {
        this.blueScale = blueScale;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public void setMid(double mid) {
        this.mid = mid;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public int[] getSizes() {
        return sizes;
    }

    public String getName() {
        return name;
    }

    public double getDx() {
        return dx;
    }

    public double getDy() {
        return dy;
    }

    public double getDz() {
        return dz;
    }

    public double getOffset() {
        return offset;
    }

    public SpacePosition getPosition() {
        return position;
    }

    public double getRotation() {
        return rotation;
    }

    public int[] getIds() {
        return ids;
    }

    public double getCentreX() {
        return centreX;
    }

    public double getCentreY() {
        return centreY;
    }

    public double getInnerRadius() {
        return innerRadius;
    }

    public double getOuterRadius() {
        return outerRadius;
    }

    public ComponentStyle getStyling() {
        return styling;
    }

    public ComponentStyle getSettings() {
        return settings;
    }
}
