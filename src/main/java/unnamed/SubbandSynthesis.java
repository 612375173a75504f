/*
 * Works in place on a raster of 16-bit unsigned samples, at sample positions that a PixelLayout
 * gives as offsets from each 2x2 block's base index. The first pass scales four samples of every
 * complete block by lowFactor, highFactor or edgeFactor. The second pass covers blocks at least
 * two pixels inside every edge and sets eight more samples to the average of two or four
 * neighbours.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;

public class SubbandSynthesis extends ImageFilter {

	@Override
	public void synthesize(Raster raster, PixelLayout layout) {
		int offset0 = layout.getOffset0();
		int offset1 = layout.getOffset1();
		int offset2 = layout.getOffset2();
		int offset3 = layout.getOffset3();
		int offset4 = layout.getOffset4();
		int offset5 = layout.getOffset5();
		int offset6 = layout.getOffset6();
		int offset7 = layout.getOffset7();
		int offset8 = layout.getOffset8();
		int offset9 = layout.getOffset9();
		int offset10 = layout.getOffset10();
		int offset11 = layout.getOffset11();
		DataBufferUShort buffer = (DataBufferUShort) raster.getDataBuffer();
		short[] data = buffer.getData();
		int width = raster.getWidth();
		int height = raster.getHeight();
		int pixelStride = layout.getPixelStride();
		int scanlineStride = layout.getScanlineStride();
		// The second pass starts and stops border*2 pixels from each edge, which leaves room for
		// the one-pixel and one-row neighbour steps below.
		byte border = 1;
		// Neighbour steps in array elements: one pixel is pixelStride apart and one row is
		// scanlineStride apart, so with pixelStride 3 and scanlineStride 300, upLeft is -303.
		int upLeft = -scanlineStride - pixelStride;
		int up = -scanlineStride;
		int upRight = -scanlineStride + pixelStride;
		int left = -pixelStride;
		int right = pixelStride;
		int downLeft = scanlineStride - pixelStride;
		int down = scanlineStride;
		int downRight = scanlineStride + pixelStride;

		// first pass: rescale the four samples of every 2x2 block
		int base;
		int x;
		// The bounds height-1 and width-1 admit only complete 2x2 blocks, so an odd last row or
		// column is not scaled; for example, width 5 gives x = 0 and 2.
		for (int y = 0; y < height - 1; y += 2) {
			for (x = 0; x < width - 1; x += 2) {
				base = x * pixelStride + y * scanlineStride;
				int p0 = base + offset0;
				int p1 = base + offset1;
				int p2 = base + offset2;
				int p3 = base + offset3;
				// Masking with 0xFFFF reads each short as an unsigned value from 0 to 65535 before
				// scaling.
				data[p0] = this.scale(this.lowFactor, data[p0] & '\uffff');
				data[p1] = this.scale(this.highFactor, data[p1] & '\uffff');
				data[p2] = this.scale(this.highFactor, data[p2] & '\uffff');
				data[p3] = this.scale(this.edgeFactor, data[p3] & '\uffff');
			}

			// Yields once per row of blocks so that other threads get time while a large raster is
			// processed.
			Thread.yield();
		}

		// second pass: replace samples with the average of their neighbours, clamped to 16 bits
		for (int y = border * 2; y < height - border * 2; y += 2) {
			// Example: width 10 gives x = 2, 4 and 6.
			for (x = border * 2; x < width - border * 2; x += 2) {
				base = x * pixelStride + y * scanlineStride;
				int p4 = base + offset4;
				int p5 = base + offset5;
				int p6 = base + offset6;
				int p7 = base + offset7;
				int p8 = base + offset8;
				int p9 = base + offset9;
				int p10 = base + offset10;
				int p11 = base + offset11;
				// Sums of up to four unsigned samples reach at most 262140 and fit in an int;
				// integer division truncates, so 3 and 4 average to 3.
				int v4 = ((data[p4 + left] & '\uffff') + (data[p4 + right] & '\uffff')) / 2;
				int v5 = ((data[p5 + up] & '\uffff') + (data[p5 + down] & '\uffff')) / 2;
				int v6 = ((data[p6 + upLeft] & '\uffff') + (data[p6 + upRight] & '\uffff')
						+ (data[p6 + downLeft] & '\uffff') + (data[p6 + downRight] & '\uffff')) / 4;
				int v7 = ((data[p7 + up] & '\uffff') + (data[p7 + left] & '\uffff')
						+ (data[p7 + right] & '\uffff') + (data[p7 + down] & '\uffff')) / 4;
				int v8 = ((data[p8 + up] & '\uffff') + (data[p8 + left] & '\uffff')
						+ (data[p8 + right] & '\uffff') + (data[p8 + down] & '\uffff')) / 4;
				int v9 = ((data[p9 + left] & '\uffff') + (data[p9 + right] & '\uffff')) / 2;
				int v10 = ((data[p10 + up] & '\uffff') + (data[p10 + down] & '\uffff')) / 2;
				int v11 = ((data[p11 + upLeft] & '\uffff') + (data[p11 + upRight] & '\uffff')
						+ (data[p11 + downLeft] & '\uffff') + (data[p11 + downRight] & '\uffff')) / 4;
				// The cast to short keeps the low 16 bits, so a stored 40000 reads back as 40000
				// once masked.
				data[p4] = (short) (v4 <= '\uffff' ? v4 : '\uffff');
				data[p5] = (short) (v5 <= '\uffff' ? v5 : '\uffff');
				data[p6] = (short) (v6 <= '\uffff' ? v6 : '\uffff');
				data[p7] = (short) (v7 <= '\uffff' ? v7 : '\uffff');
				data[p8] = (short) (v8 <= '\uffff' ? v8 : '\uffff');
				data[p9] = (short) (v9 <= '\uffff' ? v9 : '\uffff');
				data[p10] = (short) (v10 <= '\uffff' ? v10 : '\uffff');
				data[p11] = (short) (v11 <= '\uffff' ? v11 : '\uffff');
			}

			Thread.yield();
		}

	}
}
