/*
 * Fixes this entry's code and values; the array returned is shared, so modifying it changes every
 * later result.
 */
package unnamed;

public final class RegisteredConstant34 extends ConstantRegistry {
    public static final short CODE = 43;
    public static final short[] CODES = { 255, 255, 153 };

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public short[] getValues() {
        return CODES;
    }
}
