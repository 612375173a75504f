/*
 * Fixes this entry's code and values; the array returned is shared, so modifying it changes every
 * later result.
 */
package unnamed;

public final class RegisteredConstant12 extends ConstantRegistry {
    public static final short CODE = 21;
    public static final short[] CODES = { 0, 128, 128 };

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public short[] getValues() {
        return CODES;
    }
}
