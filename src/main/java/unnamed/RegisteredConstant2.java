/*
 * Fixes this entry's code and values; the array returned is shared, so modifying it changes every
 * later result.
 */
package unnamed;

public final class RegisteredConstant2 extends ConstantRegistry {
    public static final short CODE = 60;
    public static final short[] CODES = { 153, 51, 0 };

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public short[] getValues() {
        return CODES;
    }
}
