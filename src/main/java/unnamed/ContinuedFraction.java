/*
 * Evaluates a continued fraction, whose terms subclasses supply, at a point x by a forward
 * three-term recurrence on numerators h and denominators k. It stops when the relative change
 * between successive convergents h/k reaches the tolerance and fails once the iteration limit is
 * reached. When a step overflows it retries that step with the terms divided by powers of the
 * larger coefficient, and it throws on infinity that persists or on NaN.
 */
package unnamed;

public abstract class ContinuedFraction {

	private static final double defaultTolerance = 1.0e-8;

	public abstract double partialNumerator(int index, double x);

	public abstract double partialDenominator(int index, double x);

	public double evaluateIterations(double x, int maxIterations) throws BaseException {
		return evaluateTolerance(x, defaultTolerance, maxIterations);
	}

	public double evaluateTolerance(double x, double epsilon, int maxIterations) throws BaseException {
		double hPrev = 1.0;
		double h = partialNumerator(0, x);

		double kPrev = 0.0;
		double k = 1.0;

		double a, b;
		double hN, kN;
		double Fj, Fjm1;
		double deltaN;

		int n = 0;

		boolean overflow = false;

		Fjm1 = h / k;

		double relativeError = Double.MAX_VALUE;

		while ((n < maxIterations) && (relativeError > epsilon)) {
			++n;

			a = partialNumerator(n, x);
			b = partialDenominator(n, x);

			// With a from partialNumerator and b from partialDenominator, h_n = a*h_{n-1} +
			// b*h_{n-2} and likewise for k, starting from h_0 = partialNumerator(0), k_0 = 1,
			// h_{-1} = 1, k_{-1} = 0.
			hN = a * h + b * hPrev;
			kN = a * k + b * kPrev;

			// hN or kN overflowed to infinity
			overflow = (Double.isInfinite(hN) || Double.isInfinite(kN));

			if (overflow) {
				double scalingFactor = 1.0;
				double lastScalingFactor = 1.0;
				final int maxPower = 5;
				final double scale = MathUtil.max(a, b);
				// A non-positive scale cannot shrink the terms, so divergence is reported.
				if (scale <= 0) { // can't scale

					throw new EvaluationException(Messages4.INFINITE_DIVERGENCE,
							Double.valueOf(x));
				}
				overflow = true;

				for (int i = 0; i < maxPower; i++) {
					lastScalingFactor = scalingFactor;
					scalingFactor *= scale;
					if (a != 0.0 && a > b) {
						hN = h / lastScalingFactor + (b / scalingFactor * hPrev);
						kN = k / lastScalingFactor + (b / scalingFactor * kPrev);
					} else if (b != 0) {
						hN = (a / scalingFactor * h) + (hPrev / lastScalingFactor);
						kN = (a / scalingFactor * k) + (kPrev / lastScalingFactor);
					}
					overflow = Double.isInfinite(hN) || Double.isInfinite(kN);
					if (!overflow) {
						break;
					}
				}
			}

			if (overflow) {
				// hN and/or kN are still infinite after scaling
				throw new EvaluationException(Messages4.INFINITE_DIVERGENCE,
						Double.valueOf(x));
			}

			deltaN = hN / kN;

			if (Double.isNaN(deltaN)) {
				throw new EvaluationException(Messages4.NAN_DIVERGENCE,
						Double.valueOf(x));
			}

			Fj = hN / kN;

			// deltaN equals Fj here, so this is the relative change from the previous convergent;
			// e.g. 1.5 then 1.4 gives about 0.067.
			relativeError = MathUtil.abs(deltaN / Fjm1 - 1.0);

			Fjm1 = Fj;
			hPrev = h;
			h = hN;
			kPrev = k;
			k = kN;
		}

		// Reaching the limit throws even if the last step met the tolerance, and a limit of zero
		// or less always throws.
		if (n >= maxIterations) {
			throw new CodedException(maxIterations, Messages4.NON_CONVERGENT, Double.valueOf(x));
		}

		return Fjm1;
	}

	public double evaluate(double x) throws BaseException {
		return evaluateTolerance(x, defaultTolerance, Integer.MAX_VALUE);
	}

	public double evaluateWithTolerance(double x, double epsilon) throws BaseException {
		return evaluateTolerance(x, epsilon, Integer.MAX_VALUE);
	}
}
