/*
 * Gives the registry its own code and three values; callers receive the static CODES array, not a
 * copy.
 */
package unnamed;

public final class RegisteredConstant26 extends ConstantRegistry {
    public static final short CODE = 13;
    public static final short[] CODES = { 255, 255, 0 };

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public short[] getValues() {
        return CODES;
    }
}
