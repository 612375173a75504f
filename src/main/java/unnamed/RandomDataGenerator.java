/*
 * Draws random ints, longs, doubles, hex strings, index permutations, collection samples and
 * distribution values. It uses two lazily created sources: a RandomSource for most methods, and a
 * SecureRandom for minInt, maxLong and formatInteger. On first use, getGenerator creates a
 * DefaultRandomSource and seeds it from the clock. Continuous distributions are sampled by passing
 * maxDouble(0, 1) to inverseCumulativeProbability, and discrete ones through sampleInverseCdf.
 */
package unnamed;

import com.drew.metadata.iptc.Iso2022Converter;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.Collection;

public class RandomDataGenerator implements MathOps, Serializable {
    private static final long serialVersionUID = -626730818244969716L;
    private SecureRandom secureRandom = null;
    private RandomSource generator = null;

    /**
     * Mixes the bounds by a uniform fraction f as upper·f + lower·(1−f) + f, which equals lower +
     * f·(upper − lower + 1), and truncates. With bounds 0 and 10, f 0.5 gives 5.5, truncated to 5,
     * and f 0.95 gives 10.45, truncated to 10, so both bounds can be returned.
     */
    public int maxInt(int lower, int upper) {
        if (lower >= upper) {
            throw new Range(Messages4.LOWER_BOUND_NOT_BELOW_UPPER_BOUND, Integer.valueOf(lower), Integer.valueOf(upper), false);
        }
        double fraction = getGenerator().nextDouble();
        return (int) ((((double) upper) * fraction) + (((double) lower) * (1.0d - fraction)) + fraction);
    }

    /**
     * Uses the same formula as maxInt, but the arithmetic runs in double, so long bounds above
     * 2^53 lose precision.
     */
    public long minLong(long lower, long upper) {
        if (lower >= upper) {
            throw new Range(Messages4.LOWER_BOUND_NOT_BELOW_UPPER_BOUND, Long.valueOf(lower), Long.valueOf(upper), false);
        }
        double fraction = getGenerator().nextDouble();
        return (long) ((((double) upper) * fraction) + (((double) lower) * (1.0d - fraction)) + fraction);
    }

    /**
     * Redraws while the uniform value is 0 or less, so the result is strictly above lower. For
     * example, lower 2, upper 6 and a draw of 0.25 return 3.
     */
    public double maxDouble(double lower, double upper) {
        if (lower >= upper) {
            throw new Range(Messages4.LOWER_BOUND_NOT_BELOW_UPPER_BOUND, Double.valueOf(lower), Double.valueOf(upper), false);
        }
        RandomSource generator = getGenerator();
        double value = generator.nextDouble();
        while (value <= 0.0d) {
            value = generator.nextDouble();
        }
        return lower + (value * (upper - lower));
    }

    /**
     * Fills length/2 + 1 random bytes, shifts each from −128..127 to 0..255, appends its hex
     * digits, then keeps the first length characters. For example, byte 127 becomes 255, which is
     * "ff". A length of 0 or less throws.
     */
    public String formatIndex(int length) {
        if (length <= 0) {
            throw new ZeroBiasedValue(Messages4.LENGTH, Integer.valueOf(length));
        }
        RandomSource generator = getGenerator();
        StringBuilder sb = new StringBuilder();
        byte[] bytes = new byte[(length / 2) + 1];
        generator.nextBytes(bytes);
        for (int i = 0; i < bytes.length; i++) {
            String hexString = Integer.toHexString(bytes[i] + 128);
            if (hexString.length() == 1) {
                hexString = "" + hexString;
            }
            sb.append(hexString);
        }
        return sb.toString().substring(0, length);
    }

    /**
     * Creates the SecureRandom on first use. SecureRandom.setSeed adds to its existing seed rather
     * than replacing it.
     */
    public void setSecureSeed(long seed) {
        if (this.secureRandom == null) {
            this.secureRandom = new SecureRandom();
        }
        this.secureRandom.setSeed(seed);
    }

    /**
     * Draws p above 0 via maxDouble and asks the distribution for an index. It returns that index
     * when valueAt(index) is exactly 1, and index + 1 otherwise.
     */
    public int sampleInverseCdf(Lookup distribution) throws BaseException {
        double probability = maxDouble(0.0d, 1.0d);
        int index = distribution.indexOf(probability);
        return distribution.valueAt(index) == 1.0d ? index : index + 1;
    }

    /**
     * Unlike getGenerator, this does not seed from the clock first; only the given seed is
     * applied.
     */
    public void setSeed(long seed) {
        if (this.generator == null) {
            this.generator = new DefaultRandomSource();
        }
        this.generator.setSeed(seed);
    }

    /**
     * Runs length/40 + 1 rounds; for example, length 50 runs 2. Each round feeds 40 SecureRandom
     * bytes into the digest and appends the digest bytes, shifted to 0..255, in hex. digest()
     * resets the MessageDigest, so each round hashes only its own bytes.
     */
    public String formatInteger(int length) {
        if (length <= 0) {
            throw new ZeroBiasedValue(Messages4.LENGTH, Integer.valueOf(length));
        }
        try {
            SecureRandom secureRandom = getSecureRandom();
            MessageDigest messageDigest = MessageDigest.getInstance(Iso2022Converter.F(""));
            messageDigest.reset();
            int iterations = (length / 40) + 1;
            StringBuilder sb = new StringBuilder();
            for (int iteration = 1; iteration < iterations + 1; iteration++) {
                byte[] randomBytes = new byte[40];
                secureRandom.nextBytes(randomBytes);
                messageDigest.update(randomBytes);
                byte[] digest = messageDigest.digest();
                for (int i = 0; i < digest.length; i++) {
                    String hexString = Integer.toHexString(digest[i] + 128);
                    if (hexString.length() == 1) {
                        hexString = "" + hexString;
                    }
                    sb.append(hexString);
                }
            }
            return sb.toString().substring(0, length);
        } catch (NoSuchAlgorithmException e) {
            // A missing digest algorithm surfaces as WrappedMathException instead of a checked
            // exception.
            throw new WrappedMathException(e);
        }
    }

    public double sampleTwoParams(double first, double second) throws BaseException {
        return nextFromDistribution(new DistributionA(first, second));
    }

    public int sampleHypergeometric(int populationSize, int successCount, int sampleSize) throws BaseException {
        return sampleInverseCdf(new HypergeometricDistribution(populationSize, successCount, sampleSize));
    }

    public double sampleSecondParams(double first, double second) throws BaseException {
        return nextFromDistribution(new DistributionB(first, second));
    }

    /**
     * Assignment happens only after getInstance succeeds, so if the algorithm or provider is
     * unavailable the existing SecureRandom stays in place.
     */
    public void setAlgorithmAndProvider(String algorithm, String provider) throws NoSuchAlgorithmException, NoSuchProviderException {
        this.secureRandom = SecureRandom.getInstance(algorithm, provider);
    }

    /**
     * For means below 40, multiplies uniform draws until the product falls below e^−mean, and
     * returns how many draws came before that, capped at 1000·mean. With mean 1 the limit is about
     * 0.368. Draws 0.9, 0.5 and 0.3 give products 0.9, 0.45 and 0.135, so the method returns 2. A
     * mean of 0 or less throws.
     */
    public long toLong(double mean) {
        if (mean <= 0.0d) {
            throw new ZeroBiasedValue(Messages4.MEAN, Double.valueOf(mean));
        }
        RandomSource generator = getGenerator();
        double pivot = 40.0d;
        if (mean < 40.0d) {
            double limit = MathUtil.exp(-mean);
            long count = 0;
            double product = 1.0d;
            double uniform = 1.0d;
            for (; count < 1000.0d * mean; count++) {
                uniform = generator.nextDouble();
                product *= uniform;
                if (!(product >= limit)) {
                    return count;
                }
            }
            return count;
        }
        // large means: rejection sampling around the integer part, the fractional part is sampled separately
        double lambda = MathUtil.floor(mean);
        double lambdaFractional = mean - lambda;
        double logLambda = MathUtil.log(lambda);
        double logLambdaFactorial = LogFactorials.logFactorial((int) lambda);
        // A fraction such as the 0.3 in mean 40.3 is drawn by a recursive small-mean call and
        // added to the final result. A fraction below Double.MIN_VALUE adds 0.
        long fractionalSample = lambdaFractional < Double.MIN_VALUE ? 0L : toLong(lambdaFractional);
        // For λ = 40, delta = sqrt(40·ln(1280/π + 1)), which is about sqrt(40·6.01) ≈ 15.5.
        double delta = MathUtil.sqrt(lambda * MathUtil.log(32.0d * lambda / 3.141592653589793d + 1.0d));
        double halfDelta = delta / 2.0d;
        double twoLambdaPlusDelta = 2.0d * lambda + delta;
        // exp(0·λ) is 1, so this weight equals sqrt(π(2λ + δ)).
        double normalWeight = MathUtil.sqrt(3.141592653589793d * twoLambdaPlusDelta) * MathUtil.exp(0.0d * lambda);
        double exponentialWeight = twoLambdaPlusDelta / delta * MathUtil.exp(-delta * (1.0d + delta) / twoLambdaPlusDelta);
        double weightSum = normalWeight + exponentialWeight + 1.0d;
        double normalProbability = normalWeight / weightSum;
        double exponentialProbability = exponentialWeight / weightSum;
        double correction = 1.0d / (8.0d * lambda);
        double x = 0.0d;
        double y = 0.0d;
        double v = 0.0d;
        int negative = 0;
        double t = 0.0d;
        double looseBound = 0.0d;
        double tightBound = 0.0d;
        while (true) {
            // A uniform u picks the branch: up to normalProbability it takes the normal branch, up
            // to normalProbability + exponentialProbability the exponential branch, and above that
            // it accepts λ itself.
            double u = maxDouble(0.0d, 1.0d);
            if (u <= normalProbability) {
                // minDouble(0, 1) is a standard normal draw. Any x outside [−λ, δ] is rejected and
                // the loop draws again.
                double n = minDouble(0.0d, 1.0d);
                x = n * MathUtil.sqrt(lambda + halfDelta) - 0.5d;
                if (x > delta || x < -lambda) {
                    continue;
                }
                // Rounds x away from zero, so −2.3 becomes −3 and 2.3 becomes 3.
                y = x < 0.0d ? MathUtil.floor(x) : MathUtil.ceil(x);
                // roundDouble(1) is an exponential draw with mean 1.
                double e = roundDouble(1.0d);
                v = -e - n * n / 2.0d + correction;
            } else {
                if (u > normalProbability + exponentialProbability) {
                    y = lambda;
                    break;
                }
                x = delta + twoLambdaPlusDelta / delta * roundDouble(1.0d);
                y = MathUtil.ceil(x);
                v = -roundDouble(1.0d) - delta * (x + 1.0d) / twoLambdaPlusDelta;
            }
            negative = x < 0.0d ? 1 : 0;
            t = y * (y + 1.0d) / (2.0d * lambda);
            // A quick acceptance test, used only when x is non-negative. Otherwise the tight bound
            // and then the exact comparison decide.
            if (v < -t && negative == 0) {
                y = lambda + y;
                break;
            }
            looseBound = t * ((2.0d * y + 1.0d) / (6.0d * lambda) - 1.0d);
            tightBound = looseBound - t * t / (3.0d * (lambda + negative * (y + 1.0d)));
            if (v < tightBound) {
                y = lambda + y;
                break;
            }
            // The exact test compares v with y·ln λ − ln((λ+y)!) + ln(λ!), the log of the Poisson
            // probability at λ+y relative to λ. A rejected draw loops back.
            if (!(v > looseBound) && v < y * logLambda - LogFactorials.logFactorial((int) (y + lambda)) + logLambdaFactorial) {
                y = lambda + y;
                break;
            }
        }
        return fractionalSample + (long) y;
    }

    public double sampleSingleParam(double parameter) throws BaseException {
        return nextFromDistribution(new TDistribution(parameter));
    }

    public RandomDataGenerator(RandomSource randomSource) {
        this.generator = randomSource;
    }

    public double minDouble2(double first, double second) throws BaseException {
        return nextFromDistribution(new DistributionC(first, second));
    }

    private SecureRandom getSecureRandom() {
        if (this.secureRandom == null) {
            this.secureRandom = new SecureRandom();
        }
        return this.secureRandom;
    }

    private int[] identityArray(int size) {
        int[] result = new int[size];
        for (int i = 0; i < size; i++) {
            result[i] = i;
        }
        return result;
    }

    /**
     * Returns k distinct values from 0..n−1. It builds the identity array, shuffles only positions
     * n−1 down to n−k, and reads them from the end. With n 5 and k 2, result[0] = indices[4] and
     * result[1] = indices[3]. Throws when k exceeds n or equals 0.
     */
    public int[] range(int n, int k) {
        if (k > n) {
            throw new Range(Messages4.PERMUTATION_EXCEEDS_N, Integer.valueOf(k), Integer.valueOf(n), true);
        }
        if (k == 0) {
            throw new ZeroBiasedValue(Messages4.PERMUTATION_SIZE, Integer.valueOf(k));
        }
        int[] indices = identityArray(n);
        shufflePrefix(indices, n - k);
        int[] result = new int[k];
        for (int i = 0; i < k; i++) {
            result[i] = indices[(n - i) - 1];
        }
        return result;
    }

    public void reseedFromTime() {
        if (this.generator == null) {
            this.generator = new DefaultRandomSource();
        }
        this.generator.setSeed(System.currentTimeMillis());
    }

    public int sampleIntWithParam(int count, double parameter) throws BaseException {
        return sampleInverseCdf(new DistributionF(count, parameter));
    }

    public double nextFromDistribution(Described distribution) throws BaseException {
        return distribution.inverseCumulativeProbability(maxDouble(0.0d, 1.0d));
    }

    public RandomDataGenerator() {
    }

    /**
     * Copies the collection into an array in iteration order and takes count distinct positions
     * from range, so no position is picked twice. Throws when count exceeds the size or is not
     * positive.
     */
    public Object[] sampleElements(Collection<?> collection, int count) {
        int size = collection.size();
        if (count > size) {
            throw new Range(Messages4.SAMPLE_SIZE_EXCEEDS_COLLECTION_SIZE, Integer.valueOf(count), Integer.valueOf(size), true);
        }
        if (count <= 0) {
            throw new ZeroBiasedValue(Messages4.NUMBER_OF_SAMPLES, Integer.valueOf(count));
        }
        Object[] array = collection.toArray();
        int[] indices = range(size, count);
        Object[] result = new Object[count];
        for (int i = 0; i < count; i++) {
            result[i] = array[indices[i]];
        }
        return result;
    }

    public double sampleFromChiSquared(double parameter) throws BaseException {
        return nextFromDistribution(new ChiSquaredDistribution(parameter));
    }

    public double sampleFromWeibull(double first, double second) throws BaseException {
        return nextFromDistribution(new WeibullDistribution(first, second));
    }

    public int sampleFromDistributionD(int count, double parameter) throws BaseException {
        return sampleInverseCdf(new DistributionD(count, parameter));
    }

    public double sampleFromDistributionE(double first, double second) throws BaseException {
        return nextFromDistribution(new DistributionE(first, second));
    }

    /**
     * Creates the RandomSource and seeds it from the clock only when none exists. An instance
     * built with a non-null source or seeded through setSeed skips this step.
     */
    private RandomSource getGenerator() {
        if (this.generator == null) {
            this.generator = new DefaultRandomSource();
            this.generator.setSeed(System.currentTimeMillis());
        }
        return this.generator;
    }

    /**
     * Scales and shifts a standard Gaussian draw. For example, mean 10, deviation 2 and draw −0.5
     * give 9.
     */
    public double minDouble(double mean, double deviation) {
        if (deviation <= 0.0d) {
            throw new ZeroBiasedValue(Messages4.STANDARD_DEVIATION, Double.valueOf(deviation));
        }
        return (deviation * getGenerator().nextGaussian()) + mean;
    }

    /**
     * Walks from the last position down to end, swapping each position with a uniform one in
     * 0..that position (maxInt includes its upper bound). Position 0 swaps with itself, because
     * maxInt requires lower < upper.
     */
    private void shufflePrefix(int[] list, int end) {
        int length = list.length - 1;
        while (length >= end) {
            int target = length == 0 ? 0 : maxInt(0, length);
            int temp = list[target];
            list[target] = list[length];
            list[length] = temp;
            length--;
        }
    }

    public void reseedSecure() {
        if (this.secureRandom == null) {
            this.secureRandom = new SecureRandom();
        }
        this.secureRandom.setSeed(System.currentTimeMillis());
    }

    /**
     * Exponential draw by inversion: −mean·ln(u), with u redrawn while it is 0 because ln 0 is −∞.
     * Mean 2 and u 0.5 give about 1.386.
     */
    public double roundDouble(double mean) {
        if (mean <= 0.0d) {
            throw new ZeroBiasedValue(Messages4.MEAN, Double.valueOf(mean));
        }
        RandomSource generator = getGenerator();
        double value = generator.nextDouble();
        while (value == 0.0d) {
            value = generator.nextDouble();
        }
        return (-mean) * MathUtil.log(value);
    }

    public int sampleFromZipf(int numberOfElements, double exponent) throws BaseException {
        return sampleInverseCdf(new ZipfDistribution(numberOfElements, exponent));
    }

    /**
     * Uses the SecureRandom to compute lower + floor(u·(upper − lower + 1)). With bounds 1 and 6,
     * u 0.99 gives 1 + 5 = 6.
     */
    public int minInt(int lower, int upper) {
        if (lower >= upper) {
            throw new Range(Messages4.LOWER_BOUND_NOT_BELOW_UPPER_BOUND, Integer.valueOf(lower), Integer.valueOf(upper), false);
        }
        return lower + ((int) (getSecureRandom().nextDouble() * ((upper - lower) + 1)));
    }

    /**
     * Uses the same formula as minInt, computed in long arithmetic.
     */
    public long maxLong(long lower, long upper) {
        if (lower >= upper) {
            throw new Range(Messages4.LOWER_BOUND_NOT_BELOW_UPPER_BOUND, Long.valueOf(lower), Long.valueOf(upper), false);
        }
        SecureRandom secureRandom = getSecureRandom();
        return lower + ((long) (secureRandom.nextDouble() * ((upper - lower) + 1)));
    }
}
