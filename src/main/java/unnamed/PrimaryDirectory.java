package unnamed;

/**
 * The maker-note directory that {@link PrimaryImageInfo} reads the image size from: the sensor
 * information, whose values 1 and 2 are the width and height.
 */
public class PrimaryDirectory extends ExifDirectory {

    private static final long serialVersionUID = 1L;

    public IndexedValues3 getImageSize() {
        // A new wrapper is made on each call, over the directory's flag array.
        return new IndexedValues3(getFlagArray());
    }
}
