package unnamed;

/**
 * A complex number: real and imaginary part.
 */
public class Complex {

    public static final Complex ZERO = new Complex(0.0, 0.0);

    private final double real;

    private final double imaginary;

    public Complex(double real, double imaginary) {
        this.real = real;
        this.imaginary = imaginary;
    }

    public double getReal() {
        return real;
    }

    public double getImaginary() {
        return imaginary;
    }

    /** The modulus, computed without overflow where the parts are large. */
    public double abs() {
        return Math.hypot(real, imaginary);
    }

    public Complex add(Complex other) {
        return new Complex(real + other.real, imaginary + other.imaginary);
    }

    public Complex subtract(Complex other) {
        return new Complex(real - other.real, imaginary - other.imaginary);
    }

    public Complex multiply(Complex other) {
        return new Complex(real * other.real - imaginary * other.imaginary,
                real * other.imaginary + imaginary * other.real);
    }

    /** This divided by the divisor (Smith's method, which keeps the intermediate values in range). */
    public Complex divide(Complex divisor) {
        double c = divisor.real;
        double d = divisor.imaginary;
        // Divides through by the larger part of the divisor, so that q stays within [-1, 1].
        // Example: (1+2i)/(3+4i) gives q = 0.75 and denominator 6.25, so the result is 0.44 +
        // 0.08i. A zero divisor gives NaN parts.
        if (Math.abs(c) < Math.abs(d)) {
            double q = c / d;
            double denominator = c * q + d;
            return new Complex((real * q + imaginary) / denominator, (imaginary * q - real) / denominator);
        }
        double q = d / c;
        double denominator = d * q + c;
        return new Complex((imaginary * q + real) / denominator, (imaginary - real * q) / denominator);
    }

    /** The square root with a non-negative real part. */
    public Complex sqrt() {
        // Returned early: otherwise t would be 0 and imaginary / (2t) would divide by zero.
        if (real == 0.0 && imaginary == 0.0) {
            return new Complex(0.0, 0.0);
        }
        // t = sqrt((|re| + |z|) / 2). For 3+4i, |z| = 5, so t = 2.
        double t = Math.sqrt((Math.abs(real) + abs()) / 2.0);
        if (real >= 0.0) {
            // Continuing the example, imaginary 4 / (2 * 2) = 1 gives 2 + i, and (2 + i)² = 3 +
            // 4i.
            return new Complex(t, imaginary / (2.0 * t));
        }
        // For a negative real part, t becomes the imaginary part and copySign puts the root on
        // imaginary's side: -4 gives 2i, while -4 - 0.0i gives -2i.
        return new Complex(Math.abs(imaginary) / (2.0 * t), Math.copySign(t, imaginary));
    }

    /** Equal parts (0.0 and -0.0 count as equal; two numbers with a NaN part count as equal). */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Complex)) {
            return false;
        }
        Complex c = (Complex) other;
        if (Double.isNaN(real) || Double.isNaN(imaginary)) {
            return Double.isNaN(c.real) || Double.isNaN(c.imaginary);
        }
        return real == c.real && imaginary == c.imaginary;
    }

    /** Consistent with equals: -0.0 hashes as 0.0, and all numbers with a NaN part share one hash. */
    @Override
    public int hashCode() {
        if (Double.isNaN(real) || Double.isNaN(imaginary)) {
            return Double.hashCode(Double.NaN);
        }
        // In IEEE arithmetic -0.0 + 0.0 is 0.0, which is how -0.0 hashes as 0.0.
        return 31 * Double.hashCode(real + 0.0) + Double.hashCode(imaginary + 0.0);
    }
}
