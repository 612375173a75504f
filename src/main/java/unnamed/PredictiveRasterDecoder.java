/*
 * Replaces decodePixels with a decoder for a prediction-coded stream that carries one sample per
 * pixel, stored in the band channelOffsets gives for its row and column parity. After seekRow and
 * a 7-byte skip, each variable-length code is decoded with state kept per column parity and reset
 * every row. The result is added to a prediction from same-band neighbours.
 */
package unnamed;

import com.twelvemonkeys.util.BeanMap;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;

public class PredictiveRasterDecoder extends ModelSelector {
    private static final ImageLog logger3;
    private static final String className4 = PredictiveRasterDecoder.class.getName();

    @Override
    @Nonnull
    public String toString() {
        return String.format(TextFactory.text(""), System.identityHashCode(this));
    }

    @Override
    public void decodePixels(@Nonnull ImageStream iis, @Nonnull WritableRaster raster, @Nonnull BaseImageReader reader) throws IOException {
        logger3.logFine(BeanMap.l(""), iis, raster, reader);
        DataBufferUShort buffer = (DataBufferUShort) raster.getDataBuffer();
        short[] data = buffer.getData();
        int rw = raster.getWidth();
        int rh = raster.getHeight();
        byte sph = 3;
        int fh = rw * sph;

        seekRow(iis, raster, -1);
        // Per column parity: [0] last magnitude, [1] running bias, [2] run of magnitudes of 16 or
        // less.
        int[][] localData = new int[2][3];

        iis.skipBytes(7);
        int ri;
        for (ri = 0; ri < rh; ++ri) {
            int si = ri % 2 * 2;
            int idx = ri * fh;

            int eb;
            int x;
            for (x = 0; x < localData.length; ++x) {
                for (eb = 0; eb < localData[x].length; ++eb) {
                    localData[x][eb] = 0;
                }
            }
            x = 0;

            while (x < rw) {
                int i = x % 2;
                int[] ld = localData[x & 1];
                // Width K starts at 4 until three small magnitudes have run, then at 2, and grows
                // until the last magnitude shifted by K+extra is zero; magnitude 100 with extra 2
                // gives K 5.
                int extra = 2 * (ld[2] < 3 ? 1 : 0);
                int K = 2 + extra;
                eb = 0;
                while ((ld[eb] & 65535) >> K + extra != 0) {
                    ++K;
                }
                int neg = iis.readBit() * -1;
                int lo = (int) iis.readBits(2);
                int lolen = 0;

                while (lolen < 12) {
                    int seen = iis.readBit();
                    if (seen != 0) {
                        break;
                    }
                    ++lolen;
                }

                // After twelve zero bits, the high part comes from 16-K raw bits halved instead of
                // the zero count.
                if (lolen == 12) {
                    lolen = (int) iis.readBits(16 - K) >> 1;
                }

                ld[eb] = (int) (lolen << K | iis.readBits(K));
                // A set sign bit makes neg -1, so the XOR gives -magnitude-1; magnitude 5 with
                // bias 0 gives e = -6.
                int e = (ld[eb] ^ neg) + ld[1];
                ld[1] = e * 3 + ld[1] >> 5;
                ld[2] = ld[eb] > 16 ? 0 : ld[2] + 1;
                int p;
                if (ri < 2 && x < 2) {
                    p = 0;
                } else if (ri < 2) {
                    p = data[idx + channelOffsets[i + si] - 6];
                } else if (x < 2) {
                    p = data[idx + channelOffsets[i + si] - 2 * fh];
                } else {
                    int a = data[idx + channelOffsets[i + si] - 6];
                    int b = data[idx + channelOffsets[i + si] - 2 * fh];
                    int c = data[idx + channelOffsets[i + si] - 2 * fh - 6];
                    // When c lies strictly between a and b, a+b-c is used, or the average if both
                    // are within 32 of c (100, 120, 110 gives 110); otherwise the neighbour
                    // farther from c is used.
                    if ((a < c && c < b) || (b < c && c < a)) {
                        if (Math.abs(a - c) <= 32 && Math.abs(b - c) <= 32) {
                            p = a + b >> 1;
                        } else {
                            p = a + b - c;
                        }
                    } else {
                        p = Math.abs(a - c) > Math.abs(b - c) ? a : b;
                    }
                }

                int pixelval = p + (e << 2 | lo);
                data[idx + channelOffsets[i + si]] = (short) pixelval;
                // The value is stored before this check, and any value outside 0..4095, negatives
                // included, raises IOException.
                if (pixelval >> 12 != 0) {
                    throw new IOException(TextFactory.text(""));
                }

                ++x;
                idx += 3;
            }

            reader.processImageProgress(100.0F * (float) ri / (float) rh);
        }

    }

    static {
        logger3 = ImageLog.getLogger(className4);
    }

}
