/*
 * Named integer sizes with shared constants for 256, 4096 and -1. forSize returns the shared
 * constant for those three values, so identity comparison works only for them.
 */
package unnamed;

import com.twelvemonkeys.image.AbstractImageSource;

public class PaletteSize extends LabeledValue2 {

    public static final PaletteSize SIZE_256 = new PaletteSize(256, AbstractImageSource.F(""));
    public static final PaletteSize SIZE_4096 = new PaletteSize(4096, ConfigBlock.unscramble(""));
    public static final PaletteSize SIZE_UNLIMITED = new PaletteSize(-1, AbstractImageSource.F(""));

    private PaletteSize(int[] values, String external) {
        super(values, external);
    }

    private PaletteSize(int ints, String external) {
        super(ints, external);
    }

    public static PaletteSize forSize(int size) {
        if (intsEqual(size, 256)) {
            return SIZE_256;
        } else if (intsEqual(size, 4096)) {
            return SIZE_4096;
        }
        else if (intsEqual(size, -1)) {
            return SIZE_UNLIMITED;
        }
        else {
            // Any other size gets a new instance on every call, so two calls with, say, 1024
            // return distinct objects.
            final PaletteSize ret = new PaletteSize(size, ConfigBlock.unscramble(""));
            return ret;
        }
    }
}
