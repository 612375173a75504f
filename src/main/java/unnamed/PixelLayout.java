package unnamed;

import java.awt.image.PixelInterleavedSampleModel;
import java.awt.image.SampleModel;

/**
 * Storage layout of an interleaved raster.
 *
 */
public abstract class PixelLayout {
    public int numBanks;
    public int bands;
    public int sampleCount;
    public int dataType;
    public int dataOffset;
    public int pixelStride;
    public int scanlineStride;
    public int bandCount;
    public int bandOffset1;
    public int bandOffset2;
    public int bitsPerSample;
    public int transferType;
    public int sampleSize;
    public int bandOffset0;
    public int height;
    public int elementSize;
    public int offset;

    /** The planar configuration of samples stored band by band (TIFF value 2). */
    public static final LabeledValue2 PLANAR = new LabeledValue2(2, "");

    /*
     * The offsets of the twelve samples of a 2x2 block (three bands at four pixels) from the block's first
     * sample, set by onLayoutChanged in this order: the sampled red, green, green and blue, then red at the
     * green pixel of its row, red at the green pixel of its column, red at the blue pixel, green at the red
     * pixel, green at the blue pixel, blue at the green pixel of its row, blue at the green pixel of its
     * column and blue at the red pixel. The names tell the pixel (x, y) for a block whose red is at (0, 0).
     */
    public int band0Offset00;
    public int band1Offset10;
    public int band1Offset01;
    public int band2Offset11;
    public int band0Offset10;
    public int band0Offset01;
    public int band0Offset11;
    public int band1Offset00;
    public int band1Offset11;
    public int band2Offset01;
    public int band2Offset10;
    public int band2Offset00;

    public int getOffset0() {
        return band0Offset00;
    }

    public int getOffset1() {
        return band1Offset10;
    }

    public int getOffset2() {
        return band1Offset01;
    }

    public int getOffset3() {
        return band2Offset11;
    }

    public int getOffset4() {
        return band0Offset10;
    }

    public int getOffset5() {
        return band0Offset01;
    }

    public int getOffset6() {
        return band0Offset11;
    }

    public int getOffset7() {
        return band1Offset00;
    }

    public int getOffset8() {
        return band1Offset11;
    }

    public int getOffset9() {
        return band2Offset01;
    }

    public int getOffset10() {
        return band2Offset10;
    }

    public int getOffset11() {
        return band2Offset00;
    }

    public int getBands() {
        return bands;
    }

    public int getTransferType() {
        return transferType;
    }

    public int getScanlineStride() {
        return scanlineStride;
    }

    public int getPixelStride() {
        return pixelStride;
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }

    public int getDataOffset() {
        return dataOffset;
    }

    public int getBandOffset0() {
        return bandOffset0;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public int getDataType() {
        return dataType;
    }

    public int getOffset() {
        return offset;
    }

    public int getHeight() {
        return height;
    }

    public int getNumBanks() {
        return numBanks;
    }

    public int getBandOffset2() {
        return bandOffset2;
    }

    public int getBandCount() {
        return bandCount;
    }

    public int getBandOffset1() {
        return bandOffset1;
    }

    public abstract void onLayoutChanged();

    public int getSampleCount() {
        return sampleCount;
    }

    public int getElementSize() {
        return elementSize;
    }

    public final void setSampleModel(SampleModel sampleModel) {
        PixelInterleavedSampleModel model = (PixelInterleavedSampleModel) sampleModel;
        pixelStride = model.getPixelStride();
        scanlineStride = model.getScanlineStride();

        int[] offsets = model.getBandOffsets();
        bandOffset0 = offsets[0] % pixelStride;
        bandOffset1 = offsets[1] % pixelStride;
        bandOffset2 = offsets[2] % pixelStride;

        onLayoutChanged();
    }


}
