package unnamed;

/**
 * A token of a number: a whole number from 0 to 65535 as 16 bits (id 0x1E), any other as a double
 * (id 0x1F).
 */
public final class NumberItem extends AbstractEntry {
    public static final byte INT_CODE = 0x1E;
    public static final byte DOUBLE_CODE = 0x1F;

    private final double value;

    public NumberItem(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    private boolean isShort() {
        // Negative, fractional and over-65535 values fail this test, and so does NaN. They take
        // the double form; 3.0 fits, 3.5 does not.
        return value >= 0 && value <= 0xFFFF && value == Math.floor(value);
    }

    @Override
    public void writeTo(DataSink out) {
        if (isShort()) {
            out.writeByte(INT_CODE + getTokenClass());
            out.writeShort((int) value);
        } else {
            out.writeByte(DOUBLE_CODE + getTokenClass());
            out.writeDouble(value);
        }
    }

    @Override
    public String describe() {
        // Whole values below 1e15 print with no fraction, so 7.0 reads as 7.
        if (value == Math.floor(value) && Math.abs(value) < 1e15) {
            return Long.toString((long) value);
        }
        return Double.toString(value);
    }
}
