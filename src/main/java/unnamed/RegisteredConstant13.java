/*
 * Replaces the registry's default code and values with its own; getValues hands out the one static
 * CODES array.
 */
package unnamed;

public final class RegisteredConstant13 extends ConstantRegistry {
    public static final short CODE = 12;
    public static final short[] CODES = { 0, 0, 255 };

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public short[] getValues() {
        return CODES;
    }
}
