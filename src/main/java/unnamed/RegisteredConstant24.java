/*
 * Replaces the registry's default code and values with its own; getValues hands out the one static
 * CODES array.
 */
package unnamed;

public final class RegisteredConstant24 extends ConstantRegistry {
    public static final short CODE = 14;
    public static final short[] CODES = { 255, 0, 255 };

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public short[] getValues() {
        return CODES;
    }
}
