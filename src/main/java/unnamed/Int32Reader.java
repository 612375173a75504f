/*
 * Turns one 8-bit gray sample into an opaque ARGB int, either from a raw byte stream (readRgb) or
 * from a text token (parseRgb). The other methods report a one-component, 8-bit grayscale reader
 * with type code 2. Both paths put the same sample in red, green and blue under a 0xFF alpha, so a
 * sample of 0x40 becomes 0xFF404040.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class Int32Reader extends PixelReader
{
    private final int size;
    
    public Int32Reader(final int column, final int dataType, final boolean signed, final int size) {
        super(column, dataType, signed);
        this.size = size;
    }
    
    // One gray sample, copied into the red, green and blue bytes of an opaque ARGB value.
    public int readRgb(final InputStream inputStream) throws IOException {
        final int read = inputStream.read();
        // read() returns -1 at end of stream, so each value from 0 to 255 is a sample and the end
        // of stream falls through to the IOException.
        if (read >= 0) {
            return ((0xFF & 0xFF) << 24 | (0xFF & read) << 16 | (0xFF & read) << 8 | (0xFF & read) << 0);
        }
        throw new IOException(Adjustment.decode(""));
    }
    
    @Override
    public int getTypeCode() {
        return 2;
    }
    
    @Override
    public int getBitDepth() {
        return 8;
    }
    
    @Override
    public String getTypeDescription() {
        return NameDecoder.decode("");
    }
    
    @Override
    public String getFormatName() {
        return Adjustment.decode("");
    }
    
    @Override
    public int getComponentCount() {
        return 1;
    }
    
    @Override
    public int parseRgb(final TokenReader tokenReader) throws IOException {
        // Throws NumberFormatException for a non-integer token. The masks below keep only the low
        // 8 bits, so "300" gives 300 & 0xFF = 44, i.e. 0xFF2C2C2C, and "-1" gives 0xFFFFFFFF.
        final int int1 = Integer.parseInt(tokenReader.nextToken());
        return ((0xFF & 0xFF) << 24 | (0xFF & int1) << 16 | (0xFF & int1) << 8 | (0xFF & int1) << 0);
    }
    
    @Override
    public ColorType getColorType() {
        return ColorType.GRAYSCALE;
    }
}
