/*
 * Floating-point lifting over two strided inputs written interleaved into one strided output, with
 * size constants and the coefficients below. Each lift runs four sweeps that alternate between
 * even and odd output positions, each reading values the previous sweep wrote, so their order
 * cannot change. A sweep uses both neighbours of a position and, at an end, twice the single
 * neighbour present. forwardLift takes even positions from data and odd ones from buffer;
 * inverseLift takes odd positions from coef and even ones from buffer, after rescaling both in
 * place.
 */
package unnamed;

public class Cdf97Lifting extends Wavelet {
	public int getSupport() {
		return 4;
	}

	@Override
	public int getShift() {
		return 1;
	}

	public int getLowSupport() {
		return 4;
	}

	public int getHighSupport() {
		return 4;
	}

	public int getSynthesisSupport() {
		return 4;
	}

	@Override
	public int getLowAnalysisLength() {
		return 3;
	}

	@Override
	public int getHighAnalysisLength() {
		return 3;
	}

	public void forwardLift(float[] data, int startA, int numA, int scaleA,
			float[] buffer, int startB, int numB, int scaleB,
			float[] output, int startWrite, int scaleWrite) {
		// end is the total sample count: ceil(end/2) outputs at even positions come from data and
		// the rest, at odd positions, from buffer.
		int end = numA + numB;
		int scaleBoth = 2 * scaleWrite;
		int offsetA = startA;
		int offsetB = startB;
		int offsetWrite = startWrite;

		// A single sample (end == 1) is copied unscaled, and every later sweep skips it.
		if (end > 1) {
			output[offsetWrite] = data[offsetA] / INV_SCALE - 2 * DELTA * buffer[offsetB]
					/ SCALE;
		} else {
			output[offsetWrite] = data[offsetA];
		}

		offsetA += scaleA;
		offsetB += scaleB;
		offsetWrite += scaleBoth;

		int i = 2;
		// Example with end = 5: position 0 uses 2 * buffer[0], position 2 uses buffer[0] +
		// buffer[1], and the tail below gives position 4 2 * buffer[1].
		while (i < end - 1) {
			output[offsetWrite] = data[offsetA]
					/ INV_SCALE
					- DELTA
					* (buffer[offsetB - scaleB] + buffer[offsetB]) / SCALE;

			i += 2;
			offsetWrite += scaleBoth;
			offsetA += scaleA;
			offsetB += scaleB;
		}

		if (end % 2 == 1 && end > 2) {
			output[offsetWrite] = data[offsetA] / INV_SCALE - 2 * DELTA
					* buffer[offsetB - scaleB] / SCALE;

		}

		offsetA = startA;
		offsetB = startB;
		offsetWrite = startWrite + scaleWrite;

		i = 1;
		// Second sweep: each odd position starts from its scaled buffer value and subtracts GAMMA
		// times the even outputs just written on either side.
		while (i < end - 1) {
			output[offsetWrite] = buffer[offsetB] / SCALE - GAMMA
					* (output[offsetWrite - scaleWrite] + output[offsetWrite
							+ scaleWrite]);
			i += 2;
			offsetWrite += scaleBoth;
			offsetB += scaleB;
			offsetA += scaleA;
		}

		// With an even total the last odd position has no right neighbour, so the left one is
		// counted twice.
		if (end % 2 == 0) {
			output[offsetWrite] = buffer[offsetB] / SCALE - 2 * GAMMA
					* output[offsetWrite - scaleWrite];
		}

		// Third sweep updates even positions in place from the odd values of the second sweep.
		offsetWrite = startWrite;
		if (end > 1) {
			output[offsetWrite] -= 2 * BETA * output[offsetWrite + scaleWrite];
		}

		offsetWrite += scaleBoth;
		i = 2;
		while (i < end - 1) {
			output[offsetWrite] -= BETA
					* (output[offsetWrite - scaleWrite] + output[offsetWrite
							+ scaleWrite]);
			i += 2;
			offsetWrite += scaleBoth;
		}

		if (end % 2 == 1 && end > 2) {
			output[offsetWrite] -= 2 * BETA * output[offsetWrite - scaleWrite];
		}

		// Fourth sweep updates odd positions the same way from the even values of the third.
		offsetWrite = startWrite + scaleWrite;
		i = 1;
		while (i < end - 1) {
			output[offsetWrite] -= ALPHA
					* (output[offsetWrite - scaleWrite] + output[offsetWrite
							+ scaleWrite]);
			i += 2;
			offsetWrite += scaleBoth;
		}

		if (end % 2 == 0) {
			output[offsetWrite] -= 2 * ALPHA * output[offsetWrite - scaleWrite];
		}
	}

	public void inverseLift(float[] coef, int startCoef, int numCoef, int scaleCoef,
			float[] buffer, int startB, int numB, int scaleB,
			float[] output, int startWrite, int scaleWrite) {
		// This method divides the caller's coef and buffer entries in place, so those arrays are
		// changed after the call.
		int end = numCoef + numB;
		int scaleBoth = 2 * scaleWrite;
		int offsetCoef = startCoef;
		int offsetB = startB;

		if (end != 1) {
			// h pairs are rescaled, and an odd total rescales one extra buffer entry, so buffer
			// holds ceil(end/2) values and coef floor(end/2); for end = 5 that is three buffer and
			// two coef entries.
			int h = end >> 1;
			for (int i = 0; i < h; i++) {
				coef[offsetCoef] /= INV_SCALE;
				buffer[offsetB] /= SCALE;
				offsetCoef += scaleCoef;
				offsetB += scaleB;
			}
			if (end % 2 == 1) {
				buffer[offsetB] /= SCALE;
			}
		} else {
			// A lone sample is halved instead of divided by SCALE.
			buffer[startB] /= 2;
		}

		int offsetA = startCoef;
		offsetB = startB;
		int offsetWrite = startWrite + scaleWrite;
		// Example with end = 4: position 1 gets coef[0] - DELTA * (buffer[0] + buffer[1]), and the
		// tail gives position 3 coef[1] - 2 * DELTA * buffer[1].
		for (int i = 1; i < end - 1; i = i + 2) {
			output[offsetWrite] = coef[offsetA] - DELTA
					* (buffer[offsetB] + buffer[offsetB + scaleB]);
			offsetWrite += scaleBoth;
			offsetA += scaleCoef;
			offsetB += scaleB;
		}
		if (end % 2 == 0 && end > 1) {
			output[offsetWrite] = coef[offsetA] - 2 * DELTA
					* buffer[offsetB];
		}

		offsetB = startB;
		offsetWrite = startWrite;
		// Even positions are derived next, from buffer and the odd outputs just written; a single
		// sample is copied through.
		if (end > 1) {
			output[offsetWrite] = buffer[offsetB] - 2 * GAMMA
					* output[offsetWrite + scaleWrite];
		} else {
			output[offsetWrite] = buffer[offsetB];
		}

		offsetWrite += scaleBoth;
		offsetB += scaleB;
		for (int i = 2; i < end - 1; i += 2) {
			output[offsetWrite] = buffer[offsetB] - GAMMA
					* (output[offsetWrite - scaleWrite] + output[offsetWrite
							+ scaleWrite]);
			offsetWrite += scaleBoth;
			offsetB += scaleB;
		}

		if (end % 2 == 1 && end > 1) {
			output[offsetWrite] = buffer[offsetB] - 2 * GAMMA
					* output[offsetWrite - scaleWrite];
		}

		offsetWrite = startWrite + scaleWrite;
		for (int i = 1; i < end - 1; i += 2) {
			output[offsetWrite] -= BETA
					* (output[offsetWrite - scaleWrite] + output[offsetWrite
							+ scaleWrite]);

			offsetWrite += scaleBoth;
		}

		if (end % 2 == 0 && end > 1) {
			output[offsetWrite] -= 2 * BETA * output[offsetWrite - scaleWrite];
		}

		offsetWrite = startWrite;
		if (end > 1) {
			output[offsetWrite] -= 2 * ALPHA * output[offsetWrite + scaleWrite];
		}

		offsetWrite += scaleBoth;
		for (int i = 2; i < end - 1; i += 2) {
			output[offsetWrite] -= ALPHA
					* (output[offsetWrite - scaleWrite] + output[offsetWrite
							+ scaleWrite]);
			offsetWrite += scaleBoth;
		}
		if (end % 2 == 1 && end > 1) {
			output[offsetWrite] -= 2 * ALPHA * output[offsetWrite - scaleWrite];
		}
	}

	public int getSynthesisLowLength() {
		return 3;
	}

	public int getSynthesisHighLength() {
		return 3;
	}

	@Override
	public boolean isSymmetric() {
		return false;
	}

	@Override
	public boolean isValidRange(int start, int end, int offset) {
		// The parameter order here is start, end, offset. An even offset needs start >= 2 and end
		// >= 1; an odd offset needs both >= 2.
		if (offset % 2 == 0) {
			if (start < 2 || end < 1) {
				return false;
			}
		} else {
			if (start < 2 || end < 2) {
				return false;
			}
		}

		return true;
	}

	@Override
	public String toString() {
		return TextUtil.decode("");
	}

	// Scaling factor and lifting coefficients of the CDF 9/7 wavelet.
	public static final float SCALE = 1.2301741F;

	public static final float ALPHA = -1.5861343F;

	public static final float BETA = -0.052980117F;

	public static final float GAMMA = 0.8829111F;

	public static final float DELTA = 0.44350687F;

	public static final float INV_SCALE = 0.8128931F;
}
