/*
 * Singleton binary text operator with code 14 that joins its first and second operand with a fixed
 * separator between them.
 */
package unnamed;

/**
 * Binary operator that places a separator between its two operands.
 */
public final class ConcatOperator extends FormatBase {

    public static final FormatBase INSTANCE = new ConcatOperator();

    public static final byte CODE = 14;

    private ConcatOperator() {
        // do nothing
    }

    @Override
    public byte getCode() {
        return CODE;
    }

    @Override
    public int getArity() {
        return 2;
    }

    @Override
    public String join(String[] texts) {
        final StringBuffer buf = new StringBuffer();
        // Only texts[0] and texts[1] are read, so the array needs at least two elements; any extra
        // ones are ignored.
        buf.append(texts[0]);
        buf.append(DebugDumper.xorReverseChars(""));
        buf.append(texts[1]);
        return buf.toString();
    }

}
