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
    public int bandOffset0Raw;
    public int height;
    public int elementSize;
    public int offset;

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
        return bandOffset0Raw;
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
        bandOffset0Raw = offsets[0] % pixelStride;
        bandOffset1 = offsets[1] % pixelStride;
        bandOffset2 = offsets[2] % pixelStride;

        onLayoutChanged();
    }


}
