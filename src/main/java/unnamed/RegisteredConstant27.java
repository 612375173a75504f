/*
 * Fixes this entry's code and values; the array returned is shared, so modifying it changes every
 * later result.
 */
package unnamed;

public final class RegisteredConstant27 extends ConstantRegistry {
    public static final short CODE = 11;
    public static final short[] CODES = { 0, 255, 0 };

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public short[] getValues() {
        return CODES;
    }
}
