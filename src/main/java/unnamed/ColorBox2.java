/*
 * Models an axis-aligned box in a three-channel color space quantized to bitsPerChannel bits, with
 * inclusive lower and upper bounds per channel. contains shifts 8-bit channel values down to the
 * quantized scale before testing them against the bounds. computeAverageKey walks every histogram
 * cell inside the box, takes the count-weighted mean of each channel scaled back to 8 bits, and
 * packs the three means into key. compareTo orders boxes by that key, so keys should be computed
 * before sorting.
 */
package unnamed;

import com.drew.imaging.tiff.TiffReader;

import jj2000.j2k.util.NativeServices;

// Box in a color histogram, bounded per channel.
public class ColorBox2 implements Comparable {
	/**
	 * mask is the largest quantized channel value, e.g. 5 bits gives (1 << 5) - 1 = 31.
	 */
	public final int mask, pixelCount, bitsPerChannel;
	/**
	 * Holds -1 until computeAverageKey runs.
	 */
	public int key;
	public final int[] lowerBounds, upperBounds;
	/**
	 * Neither constructor sets this; only setLevel changes it.
	 */
	public int level;

	public ColorBox2(final int pixelCount, final int bitsPerChannel) {
		this.pixelCount = pixelCount;
		
		this.bitsPerChannel = bitsPerChannel;
		mask = (1 << bitsPerChannel) - 1;
		
		// A new box spans the full quantized range 0..mask in every channel.
		this.lowerBounds = new int[3];
		this.upperBounds = new int[3];
		for ( int i = 0; i < lowerBounds.length; i++ ) {
			this.lowerBounds[i] = 0;
			this.upperBounds[i] = this.mask;
		}

		key=-1;
	}

	public ColorBox2(final int pixelCount, final int bitsPerChannel,
			final int[] lowerBounds, final int[] upperBounds,
			final int[] level) {
		this.pixelCount = pixelCount;
		
		this.bitsPerChannel = bitsPerChannel;
		mask = (1 << bitsPerChannel) - 1;
		
		// The arrays are kept by reference, so the box and the caller share them.
		this.lowerBounds = lowerBounds;
		this.upperBounds = upperBounds;
		
		key=-1;
	}

	public void printBounds(String prefix) {
		System.out.println(NativeServices.F("")+Integer.toHexString(key)+TiffReader.F("")+
			NativeServices.F("")+Integer.toHexString(lowerBounds[0]<<(8-bitsPerChannel))+
			TiffReader.F("")+Integer.toHexString(upperBounds[0]<<(8-bitsPerChannel))+
			NativeServices.F("")+TiffReader.F("")+Integer.toHexString(lowerBounds[1]<<(8-bitsPerChannel))+
			NativeServices.F("")+Integer.toHexString(upperBounds[1]<<(8-bitsPerChannel))+
			TiffReader.F("")+NativeServices.F("")+Integer.toHexString(lowerBounds[2]<<(8-bitsPerChannel))+
			TiffReader.F("")+Integer.toHexString(upperBounds[2]<<(8-bitsPerChannel)));
	}



	public int compareTo(Object o) {
		ColorBox2 that =(ColorBox2)o;
		// Keys lie in 0..0xFFFFFF or are -1, so this subtraction cannot overflow int.
		return key-that.key;
	}
	public final void setLevel(int level) { this.level = level; }
	/**
	 * Static, so it counts contains calls made on all instances together.
	 */
	public static long containsCallCount = 0;

	public final boolean contains(int r, int g, int b) {
		containsCallCount++;
		// Brings an 8-bit value to the box's scale, e.g. with 5 bits, r = 200 becomes 200 >> 3 =
		// 25.
		r >>= 8 - bitsPerChannel;
		if(lowerBounds[0] > r) return false;
		if(upperBounds[0] < r) return false;

		g >>= 8 - bitsPerChannel;
		if(lowerBounds[1] > g) return false;
		if(upperBounds[1] < g) return false;

		b >>= 8 - bitsPerChannel;
		if(lowerBounds[2] > b) return false;
		if(upperBounds[2] < b) return false;

		return true;
	}

	public void computeAverageKey(int[] histogram) {
		long average0=0;
		long average1=0;
		long average2=0;
		for(int i0 = lowerBounds[0]; i0 <= upperBounds[0]; i0++) {
			for(int i1 = lowerBounds[1]; i1 <= upperBounds[1]; i1++) {
				for(int i2 = lowerBounds[2]; i2 <= upperBounds[2]; i2++) {
					// Channel 2 takes the high bits of the index and channel 0 the low bits, e.g.
					// with 5 bits, pos = i2 << 10 | i1 << 5 | i0. The histogram therefore needs at
					// least 1 << (3 * bitsPerChannel) entries.
					int pos =
						(i2<<2*bitsPerChannel)|
						(i1<<1*bitsPerChannel)|
						(i0<<0*bitsPerChannel);
					int count = histogram[pos];
					// The cell coordinate is scaled back to 8 bits before weighting, e.g. i0 = 25
					// with 5 bits gives 200.
					average0 += (count*(i0<<(8-bitsPerChannel)));
					average1 += (count*(i1<<(8-bitsPerChannel)));
					average2 += (count*(i2<<(8-bitsPerChannel)));
				}
			}
		}
		// pixelCount comes from the constructor and acts as the total weight; a pixelCount of zero
		// makes this long division throw ArithmeticException.
		average0 /=pixelCount;
		average1 /=pixelCount;
		average2 /=pixelCount;
		// Packs channel 0 into bits 16-23, channel 1 into bits 8-15 and channel 2 into bits 0-7,
		// e.g. means 200, 100, 50 give 0xC86432.
		key = (int)((average0&0xFF)<<16|(average1&0xFF)<<8|(average2&0xFF)<<0);
	}

	/**
	 * Counts histogram cells, not pixels, e.g. a full 5-bit box has 32 * 32 * 32 = 32768.
	 */
	public int volume() {
		int c0Range= upperBounds[0] - lowerBounds[0] + 1;
		int c1Range= upperBounds[1] - lowerBounds[1] + 1;
		int c2Range= upperBounds[2] - lowerBounds[2] + 1;

		int volume = c0Range * c1Range * c2Range;
		return volume;
	}


	/**
	 * The prefix appears only on the first printed line; the later lines show the key, the bounds
	 * scaled to 8 bits, the raw bounds, and then the ranges and volume.
	 */
	public void printDetails(String prefix) {
		final int c0Range= upperBounds[0] - lowerBounds[0] + 1;
		final int c1Range= upperBounds[1] - lowerBounds[1] + 1;
		final int c2Range= upperBounds[2] - lowerBounds[2] + 1;

		final int volume = c0Range * c1Range * c2Range;

		System.out.println(prefix+NativeServices.F("")+Integer.toHexString(key)+TiffReader.F("")+pixelCount);
		System.out.println(NativeServices.F("")+Integer.toHexString(key)+TiffReader.F("")+
			NativeServices.F("")+Integer.toHexString(lowerBounds[0]<<(8-bitsPerChannel))+
			TiffReader.F("")+Integer.toHexString(upperBounds[0]<<(8-bitsPerChannel))+
			NativeServices.F("")+TiffReader.F("")+Integer.toHexString(lowerBounds[1]<<(8-bitsPerChannel))+
			NativeServices.F("")+Integer.toHexString(upperBounds[1]<<(8-bitsPerChannel))+
			TiffReader.F("")+NativeServices.F("")+Integer.toHexString(lowerBounds[2]<<(8-bitsPerChannel))+
			TiffReader.F("")+Integer.toHexString(upperBounds[2]<<(8-bitsPerChannel)));

		System.out.println(NativeServices.F("")+lowerBounds[0]+
			TiffReader.F("")+upperBounds[0]+
			NativeServices.F("")+TiffReader.F("")+lowerBounds[1]+
			NativeServices.F("")+upperBounds[1]+
			TiffReader.F("")+NativeServices.F("")+lowerBounds[2]+
			TiffReader.F("")+upperBounds[2]);

		System.out.println(NativeServices.F("")+c0Range+
			TiffReader.F("")+NativeServices.F("")+c1Range+
			TiffReader.F("")+NativeServices.F("")+c2Range+
			TiffReader.F("")+NativeServices.F("")+volume);
	}
}
