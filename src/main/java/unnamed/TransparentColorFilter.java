/*
 * Makes one colour transparent. The constructor reads red, green and blue values from the option
 * data and packs their low bytes into a 24-bit key. applyTransparency returns 0 for any pixel
 * whose low 24 bits equal that key and returns other pixels unchanged.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class TransparentColorFilter extends DecodeOptions
{
    private final int red;
    private final int green;
    private final int blue;
    private final int key;


    public TransparentColorFilter(final byte[] data) throws LookupException, IOException
    {
        super(data);
        final ByteArrayInputStream bin = new ByteArrayInputStream(data);
        final int red2 = this.readComponent(FilterText.decodeText(""), bin, FilterLabels.decode(""));
        this.red = red2;
        final int green2 = this.readComponent(FilterText.decodeText(""), bin, FilterLabels.decode(""));
        this.green = green2;
        final int blue2 = this.readComponent(FilterText.decodeText(""), bin, FilterLabels.decode(""));
        this.blue = blue2;
        // For example, red 255, green 128 and blue 0 pack to 0xFF8000.
        this.key = (0xFF & red2) << 16 | (0xFF & green2) << 8 | (0xFF & blue2) << 0;
    }


    @Override
    public int applyTransparency(final int pixel, final int depth) throws LookupException, IOException
    {
        // Alpha is masked off, so 0x80FF8000 and 0xFFFF8000 both match that key; the depth
        // argument is not used.
        if ((0xFFFFFF & pixel) == this.key)
        {
            return 0;
        }
        return pixel;
    }
}
