/*
 * Represents a 3D rotation as an immutable quaternion (w, x, y, z) with w as the scalar part, and
 * converts it to and from axis-angle form, 3×3 matrices, vector pairs and angle triples. Most
 * operations assume a unit quaternion; the five-argument constructor rescales only when normalize
 * is set. rotate applies the rotation as the sandwich conj(q)·v·q, which is why the axis-angle
 * constructor negates the half angle and toRotationVector flips the sign back. Rotations are
 * composed through premultiply, multiply and conjugate, and toEulerAngles reads angles back by
 * rotating coordinate axes.
 */
package unnamed;

import java.io.Serializable;

public class Quaternion implements Serializable {

    /**
     * Scalar 1 with a zero vector part: rotate and rotateInverse return their input unchanged and
     * getAngle gives 0.
     */
    public static final Quaternion IDENTITY = new Quaternion(1, 0, 0, 0, false);

    private static final long serialVersionUID = -2153622329907944313L;

    /**
     * For a rotation by θ built from an axis this holds cos(θ/2).
     */
    private final double w;

    /**
     * x, y and z form the vector part; the axis-angle constructor stores −sin(θ/2) times the unit
     * axis here.
     */
    private final double x;

    private final double y;

    private final double z;

    /**
     * Negates the scalar rather than the vector part. Since q and −q give the same rotation, the
     * result is still the inverse rotation, e.g. the quarter turn (0.7071, 0, 0, −0.7071) becomes
     * (−0.7071, 0, 0, −0.7071).
     */
    public Quaternion conjugate() {
        return new Quaternion(-w, x, y, z, false);
    }

    /**
     * q1.multiply(q2) is q2 composed with q1's inverse, so equal unit inputs give (−1, 0, 0, 0)
     * and an angle of 0.
     */
    public static double angleBetween(Quaternion q1, Quaternion q2) {
        return q1.multiply(q2).getAngle();
    }

    public double getAngle() {
        // For |w| > 0.1 the angle comes from the vector norm through asin, otherwise from w
        // through acos, so each function is used away from ±1 where it loses precision. Example: w
        // = 0, x = 1 takes the acos branch and gives 2·acos(0) = π.
        if (w < -0.1 || w > 0.1) {
            return 2 * MathUtil.asin(MathUtil.sqrt(x * x + y * y + z * z));
        } else if (w < 0) {
            // A negative w is folded onto its positive twin, since q and −q are the same rotation;
            // this keeps the result at most π.
            return 2 * MathUtil.acos(-w);
        } else {
            return 2 * MathUtil.acos(w);
        }
    }

    public double getW() {
        return w;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /**
     * Expands conj(q)·v·q for a unit quaternion into (w² − |u|²)v + 2(u·v)u − 2w(u×v) with u = (x,
     * y, z). Example: the quarter turn w = 0.7071, z = −0.7071 maps (1, 0, 0) to (0, 1, 0).
     */
    public Triple rotate(Triple v) {

        double vx = v.getX();
        double vy = v.getY();
        double vz = v.getZ();

        double s = x * vx + y * vy + z * vz;

        return new Triple(
                2 * (w * (vx * w - (y * vz - z * vy)) + s * x) - vx,
                2 * (w * (vy * w - (z * vx - x * vz)) + s * y) - vy,
                2 * (w * (vz * w - (x * vy - y * vx)) + s * z) - vz
        );
    }

    /**
     * Same expansion as rotate with w replaced by −w, so for a unit quaternion
     * rotateInverse(rotate(v)) gives back v.
     */
    public Triple rotateInverse(Triple v) {
        double vx = v.getX();
        double vy = v.getY();
        double vz = v.getZ();

        double s = x * vx + y * vy + z * vz;
        double m0 = -w;

        return new Triple(
                2 * (m0 * (vx * m0 - (y * vz - z * vy)) + s * x) - vx,
                2 * (m0 * (vy * m0 - (z * vx - x * vz)) + s * y) - vy,
                2 * (m0 * (vz * m0 - (x * vy - y * vx)) + s * z) - vz
        );
    }

    /**
     * Builds the row-major matrix whose product with v equals rotate(v). The locals hold the ten
     * pairwise products of w, x, y and z. Example: the quarter turn w = 0.7071, z = −0.7071 gives
     * m[1][0] = 1, m[0][1] = −1 and m[0][0] = 0. No rescaling is done, so the input should be a
     * unit quaternion.
     */
    public double[][] toMatrix() {

        double x2 = w * w;
        double xy = w * x;
        double xz = w * y;
        double xw = w * z;
        double y2 = x * x;
        double yz = x * y;
        double yw = x * z;
        double z2 = y * y;
        double zw = y * z;
        double w2 = z * z;

        double[][] m = new double[3][3];
        m[0][0] = 2 * (x2 + y2) - 1;
        m[1][0] = 2 * (yz - xw);
        m[2][0] = 2 * (yw + xz);
        m[0][1] = 2 * (yz + xw);
        m[1][1] = 2 * (x2 + z2) - 1;
        m[2][1] = 2 * (zw - xy);
        m[0][2] = 2 * (yw - xz);
        m[1][2] = 2 * (zw + xy);
        m[2][2] = 2 * (x2 + w2) - 1;

        return m;

    }

    public Quaternion(double[][] matrix, double threshold) throws MatrixFormatException {

        // Only a 3×3 array is accepted; the exception reports the row count and the length of row
        // 0.
        if (matrix.length != 3 || matrix[0].length != 3 ||
                matrix[1].length != 3 || matrix[2].length != 3) {
            throw new MatrixFormatException(Messages4.WRONG_MATRIX_DIMENSIONS, matrix.length, matrix[0].length);
        }
        // Later steps work on the orthonormalized copy; orthonormalize only reads the input array.
        double[][] ortho = orthonormalize(matrix, threshold);
        // Cofactor expansion along column 0. A negative determinant means a reflection, which no
        // quaternion can represent.
        double det = ortho[0][0] * (ortho[1][1] * ortho[2][2] - ortho[2][1] * ortho[1][2]) -
                ortho[1][0] * (ortho[0][1] * ortho[2][2] - ortho[2][1] * ortho[0][2]) +
                ortho[2][0] * (ortho[0][1] * ortho[1][2] - ortho[1][1] * ortho[0][2]);

        if (det < 0) {
            throw new MatrixFormatException(Messages4.NEGATIVE_DETERMINANT, det);
        }
        double sum = ortho[0][0] + ortho[1][1] + ortho[2][2];

        // The four candidates (the trace, m00−m11−m22, m11−m00−m22 and m22−m00−m11) add up to
        // zero, so at least one is ≥ 0. Requiring > −0.19 keeps the chosen component at least
        // 0.5·√0.81 = 0.45, so 0.25 divided by it stays bounded. Example: the identity matrix has
        // trace 3, which gives w = 1, a scale of 0.25 and x = y = z = 0.
        if (sum > -0.19) {
            w = 0.5 * MathUtil.sqrt(sum + 1.0);
            double scale = 0.25 / w;
            x = scale * (ortho[1][2] - ortho[2][1]);
            y = scale * (ortho[2][0] - ortho[0][2]);
            z = scale * (ortho[0][1] - ortho[1][0]);
        } else {

            sum = ortho[0][0] - ortho[1][1] - ortho[2][2];
            if (sum > -0.19) {
                x = 0.5 * MathUtil.sqrt(sum + 1.0);
                double scale = 0.25 / x;
                w = scale * (ortho[1][2] - ortho[2][1]);
                y = scale * (ortho[0][1] + ortho[1][0]);
                z = scale * (ortho[0][2] + ortho[2][0]);
            } else {
                sum = ortho[1][1] - ortho[0][0] - ortho[2][2];
                if (sum > -0.19) {
                    y = 0.5 * MathUtil.sqrt(sum + 1.0);
                    double scale = 0.25 / y;
                    w = scale * (ortho[2][0] - ortho[0][2]);
                    x = scale * (ortho[0][1] + ortho[1][0]);
                    z = scale * (ortho[2][1] + ortho[1][2]);
                } else {

                    // Reached only when the other three candidates are ≤ −0.19. Because all four
                    // sum to zero, this one is then ≥ 0.57, so z ≥ 0.5·√1.57 ≈ 0.63.
                    sum = ortho[2][2] - ortho[0][0] - ortho[1][1];
                    z = 0.5 * MathUtil.sqrt(sum + 1.0);
                    double scale = 0.25 / z;
                    w = scale * (ortho[0][1] - ortho[1][0]);
                    x = scale * (ortho[0][2] + ortho[2][0]);
                    y = scale * (ortho[2][1] + ortho[1][2]);

                }
            }
        }

    }

    /**
     * Hamilton product q·this. With rotate's sandwich order, the result's rotate(v) equals
     * this.rotate(q.rotate(v)). It is not renormalized and stays unit only when both inputs are.
     */
    public Quaternion premultiply(Quaternion q) {
        return new Quaternion(
                (q.w * w) - (q.x * x + q.y * y + q.z * z),
                (q.w * x) + (q.x * w) + (q.y * z - q.z * y),
                (q.w * y) + (q.y * w) + (q.z * x - q.x * z),
                (q.w * z) + (q.z * w) + (q.x * y - q.y * x),
                false
        );
    }

    // Same as premultiply, with this rotation inverted first.
    public Quaternion multiply(Quaternion q) {
        // Its rotate(v) therefore equals this.rotateInverse(q.rotate(v)).
        return new Quaternion(
                (-q.w * w) - (q.x * x + q.y * y + q.z * z),
                (-q.x * w) + (q.w * x) + (q.y * z - q.z * y),
                (-q.y * w) + (q.w * y) + (q.z * x - q.x * z),
                (-q.z * w) + (q.w * z) + (q.x * y - q.y * x),
                false
        );
    }

    public Quaternion(double w, double x, double y, double z, boolean normalize) {

        // Divides all four components by the Euclidean norm, e.g. (2, 0, 0, 0) becomes (1, 0, 0,
        // 0). With normalize false the values are stored as given.
        if (normalize) {
            double mg = 1 / MathUtil.sqrt(w * w + x * x + y * y + z * z);

            w *= mg;
            x *= mg;
            y *= mg;
            z *= mg;
        }

        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Quaternion(Triple axis, double angle) {

        double mg = axis.length();

        // A zero-length axis has no direction, and mg is a divisor below.
        if (mg == 0) {
            throw MessageFormatter.newArithmeticException(Messages4.ZERO_NORM_AXIS);
        }

        double sin;

        // The negated half angle matches rotate's sandwich order, so a positive angle turns
        // vectors counterclockwise about the axis by the right-hand rule. Dividing the sine by mg
        // also normalizes the axis. Example: the Z axis and π/2 give w ≈ 0.7071 and z ≈ −0.7071.
        angle *= -0.5;
        sin = MathUtil.sin(angle) / mg;

        w = MathUtil.cos(angle);
        x = sin * axis.getX();
        y = sin * axis.getY();
        z = sin * axis.getZ();
    }

    // Iteratively pulls the matrix towards the nearest orthonormal one until the
    // change of the error drops to the threshold; gives up after ten rounds.
    private double[][] orthonormalize(double[][] matrix, double threshold) throws MatrixFormatException {

        double m0 = matrix[0][0], m1 = matrix[0][1], m2 = matrix[0][2];
        double m3 = matrix[1][0], m4 = matrix[1][1], m5 = matrix[1][2];
        double m6 = matrix[2][0], m7 = matrix[2][1], m8 = matrix[2][2];

        double lastError = 0;
        double[][] result = new double[3][3];
        double[] row0 = result[0], row1 = result[1], row2 = result[2];
        int numTries = 0;

        // Each round replaces the estimate X, which starts as the input A, by X − ½(X·Aᵀ·X − A),
        // writing into result. error is the squared distance of the new estimate from A. An
        // orthonormal input stops in round one: A·Aᵀ·A = A, so error is 0, matching the initial
        // lastError for any non-negative threshold.
        while (++numTries < 11) {

            double c0 = m0 * matrix[0][0] + m3 * matrix[1][0] + m6 * matrix[2][0];
            double c1 = m0 * matrix[0][1] + m3 * matrix[1][1] + m6 * matrix[2][1];
            double c2 = m0 * matrix[0][2] + m3 * matrix[1][2] + m6 * matrix[2][2];

            double c3 = m1 * matrix[0][0] + m4 * matrix[1][0] + m7 * matrix[2][0];
            double c4 = m1 * matrix[0][1] + m4 * matrix[1][1] + m7 * matrix[2][1];
            double c5 = m1 * matrix[0][2] + m4 * matrix[1][2] + m7 * matrix[2][2];

            double c6 = m2 * matrix[0][0] + m5 * matrix[1][0] + m8 * matrix[2][0];
            double c7 = m2 * matrix[0][1] + m5 * matrix[1][1] + m8 * matrix[2][1];
            double c8 = m2 * matrix[0][2] + m5 * matrix[1][2] + m8 * matrix[2][2];

            row0[0] = m0 - 0.5 * (m0 * c0 + m1 * c1 + m2 * c2 - matrix[0][0]);
            row0[1] = m1 - 0.5 * (m0 * c3 + m1 * c4 + m2 * c5 - matrix[0][1]);
            row0[2] = m2 - 0.5 * (m0 * c6 + m1 * c7 + m2 * c8 - matrix[0][2]);
            row1[0] = m3 - 0.5 * (m3 * c0 + m4 * c1 + m5 * c2 - matrix[1][0]);
            row1[1] = m4 - 0.5 * (m3 * c3 + m4 * c4 + m5 * c5 - matrix[1][1]);
            row1[2] = m5 - 0.5 * (m3 * c6 + m4 * c7 + m5 * c8 - matrix[1][2]);
            row2[0] = m6 - 0.5 * (m6 * c0 + m7 * c1 + m8 * c2 - matrix[2][0]);
            row2[1] = m7 - 0.5 * (m6 * c3 + m7 * c4 + m8 * c5 - matrix[2][1]);
            row2[2] = m8 - 0.5 * (m6 * c6 + m7 * c7 + m8 * c8 - matrix[2][2]);

            double d0 = row0[0] - matrix[0][0];
            double d1 = row0[1] - matrix[0][1];
            double d2 = row0[2] - matrix[0][2];

            double d3 = row1[0] - matrix[1][0];
            double d4 = row1[1] - matrix[1][1];
            double d5 = row1[2] - matrix[1][2];

            double d6 = row2[0] - matrix[2][0];
            double d7 = row2[1] - matrix[2][1];
            double d8 = row2[2] - matrix[2][2];

            double error = d0 * d0 + d1 * d1 + d2 * d2 + d3 * d3 + d4 * d4 + d5 * d5 + d6 * d6 + d7 * d7 + d8 * d8;

            // Convergence is judged by the change in error between rounds, with the first round
            // compared against 0, not by the size of the error.
            if (MathUtil.abs(error - lastError) <= threshold) {
                break;
            }

            m0 = row0[0];
            m1 = row0[1];
            m2 = row0[2];
            m3 = row1[0];
            m4 = row1[1];
            m5 = row1[2];
            m6 = row2[0];
            m7 = row2[1];
            m8 = row2[2];

            lastError = error;
        }

        // numTries exceeds 10 only when all ten rounds ran without a break, so a break in round
        // ten still returns a result.
        if (numTries > 10) {
            throw new MatrixFormatException(Messages4.ORTHONORMALIZATION_FAILED, numTries - 1);
        }

        return result;
    }

    public Triple toRotationVector() {
        double sinSqrd = x * x + y * y + z * z;

        // A zero vector part means no rotation, so any axis fits and (1, 0, 0) is returned.
        if (sinSqrd == 0) {
            return new Triple(1, 0, 0);
        } else if (w < 0) {
            double mg = 1 / MathUtil.sqrt(sinSqrd);
            return new Triple(x * mg, y * mg, z * mg);
        }
        double mg = -1 / MathUtil.sqrt(sinSqrd);
        return new Triple(x * mg, y * mg, z * mg);
    }

    public Quaternion(FieldOrder rft, double f1, double f2, double f3) {

        Quaternion t1 = new Quaternion(rft.getFirst(), f1);
        Quaternion t2 = new Quaternion(rft.getSecond(), f2);
        Quaternion t3 = new Quaternion(rft.getThird(), f3);

        // premultiply(q) applies q before this, so rotate on the result applies t3 first, then t2,
        // then t1.
        t3 = t2.premultiply(t3);
        t3 = t1.premultiply(t3);

        w = t3.w;
        x = t3.x;
        y = t3.y;
        z = t3.z;
    }

    /**
     * Builds the rotation about v1s × v2s that turns v1s's direction onto v2s's. Lengths do not
     * matter because mg folds both norms in.
     */
    public Quaternion(Triple v1s, Triple v2s) {
        double mg =  v1s.length() * v2s.length();

        if (mg == 0) {
            throw MessageFormatter.newIllegalArgument(Messages4.ZERO_NORM_VECTOR);
        }

        double dot = Triple.dot(v1s, v2s);

        // Within about 2e-15 of opposite directions, the cross product vanishes and w nears 0. In
        // that case a half turn (w = 0) about the negated orthogonal of v1s is used instead.
        if (dot < -0.999999999999998 * mg) {
            Triple ortho = v1s.orthogonal();
            w = 0;
            x = -ortho.getX();
            y = -ortho.getY();
            z = -ortho.getZ();
        } else {
            // w = √((1 + cos θ)/2) = cos(θ/2), and the vector part is (v2s × v1s)/(2w·mg), whose
            // length is sin(θ/2). Example: (1, 0, 0) and (0, 1, 0) give w ≈ 0.7071, z ≈ −0.7071.
            w = MathUtil.sqrt(0.5 * (1 + dot / mg));
            double scale = 1 / (2 * w * mg);
            x = scale * (v2s.getY() * v1s.getZ() - v2s.getZ() * v1s.getY());
            y = scale * (v2s.getZ() * v1s.getX() - v2s.getX() * v1s.getZ());
            z = scale * (v2s.getX() * v1s.getY() - v2s.getY() * v1s.getX());
        }
    }

    // Throws when the middle angle is too close to its singular value.
    public double[] toEulerAngles(FieldOrder rft) throws ChoiceSelection {
        // Each branch rotates one coordinate axis forward and one backward. The middle angle comes
        // from a single component, through asin when the order's three axes are distinct or acos
        // when its first and third are equal, and the outer angles come from atan2 of other
        // components. A component within 1e-10 of ±1 leaves the outer angles inseparable;
        // ChoiceSelection gets true for asin branches and false for acos ones.
        if (rft == FieldOrder.XYZ) {
            Triple v1s = rotate(Triple.X_AXIS);
            Triple v2s = rotateInverse(Triple.Z_AXIS);

            if (v2s.getZ() < -0.9999999999 || v2s.getZ() > 0.9999999999) {
                throw new ChoiceSelection(true);
            }

            return new double[]{
                    MathUtil.atan2(-v1s.getY(), v1s.getZ()), MathUtil.asin(v2s.getZ()),
                    MathUtil.atan2(-v2s.getY(), v2s.getX())
            };

        } else if (rft == FieldOrder.XZY) {
            Triple v1s = rotate(Triple.Y_AXIS);
            Triple v2s = rotateInverse(Triple.Z_AXIS);
            if (v2s.getY() < -0.9999999999 || v2s.getY() > 0.9999999999) {
                throw new ChoiceSelection(true);
            }
            return new double[]{
                    MathUtil.atan2(v1s.getZ(), v1s.getY()), -MathUtil.asin(v2s.getY()),
                    MathUtil.atan2(v2s.getZ(), v2s.getX())
            };
        } else if (rft == FieldOrder.YXZ) {
            Triple v1s = rotate(Triple.X_AXIS);
            Triple v2s = rotateInverse(Triple.Y_AXIS);

            if (v2s.getZ() < -0.9999999999 || v2s.getZ() > 0.9999999999) {
                throw new ChoiceSelection(true);
            }
            return new double[]{
                    MathUtil.atan2(v1s.getX(), v1s.getZ()), -MathUtil.asin(v2s.getZ()),
                    MathUtil.atan2(v2s.getX(), v2s.getY())
            };

        } else if (rft == FieldOrder.YZX) {
            Triple v1s = rotate(Triple.Z_AXIS);
            Triple v2s = rotateInverse(Triple.Y_AXIS);
            if (v2s.getX() < -0.9999999999 || v2s.getX() > 0.9999999999) {
                throw new ChoiceSelection(true);
            }
            return new double[]{
                    MathUtil.atan2(-v1s.getZ(), v1s.getX()), MathUtil.asin(v2s.getX()),
                    MathUtil.atan2(-v2s.getZ(), v2s.getY())
            };
        } else if (rft == FieldOrder.ZXY) {
            Triple v1s = rotate(Triple.Y_AXIS);
            Triple v2s = rotateInverse(Triple.X_AXIS);
            if (v2s.getY() < -0.9999999999 || v2s.getY() > 0.9999999999) {
                throw new ChoiceSelection(true);
            }
            return new double[]{
                    MathUtil.atan2(-v1s.getX(), v1s.getY()), MathUtil.asin(v2s.getY()),
                    MathUtil.atan2(-v2s.getX(), v2s.getZ())
            };
        } else if (rft == FieldOrder.ZYX) {
            Triple v1s = rotate(Triple.Z_AXIS);
            Triple v2s = rotateInverse(Triple.X_AXIS);
            if (v2s.getX() < -0.9999999999 || v2s.getX() > 0.9999999999) {
                throw new ChoiceSelection(true);
            }
            return new double[]{
                    MathUtil.atan2(v1s.getY(), v1s.getX()), -MathUtil.asin(v2s.getX()),
                    MathUtil.atan2(v2s.getY(), v2s.getZ())
            };
        } else if (rft == FieldOrder.XYX) {
            Triple v1s = rotate(Triple.Z_AXIS);
            Triple v2s = rotateInverse(Triple.Z_AXIS);

            if (v2s.getX() < -0.9999999999 || v2s.getX() > 0.9999999999) {
                throw new ChoiceSelection(false);
            }
            return new double[]{
                    MathUtil.atan2(v1s.getY(), -v1s.getZ()), MathUtil.acos(v2s.getX()),
                    MathUtil.atan2(v2s.getY(), v2s.getZ())
            };

        } else if (rft == FieldOrder.XZX) {
            Triple v1s = rotate(Triple.Z_AXIS);
            Triple v2s = rotateInverse(Triple.Z_AXIS);
            if (v2s.getX() < -0.9999999999 || v2s.getX() > 0.9999999999) {
                throw new ChoiceSelection(false);
            }
            return new double[]{
                    MathUtil.atan2(v1s.getZ(), v1s.getY()), MathUtil.acos(v2s.getX()),
                    MathUtil.atan2(v2s.getZ(), -v2s.getY())
            };
        } else if (rft == FieldOrder.YXY) {
            Triple v1s = rotate(Triple.Y_AXIS);
            Triple v2s = rotateInverse(Triple.Y_AXIS);
            if (v2s.getY() < -0.9999999999 || v2s.getY() > 0.9999999999) {
                throw new ChoiceSelection(false);
            }
            return new double[]{
                    MathUtil.atan2(v1s.getX(), v1s.getZ()), MathUtil.acos(v2s.getY()),
                    MathUtil.atan2(v2s.getX(), -v2s.getZ())
            };
        } else if (rft == FieldOrder.YZY) {
            Triple v1s = rotate(Triple.Y_AXIS);
            Triple v2s = rotateInverse(Triple.Y_AXIS);

            if (v2s.getY() < -0.9999999999 || v2s.getY() > 0.9999999999) {
                throw new ChoiceSelection(false);
            }
            return new double[]{
                    MathUtil.atan2(v1s.getZ(), -v1s.getX()), MathUtil.acos(v2s.getY()),
                    MathUtil.atan2(v2s.getZ(), v2s.getX())
            };
        } else if (rft == FieldOrder.ZXZ) {
            Triple v1s = rotate(Triple.X_AXIS);
            Triple v2s = rotateInverse(Triple.X_AXIS);

            if (v2s.getZ() < -0.9999999999 || v2s.getZ() > 0.9999999999) {
                throw new ChoiceSelection(false);
            }
            return new double[]{
                    MathUtil.atan2(v1s.getX(), -v1s.getY()), MathUtil.acos(v2s.getZ()),
                    MathUtil.atan2(v2s.getX(), v2s.getY())
            };
        } else {

            // Every order not matched above takes this branch.
            Triple v1s = rotate(Triple.X_AXIS);
            Triple v2s = rotateInverse(Triple.X_AXIS);

            if (v2s.getZ() < -0.9999999999 || v2s.getZ() > 0.9999999999) {
                throw new ChoiceSelection(false);
            }
            return new double[]{
                    MathUtil.atan2(v1s.getY(), v1s.getX()), MathUtil.acos(v2s.getZ()),
                    MathUtil.atan2(v2s.getY(), -v2s.getX())
            };
        }
    }

    // Rotation taking v1s to v1e and v2s to v2e; the images are first adjusted
    // to the norms and mutual angle of the originals.
    public Quaternion(Triple v1s, Triple v2s, Triple v1e, Triple v2e) {

        double v1len = Triple.dot(v1s, v1s);
        double v2len = Triple.dot(v2s, v2s);
        double v3len = Triple.dot(v1e, v1e);
        double v4len = Triple.dot(v2e, v2e);

        // v1len and v3len are divisors below, and a zero vector has no direction.
        if (v1len == 0 || v2len == 0 || v3len == 0 || v4len == 0) {
            throw MessageFormatter.newIllegalArgument(Messages4.ZERO_NORM_VECTOR);
        }

        double v1sx = v1s.getX();
        double v1sy = v1s.getY();
        double v1sz = v1s.getZ();

        double v2sx = v2s.getX();
        double v2sy = v2s.getY();
        double v2sz = v2s.getZ();

        // v1e is rescaled to v1s's length, e.g. v1s = (2, 0, 0) and v1e = (0, 1, 0) give r = 2 and
        // v1e = (0, 2, 0).
        double r = MathUtil.sqrt(v1len / v3len);
        double v1ex = r * v1e.getX();
        double v1ey = r * v1e.getY();
        double v1ez = r * v1e.getZ();
        v1e = new Triple(v1ex, v1ey, v1ez);
        double s12 = Triple.dot(v1s, v2s);
        double s34 = Triple.dot(v1e, v2e);
        double p = s12 / v1len;
        double q = s34 / v1len;
        // v2e becomes a·v1e + b·v2e, so its projection onto v1e (coefficient p) and its orthogonal
        // length match those of v2s on v1s. b is the ratio of the orthogonal lengths, and a = p −
        // b·q removes the excess projection.
        r = MathUtil.sqrt((v2len - s12 * p) / (v4len - s34 * q));
        double a = p - r * q;
        double b = r;
        double v2ex = a * v1ex + b * v2e.getX();
        double v2ey = a * v1ey + b * v2e.getY();
        double v2ez = a * v1ez + b * v2e.getZ();
        v2e = new Triple(v2ex, v2ey, v2ez);
        Triple va1 = v1s;
        Triple va2 = v1e;
        // A rotation leaves a vector's component along its axis unchanged, so both differences are
        // orthogonal to the axis and their cross product, normal, points along it.
        double dx23 = v1ex - v1sx;
        double dy23 = v1ey - v1sy;
        double dz23 = v1ez - v1sz;
        double dx14 = v2ex - v2sx;
        double dy14 = v2ey - v2sy;
        double dz14 = v2ez - v2sz;
        Triple normal = new Triple(dy23 * dz14 - dz23 * dy14,
                dz23 * dx14 - dx23 * dz14, dx23 * dy14 - dy23 * dx14);
        // divisor is normal · (v1s × v2s). When it is 0, c1 = v1s × v2s and c2 = v1e × v2e are
        // tried as a third correspondence, first with the first pair and then with the second.
        double divisor = normal.getX() * (v1sy * v2sz - v1sz * v2sy)
                + normal.getY() * (v1sz * v2sx - v1sx * v2sz)
                + normal.getZ() * (v1sx * v2sy - v1sy * v2sx);
        if (divisor == 0) {

            Triple v1 = Triple.cross(v1s, v2s);
            Triple v2 = Triple.cross(v1e, v2e);

            double c1x = v1.getX();
            double c1y = v1.getY();
            double c1z = v1.getZ();
            double c2x = v2.getX();
            double c2y = v2.getY();
            double c2z = v2.getZ();

            double dxc = c2x - c1x;
            double dyc = c2y - c1y;
            double dzc = c2z - c1z;

            normal = new Triple(
                    dy23 * dzc - dz23 * dyc,
                    dz23 * dxc - dx23 * dzc,
                    dx23 * dyc - dy23 * dxc
            );
            divisor = normal.getX() * (v1sy * c1z - v1sz * c1y) +
                    normal.getY() * (v1sz * c1x - v1sx * c1z) +
                    normal.getZ() * (v1sx * c1y - v1sy * c1x);

            if (divisor == 0) {
                normal = new Triple(
                        dy14 * dzc - dz14 * dyc,
                        dz14 * dxc - dx14 * dzc,
                        dx14 * dyc - dy14 * dxc
                );
                divisor = normal.getX() * (v2sy * c1z - v2sz * c1y) +
                        normal.getY() * (v2sz * c1x - v2sx * c1z) +
                        normal.getZ() * (v2sx * c1y - v2sy * c1x);
                // When all three attempts give 0, the identity is used; this is the path when the
                // end vectors equal the start vectors, since every difference is then zero.
                if (divisor == 0) {
                    w = 1;
                    x = 0;
                    y = 0;
                    z = 0;
                    return;
                }
                // w is computed from the pair that formed normal, so the second pair replaces the
                // first here.
                va1 = v2s;
                va2 = v2e;
            }
        }

        // The vector part becomes normal/(2√divisor). w then follows as va2 · (va1 × u)/(2|va1 ×
        // u|²) with u = (x, y, z).
        divisor = MathUtil.sqrt(divisor);
        double scale = 1 / (divisor + divisor);

        x = scale * normal.getX();
        y = scale * normal.getY();
        z = scale * normal.getZ();
        normal = new Triple(
                va1.getY() * z - va1.getZ() * y,
                va1.getZ() * x - va1.getX() * z,
                va1.getX() * y - va1.getY() * x
        );
        double mgsq = Triple.dot(normal, normal);
        w = Triple.dot(va2, normal) / (mgsq + mgsq);
    }
}
