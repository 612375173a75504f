package unnamed;

/**
 * One colour of an image (an ARGB value split in its channels) and how many pixels have it.
 */
public class ColorCount {
    public final int alpha;
    public final int red;
    public final int green;
    public final int blue;
    public final int count;

    public ColorCount(int argb, int count) {
        // The shift keeps the sign, so the mask drops the extended bits: 0xFF112233 gives alpha
        // 255.
        this.alpha = 0xff & (argb >> 24);
        this.red = 0xff & (argb >> 16);
        this.green = 0xff & (argb >> 8);
        this.blue = 0xff & argb;
        this.count = count;
    }
}
