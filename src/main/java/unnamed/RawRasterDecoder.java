/*
 * Reads 16-bit big-endian samples from an image stream into an interleaved three-plane ushort
 * raster, one row at a time. Each sample goes to a slot chosen by the row and column parity
 * through channelOffsets. The mode given to setMode configures the stream adapter's decoder before
 * any rows are read.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

public class RawRasterDecoder extends ImageRasterDecoder {

    private int mode;
    
    @Override
    public void decodePixels(ImageStream stream, WritableRaster raster, BaseImageReader reader) throws IOException {
        DataBufferUShort dataBuffer = (DataBufferUShort) raster.getDataBuffer();
        short[] data = dataBuffer.getData();
        int col, row;
        int pos = 0;
        int width = raster.getWidth();
        int height = raster.getHeight();
        int planes = 3;

        stream.seek(imageOffset);
        stream.setByteOrder(ByteOrder.BIG_ENDIAN);
        ((ImageInputAdapter) stream).initDecoder(mode);
        
        // Each row buffers width*2 bytes, two per sample, and calls resetToStream before the next
        // row.
        for (row = 0; row < height; row++) {
            ((ImageInputAdapter) stream).fillBuffer(width * 2);
            for (col = 0; col < width; col++) {
                // c runs from 0 to 3: even row and even column gives 0, even row and odd column 1,
                // odd row and even column 2, odd row and odd column 3.
                int c = 2 * (row & 1) + (col & 1);
                data[pos + channelOffsets[c]] = stream.readShort();
                // Each pixel owns three consecutive shorts, and only the slot selected by c is
                // written.
                pos += planes;
            }
            // Progress counts rows started, so the last report is (height-1)/height*100 rather
            // than 100.
            reader.processImageProgress(100f * row / height);
            ((ImageInputAdapter) stream).resetToStream();
        }
    }
    
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean usesAlternateLayout() {
        return false;
    }
    
}
