/*
 * Integer 5/3 lifting filter over a strided one-dimensional signal, plus fixed tap tables and size
 * constants. forwardLift first derives one high value per even-position sample from its odd
 * neighbours, then one low value per odd-position sample from the high values around it; a missing
 * neighbour at either end is replaced by the one present, which shows as doubled terms at the
 * edges. inverseLift works in the opposite order, filling tmpOut first and then imageBuf. All
 * division is by right shift, so results round toward negative infinity.
 */
package unnamed;

public class Cdf53Filter extends SubbandFilter {
	private static final float LOW_TAPS[] = { 0.5f, 1, 0.5f };

	private static final float HIGH_TAPS[] = { -1 / 8f, -2 / 8f, 6 / 8f,
			-2 / 8f, -1 / 8f };

	@Override
	public int getHighAnalysisLength() {
		return 1;
	}

	@Override
	public int getHighSynthesisLength() {
		return 1;
	}

	@Override
	public int getLowAnalysisLength() {
		return 1;
	}

	@Override
	public int getLowSynthesisLength() {
		return 1;
	}

	@Override
	public int getHighSupport() {
		return 2;
	}

	@Override
	public int getLowSupport() {
		return 2;
	}

	@Override
	public int getSynthesisSupport() {
		return 2;
	}

	public int getSupport() {
		return 2;
	}

	@Override
	public float[] getHighTaps() {
		return HIGH_TAPS;
	}

	@Override
	public float[] getLowTaps() {
		return LOW_TAPS;
	}

	public void forwardLift(int imageIn[], int start, int numIn, int stepIn,
			int outputBuf[], int startOut, int stepOut, int highOut[],
			int startHighOut, int stepHighOut) {
		// Distance between two samples of the same parity in imageIn.
		int step = 2 * stepIn;

		int i = start;
		int h = startHighOut;
		if (numIn > 1) {
			// The left edge reuses x1 on both sides: x0 - ((x1 + x1) >> 1) reduces to x0 - x1. A
			// single sample has no neighbour and is doubled instead.
			highOut[h] = imageIn[i] - imageIn[i + stepIn];
		} else {
			highOut[h] = imageIn[i] << 1;
		}

		i += step;
		h += stepHighOut;
		if (numIn > 3) {
			for (int k = 2; k < numIn - 1; k = k + 2, i += step, h += stepHighOut) {
				highOut[h] = imageIn[i]
						- ((imageIn[i - stepIn] + imageIn[i + stepIn]) >> 1);
			}
		}

		// With an odd count the last sample is even-positioned and has only a left neighbour; for
		// 5 samples this writes x4 - x3.
		if (numIn % 2 == 1 && numIn > 1) {
			highOut[h] = imageIn[i] - imageIn[i - stepIn];
		}

		i = start + stepIn;
		int j = startOut;
		h = startHighOut;
		// Runs only after all high values exist, since each low value reads the high values on
		// both sides. Example with x = {10, 12, 14, 16}: high = {-2, 0}, so out0 = 12 + ((-2 + 0 +
		// 2) >> 2) = 12.
		for (int k = 1; k < numIn - 1; k = k + 2, i += step, j += stepOut, h = h
				+ stepHighOut) {
			outputBuf[j] = imageIn[i]
					+ ((highOut[h] + highOut[h + stepHighOut] + 2) >> 2);
		}

		// With an even count the last odd sample has only a left high value, counted twice: in the
		// example above out1 = 16 + ((2 * 0 + 2) >> 2) = 16.
		if ((numIn > 1) && numIn % 2 == 0) {
			outputBuf[j] = imageIn[i] + ((2 * highOut[h] + 2) >> 2);
		}
	}

	public void inverseLift(int highIn[], int start, int numIn, int stepIn,
			int imageBuf[], int startOut, int stepOut, int tmpOut[], int startTmp,
			int stepTmp) {
		int step = 2 * stepIn;

		int i = start + stepIn;
		int lowIdx = startTmp;
		// First pass fills tmpOut from odd positions minus the floored mean of their even
		// neighbours; the second pass reads these on both sides, so it must come after.
		for (int k = 1; k < numIn - 1; k = k + 2, lowIdx += stepTmp, i += step) {
			tmpOut[lowIdx] = highIn[i]
					- ((highIn[i - stepIn] + highIn[i + stepIn]) >> 1);
		}

		if (numIn % 2 == 0) {
			tmpOut[lowIdx] = highIn[i] - ((2 * highIn[i - stepIn]) >> 1);
		}

		i = start;
		int j = startOut;
		lowIdx = startTmp;
		if (numIn > 1) {
			// (tmp + 1) >> 1 equals (2 * tmp + 2) >> 2, the interior formula with the missing left
			// value replaced by the right one.
			imageBuf[j] = highIn[i] + ((tmpOut[lowIdx] + 1) >> 1);
		} else {
			imageBuf[j] = highIn[i];
		}

		i += step;
		j += stepOut;
		lowIdx = lowIdx + stepTmp;
		for (int k = 2; k < numIn - 1; k = k + 2, i += step, j += stepOut, lowIdx = lowIdx
				+ stepTmp) {
			imageBuf[j] = highIn[i]
					+ ((tmpOut[lowIdx - stepTmp] + tmpOut[lowIdx] + 2) >> 2);
		}

		if (numIn % 2 == 1 && numIn > 2) {
			imageBuf[j] = highIn[i] + ((2 * tmpOut[lowIdx - stepTmp] + 2) >> 2);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isValidRange(int end, int start, int offset) {
		// The parameter order is end, start, offset. An even offset needs end >= 2 and start >= 1;
		// an odd offset needs both >= 2, so isValidRange(2, 1, 3) is false.
		if (offset % 2 == 0) {
			if (end < 2 || start < 1) {
				return false;
			}
		} else {
			if (end < 2 || start < 2) {
				return false;
			}
		}

		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return "";
	}

	/**
	 * Tests whether this filter is equal to another. All instances of this class
	 * are equal.
	 */
	@Override
	public boolean equals(Object other) {
		return other == this || other instanceof Cdf53Filter;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getDelay() {
		return 1;
	}

	@Override
	public int getOverlap() {
		return 0;
	}

	@Override
	public boolean isSymmetric() {
		return true;
	}
}
