/*
 * Replaces the registry's default code and values with its own; getValues hands out the one static
 * CODES array.
 */
package unnamed;

public final class RegisteredConstant20 extends ConstantRegistry {
    public static final short CODE = 49;
    public static final short[] CODES = { 51, 204, 204 };

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public short[] getValues() {
        return CODES;
    }
}
