/*
 * Decimal number kept as base-10000 words, rounded to a digit count set by the context's radix
 * digits. Constructors from double, String and another DecimalBase round at once through round(0);
 * those from int, long and bytes do not. The factory methods build PrecisionFloat values with this
 * object's context, while newInstance(DecimalBase) and nextAfter first require equal precisions,
 * else they raise flag 1 and return a trapped value with nanState 3.
 */
package unnamed;

public class PrecisionFloat extends DecimalBase {

    public PrecisionFloat(ArithmeticContext context, double i) {
        super(context, i);
        round(0);
    }

    public PrecisionFloat(ArithmeticContext context) {
        super(context);
    }

    public PrecisionFloat(ArithmeticContext context, long i) {
        super(context, i);
    }

    /**
     * Cuts the mantissa to getDigitOffset() significant digits by the context's rounding mode;
     * nonzero flags passed in count as nonzero discarded digits. Outside the super.round case it
     * returns 0 or the one flag it raises on the context.
     */
    @Override
    public int round(int flags) {
        // The last word is the most significant; a zero top word is treated as zero and left
        // unchanged.
        int t = this.mantissa[this.mantissa.length - 1];
        if (t == 0) {
            return 0;
        }
        // Counts significant decimal digits: four per word less the leading zeros of the top word.
        // Example: three words with top 42 gives 12, then 11 and 10 as q falls to 10.
        int shift = this.mantissa.length * 4;
        int q = 1000;
        while (q > t) {
            q /= 10;
            shift--;
        }
        int blocks = this.getDigitOffset();
        // to is the count of digits to drop, s the word holding the cut and aa the power of ten at
        // the cut inside it. Example: to 6 gives s 1 and aa 100.
        int to = shift - blocks;
        int s = to / 4;
        int aa = 1;
        for (int i = 0; i < to % 4; i++) {
            aa *= 10;
        }
        t = this.mantissa[s];
        // blocks equals 4*length-3 exactly when getRadixDigits() equals the mantissa length; with
        // the cut on a word boundary as well, the superclass rounds instead.
        if (aa <= 1 && blocks == 4 * this.mantissa.length - 3) {
            return super.round(flags);
        }
        int last;
        // Cut on a word boundary: the rounding digit is the top digit of the word below, whose
        // remaining digits are zeroed and kept only as sticky bits in flags.
        if (aa == 1) {
            last = (this.mantissa[s - 1] / 1000) % 10;
            this.mantissa[s - 1] %= 1000;
            flags |= this.mantissa[s - 1];
        } else {
            // Cut inside a word: last is the highest dropped digit and the lower dropped digits go
            // into flags. Example: t 1234 with aa 100 gives last 3 and sticky 4.
            last = ((t) * 10 / aa) % 10;
            flags |= (t) % (aa / 10);
        }
        // Every lower word is dropped, any nonzero one marking the discarded part as nonzero.
        for (int i = 0; i < s; i++) {
            flags |= this.mantissa[i];
            this.mantissa[i] = 0;
        }

        // Truncates word s to a multiple of aa, so 1234 with aa 100 becomes 1200.
        this.mantissa[s] = ((t) / aa);
        this.mantissa[s] *= aa;

        // decide from the discarded digits whether the kept part is incremented
        boolean drop;
        switch (this.getContext().getRoundingMode()) {
            case ROUND_DOWN:
                drop = false;
                break;
            case ROUND_UP:
                drop = (last != 0) || (flags != 0);
                break;
            case ROUND_HALF_DOWN:
                drop = (last > 5);
                break;
            case ROUND_HALF_UP:
                drop = (last > 4);
                break;
            case ROUND_HALF_EVEN:
                // On an exact tie, increments only when the kept digits t/aa are odd, giving an
                // even result; ROUND_HALF_ODD below does the reverse.
                drop = (last > 5) || ((last == 5) && flags != 0) || ((last == 5) && flags == 0 && (((t) / aa) & 1) == 1);
                break;
            case ROUND_HALF_ODD:
                drop = (last > 5) || ((last == 5) && flags != 0) || ((last == 5) && flags == 0 && (((t) / aa) & 1) == 0);
                break;
            case ROUND_CEIL:
                drop = (this.sign == 1) && ((last != 0) || (flags != 0));
                break;
            default:
                // Any other mode increments only negative values with a nonzero discarded part.
                drop = (this.sign == -1) && ((last != 0) || (flags != 0));
                break;
        }
        // Adds one unit at the cut and carries upward in base 10000; a carry out of the top word
        // goes into a new top word after shiftRight. Example: top 9999 plus 1 leaves 0 with carry
        // 1.
        int borrow = aa;
        if (drop) {
            for (int i = s; i < this.mantissa.length; i++) {
                int sum = this.mantissa[i] + borrow;
                borrow = sum / 10000;
                this.mantissa[i] = sum % 10000;
            }
            if (borrow != 0) {
                this.shiftRight();
                this.mantissa[this.mantissa.length - 1] = borrow;
            }
        }
        // Exponent range checks come before the inexact check, so one flag is returned even when
        // several apply.
        if (this.exponent < -Short.MAX_VALUE) {
            this.getContext().raiseFlags(8);
            return 8;
        }
        if (this.exponent > Short.MAX_VALUE + 1) {
            this.getContext().raiseFlags(4);
            return 4;
        }
        // Flag 16 is set whenever a discarded digit was nonzero, whether or not the value was
        // incremented.
        if (last != 0 || flags != 0) {
            this.getContext().raiseFlags(16);
            return 16;
        }
        return 0;
    }

    @Override
    public DecimalBase newInstance() {
        return
                new PrecisionFloat(this.getContext());
    }

    public PrecisionFloat(DecimalBase b) {
        super(b);
        round(0);
    }

    @Override
    public DecimalBase newInstance(byte b) {
        return new PrecisionFloat(this.getContext(), b);
    }

    @Override
    public DecimalBase newInstance(byte b0, byte b1) {
        return new PrecisionFloat(this.getContext(), b0, b1);
    }

    /**
     * Steps one unit of the last digit from this toward d; equal values return a copy of d.
     */
    @Override
    public DecimalBase nextAfter(DecimalBase d) {
        if (this.getContext().getPrecision() != d.getContext().getPrecision()) {
            this.getContext().raiseFlags(1);
            DecimalBase result = newInstance(this.getZero());
            result.nanState = 3;
            return trap(1, "nextAfter", d, result);
        } else {
            boolean up = false;
            if (this.lessThan(d)) {
                up = true;
            }
            if (this.equals(d)) {
                return newInstance(d);
            }

            // The steps below change the magnitude, so moving toward d from a negative value needs
            // the opposite magnitude change.
            if (this.lessThan(this.getZero())) {
                up = !up;
            }
            DecimalBase b;
            if (up) {
                // The upward step is one unit in the last kept digit at this value's decimal order
                // of magnitude, signed like this.
                DecimalBase c = this.power10(this.intLog10() - this.getDigitOffset() + 1);
                c = this.copySign(c, this);
                if (this.equals(this.getZero())) {
                    c = this.power10Radix(-32767 - this.mantissa.length - 1);
                }
                // A step that comes out as zero yields a signed zero instead of an unchanged
                // value.
                if (c.equals(this.getZero())) {
                    b = this.copySign(newInstance(this.getZero()), this);
                } else {
                    b = this.add(c);
                }
            } else {
                DecimalBase c = this.power10(this.intLog10());
                c = this.copySign(c, this);
                // Just below an exact power of ten the digits are ten times finer, so the step
                // divides by one more power of ten. Example: with getDigitOffset() 5, the step
                // below 1234 is 0.1, below 1000 it is 0.01.
                if (this.equals(c)) {
                    c = c.divide(this.power10(this.getDigitOffset()));
                } else {
                    c = c.divide(this.power10(this.getDigitOffset() - 1));
                }
                if (this.equals(this.getZero())) {
                    c = this.power10Radix(-32767 - this.mantissa.length - 1);
                }
                if (c.equals(this.getZero())) {
                    b = this.copySign(newInstance(this.getZero()), this);
                } else {
                    b = this.subtract(c);
                }
            }
            // Raises and traps flag 16 when the result reaches class 1 from another class, or zero
            // from a nonzero value.
            if (b.classify() == 1 && this.classify() != 1) {
                this.getContext().raiseFlags(16);
                b = trap(16, "nextAfter", d, b);
            }
            if (b.equals(this.getZero()) && !this.equals(this.getZero())) {
                this.getContext().raiseFlags(16);
                b = trap(16, "nextAfter", d, b);
            }
            return b;
        }
    }

    public PrecisionFloat(ArithmeticContext c, byte b) {
        super(c, b);
    }

    public PrecisionFloat(ArithmeticContext c, int i) {
        super(c, i);
    }

    @Override
    public DecimalBase newInstance(double d) {
        return new PrecisionFloat(this.getContext(), d);
    }

    public PrecisionFloat(ArithmeticContext c, String s) {
        super(c, s);
        round(0);
    }

    /**
     * Precision in decimal digits: four per radix word less three, so 5 words give 17.
     */
    public int getDigitOffset() {
        return getRadixDigits() * 4 - 3;
    }

    @Override
    public DecimalBase newInstance(long l) {
        return new PrecisionFloat(this.getContext(), l);
    }

    @Override
    public DecimalBase newInstance(DecimalBase b) {
        if (this.getContext().getPrecision() != b.getContext().getPrecision()) {
            this.getContext().raiseFlags(1);
            DecimalBase result = newInstance(this.getZero());
            result.nanState = 3;
            return trap(1, "newInstance", b, result);
        } else {
            return new PrecisionFloat(b);
        }
    }

    public PrecisionFloat(ArithmeticContext c, byte b0, byte b1) {
        super(c, b0, b1);
    }

    @Override
    public DecimalBase newIntInstance(int i) {
        return new PrecisionFloat(this.getContext(), i);
    }

    @Override
    public DecimalBase newInstance(String s) {
        return new PrecisionFloat(this.getContext(), s);
    }
}
