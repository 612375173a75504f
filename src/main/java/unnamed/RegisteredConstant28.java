/*
 * Replaces the registry's default code and values with its own; getValues hands out the one static
 * CODES array.
 */
package unnamed;

public final class RegisteredConstant28 extends ConstantRegistry {
    public static final short CODE = 15;
    public static final short[] CODES = { 0, 255, 255 };

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public short[] getValues() {
        return CODES;
    }
}
