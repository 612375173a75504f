/*
 * Reads packed image samples from an ImageStream into a three-band, unsigned 16-bit interleaved
 * raster. Callers set width, height, bits per sample, plane index and a repeat period or lookup
 * table, then call readRaster, which builds the raster with createRaster and passes it to
 * decodePixels. decodePixels picks one of three row readers, depending on whether channelOffsets
 * is set and whether samples are 16 bits. Each reader positions the stream through seekRow, places
 * rows via mapInterlacedRow and reports progress to the reader.
 */
package unnamed;

import com.twelvemonkeys.image.InverseColorMapIndexColorModel;

import java.awt.image.DataBuffer;
import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class ImageRasterDecoder {
    private static final ImageLog logger;
    private static final String className = ImageRasterDecoder.class.getName();
    public static final int PIXEL_NONE = 0;
    public static final int PIXEL_CHUNKY = 1;
    public static final int PIXEL_PLANAR = 2;

    public int planeIndex = -1;
    /**
     * Four band indexes forming a 2x2 pattern, the first pair for even rows and the second for odd
     * rows; when null, decodePixels uses readPlainRows at every depth.
     */
    public int[] channelOffsets;
    public int bitsPerSample = -1;
    public int repeatPeriod = -1;
    public long imageOffset;
    public ByteOrder byteOrder;
    public int rowStep;
    public int padding;
    public int sampleGap;
    public int stride;

    public int[] lookupTable;
    public int[] remapTable;

    private int height;
    private int width;

    public boolean usesAlternateLayout() {
        return false;
    }

    public void setChannelOffsetsFromBytes(@Nonnull byte[] channelOffsetsBytes) {
        int idx = channelOffsetsBytes.length;
        if (idx != 4 && idx != 8) {
            throw new IllegalArgumentException(ValueStrings.unscramble(""));
        }
        channelOffsets = new int[4];
        // An 8-byte array contributes only its last four bytes.
        idx = idx == 4 ? 0 : 4;
        int i8 = 0;

        while (i8 < channelOffsets.length) {
            int index = channelOffsetsBytes[i8 + idx];
            // Values above 3 are reduced by 3 until at most 3, so 4 becomes 1 and 6 becomes 3;
            // values of 3 or less, including negative bytes, are kept.
            while (index > 3) {
                index -= 3;
            }
            channelOffsets[i8] = index;
            ++i8;
        }
    }

    public void decodePixels(@Nonnull ImageStream iis, @Nonnull WritableRaster raster, @Nonnull BaseImageReader reader) throws IOException {
        if (bitsPerSample == 16) {
            if (channelOffsets != null) {
                readSixteenBitRows(iis, raster, reader);
            } else {
                readPlainRows(iis, raster, reader);
            }
        } else if (channelOffsets != null) {
            readOffsetRows(iis, raster, reader);
        } else {
            readPlainRows(iis, raster, reader);
        }

    }

    /**
     * readRaster calls this only when usesAlternateLayout returns true, which it never does in
     * this class.
     */
    public void decodeAlternate(@Nonnull ImageStream iis, @Nonnull WritableRaster raster, @Nonnull BaseImageReader reader) throws IOException {

    }

    public void setRowStep(@Nonnegative int rs) {
        rowStep = rs;
    }

    /**
     * Bits to discard before each column; zero means samples are packed with no gap.
     */
    @Nonnegative
    public int computeRowOffset(@Nonnegative int row) {
        return 0;
    }

    public void setStride(@Nonnegative int stride) {
        this.stride = stride;
    }

    /**
     * Maps a decode-order row to its raster row; the identity stores rows in stream order.
     */
    @Nonnegative
    public int mapInterlacedRow(@Nonnegative int rowIdx, @Nonnegative int rowCt) {
        return rowIdx;
    }

    public void setHeight(@Nonnegative int height) {
        this.height = height;
    }

    public void seekRow(@Nonnull ImageStream iis, @Nonnull WritableRaster raster, @Nonnegative int bitsPerTrip) {
        // The cast needs an unsigned-short buffer, which createRaster provides; any other raster
        // throws ClassCastException.
        DataBufferUShort buffer = (DataBufferUShort) raster.getDataBuffer();
        int bitsPerElement = DataBuffer.getDataTypeSize(buffer.getDataType());
        if (usesAlternateLayout()) {
            iis.readRange(-1, 0);
        } else if (bitsPerTrip == 12 && repeatPeriod % height == 0) {
            iis.readRange(12, repeatPeriod / height);
        } else if (bitsPerTrip == 16) {
            // With 16-bit buffer elements this reduces to width, e.g. 4000 for a 4000-pixel row.
            iis.readRange(16, width * bitsPerElement / 16);
        } else {
            iis.readRange(-1, 0);
        }

    }

    public void setImageOffset(@Nonnegative long imageOffset) {
        this.imageOffset = imageOffset;
    }

    public ImageRasterDecoder() {
    }

    public final WritableRaster readRaster(@Nonnull ImageStream iis, @Nonnull BaseImageReader reader) throws IOException {
        // These checks run only with assertions enabled; if repeatPeriod is not positive and
        // lookupTable is null, the check itself throws NullPointerException.
        assert (width > 0) : InverseColorMapIndexColorModel.F("");

        assert (height > 0) : ValueStrings.unscramble("");

        assert (bitsPerSample > 0) : InverseColorMapIndexColorModel.F("");

        assert (repeatPeriod > 0 || lookupTable.length > 0) : ValueStrings.unscramble("");

        assert (planeIndex != -1) : InverseColorMapIndexColorModel.F("");

        WritableRaster raster = createRaster();
        if (usesAlternateLayout()) {
            decodeAlternate(iis, raster, reader);
        } else {
            decodePixels(iis, raster, reader);
        }

        return raster;
    }

    @Nonnegative
    public int computeSkip(@Nonnegative int row, @Nonnegative int rowCt) {
        return 0;
    }

    public void setWidth(@Nonnegative int width) {
        this.width = width;
    }

    @Nonnull
    public final WritableRaster createRaster() {
        int[] bandOffsets = getChannelIndexes();
        // Data type 1 is DataBuffer.TYPE_USHORT. The scanline stride is bands times width and the
        // pixel stride is the band count, so a 4000-pixel row spans 12000 shorts with each pixel's
        // three samples adjacent.
        return Raster.createInterleavedRaster(1, width, height, bandOffsets.length * width, bandOffsets.length, bandOffsets, null);
    }

    public void setBitsPerSample(@Nonnegative int bitsPerSample) {
        this.bitsPerSample = bitsPerSample;
    }

    public void readPlainRows(@Nonnull ImageStream iis, @Nonnull WritableRaster raster, @Nonnull BaseImageReader reader) throws IOException {
        logger.logFine(ValueStrings.unscramble(""), iis, raster, reader);
        DataBufferUShort buffer = (DataBufferUShort) raster.getDataBuffer();
        short[] data = buffer.getData();
        int rw = raster.getWidth();
        int rh = raster.getHeight();
        byte sph = 3;
        int rl = rw * sph;
        int col;

        int i;
        seekRow(iis, raster, bitsPerSample);
        for (i = 0; i < rh; ++i) {
            int ci = mapInterlacedRow(i, rh);
            int idx = ci * rl;
            for (col = 0; col < rw; ++col) {
                iis.discardBits(computeRowOffset(col));
                int oi = 0;
                while (oi < 3) {
                    // A raw sample indexes remapTable, so bitsPerSample up to 16 keeps it within
                    // the table's 65536 entries.
                    int v = (int) iis.readBits(bitsPerSample);
                    if (remapTable != null) {
                        v = remapTable[v];
                    }
                    data[idx++] = (short) v;
                    ++oi;
                }
            }
            iis.discardBits(computeSkip(i, rh));
            // Progress is reported after each row as 100 times i over rh, so 4 rows report 0, 25,
            // 50 and 75.
            reader.processImageProgress(100.0F * (float) i / (float) rh);
        }

    }

    public void setByteOrder(@Nonnull ByteOrder byteOrder) {
        this.byteOrder = byteOrder;
    }

    @Nonnull
    public int[] getChannelIndexes() {
        return new int[]{0, 1, 2};
    }

    public void setRemapTable(@CheckForNull int[] remapTable) {
        logger.logFine(InverseColorMapIndexColorModel.F(""), remapTable == null ? 0 : remapTable.length);
        if (remapTable == null) {
            this.remapTable = null;
        } else {
            // The copy is widened to 65536 entries, each index past the input repeating its last
            // value; a 4096-entry input maps every raw value from 4096 up to input[4095]. An empty
            // input or one longer than 65536 throws an index exception.
            this.remapTable = new int[65536];
            int len = remapTable.length;
            System.arraycopy(remapTable, 0, this.remapTable, 0, len);

            for (int i = len; i < this.remapTable.length; ++i) {
                this.remapTable[i] = remapTable[len - 1];
            }
        }
    }

    public void readOffsetRows(@Nonnull ImageStream iis, @Nonnull WritableRaster raster, @Nonnull BaseImageReader reader) throws IOException {
        logger.logFine(ValueStrings.unscramble(""), iis, raster, reader);
        logger.logFiner(InverseColorMapIndexColorModel.F(""), channelOffsets[0], channelOffsets[1], channelOffsets[2], channelOffsets[3]);
        DataBufferUShort buffer = (DataBufferUShort) raster.getDataBuffer();
        short[] data = buffer.getData();
        int rw = raster.getWidth();
        int rh = raster.getHeight();
        byte sph = 3;
        int rl = rw * sph;

        seekRow(iis, raster, bitsPerSample);
        for (int i = 0; i < rh; ++i) {
            int ci = mapInterlacedRow(i, rh);
            int idx = ci * rl;
            // Each pixel takes one sample from the stream into the band chosen by column parity
            // plus row parity times two, e.g. row 3, column 4 uses channelOffsets[2]; the pixel's
            // other bands are left unwritten.
            int byo = ci % 2 * 2;
            for (int col = 0; col < rw; ++col) {
                iis.discardBits(computeRowOffset(col));
                int bi = col % 2;
                int v = (int) iis.readBits(bitsPerSample);
                if (remapTable != null) {
                    v = remapTable[v];
                }
                data[idx + channelOffsets[bi + byo]] = (short) v;
                idx += sph;
            }

            iis.discardBits(computeSkip(i, rh));
            reader.processImageProgress(100.0F * (float) i / (float) rh);
        }

    }

    public void setSampleGap(@Nonnegative int sampleGap) {
        this.sampleGap = sampleGap;
    }

    public void readSixteenBitRows(@Nonnull ImageStream iis, @Nonnull WritableRaster raster, @Nonnull BaseImageReader reader) throws IOException {
        long pos = iis.getStreamPosition();
        logger.logFine(ValueStrings.unscramble(""), pos, pos, width, height, bitsPerSample);
        logger.logFiner(InverseColorMapIndexColorModel.F(""), channelOffsets[0], channelOffsets[1], channelOffsets[2], channelOffsets[3]);
        DataBufferUShort buffer = (DataBufferUShort) raster.getDataBuffer();
        short[] data = buffer.getData();
        int rw = raster.getWidth();
        int rh = raster.getHeight();
        byte sph = 3;
        int rl = rw * 3;

        seekRow(iis, raster, 16);
        // A null byte order is taken from the stream and stored, so later calls reuse it.
        if (byteOrder == null) {
            byteOrder = iis.getByteOrder();
        }

        logger.logFiner(ValueStrings.unscramble(""), byteOrder);
        boolean bb = byteOrder == ByteOrder.BIG_ENDIAN;
        for (int i = 0; i < rh; ++i) {
            int ci = mapInterlacedRow(i, rh);
            int idx = ci * rl;
            int byo = ci % 2 * 2;
            for (int col = 0; col < rw; ++col) {
                int bi = col % 2;
                // Each sample is a fixed 16 bits masked to 0..65535; this reader applies neither
                // remapTable nor the column and row skip hooks.
                int v = (int) iis.readBits(16) & 65535;
                if (bb) {
                    // When big-endian the two bytes are swapped, e.g. 0x1234 becomes 0x3412.
                    v = v >>> 8 | v << 8 & '\uff00';
                }
                data[idx + channelOffsets[bi + byo]] = (short) v;
                idx += 3;
            }
            reader.processImageProgress(100.0F * (float) i / (float) rh);
        }

        pos = iis.getStreamPosition();
        logger.logFine(InverseColorMapIndexColorModel.F(""), pos, pos);
    }

    public void setPlaneIndex(int planeIndex) {
        this.planeIndex = planeIndex;
    }

    public void setLookupTable(@Nonnull int[] lookupTable) {
        this.lookupTable = lookupTable;
    }

    public void setRepeatPeriod(@Nonnegative int repeatPeriod) {
        this.repeatPeriod = repeatPeriod;
    }

    public void setPadding(@Nonnegative int padding) {
        this.padding = padding;
    }

    static {
        logger = ImageLog.getLogger(className);
    }

}
