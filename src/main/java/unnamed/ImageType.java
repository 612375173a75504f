/*
 * Image kinds as labelled integers; valueOf reuses the three constants and builds a new instance
 * for any other value.
 */
package unnamed;

public class ImageType extends LabeledValue2
{
    public static final ImageType MINIMUM = new ImageType(1, "");

    public static final ImageType SMALL = new ImageType(2, LabelText.decode(""));
    
    public static final ImageType MAXIMUM = new ImageType(0xffff, CountdownTimer.decode(""));

    private ImageType(final int value, final String label) {
        super(value, label);
    }

    public static ImageType valueOf(final int value) {
        if (value == 1) {
            return ImageType.MINIMUM;
        }
        if (value == 2) {
            return ImageType.SMALL;
        }
        // An argument of -1 yields MAXIMUM, whose stored value is 0xffff; passing 0xffff itself
        // falls through to a new instance.
        if (value == -1) {
            return ImageType.MAXIMUM;
        }
        return new ImageType(value, LabelText.decode(""));
    }
}
