/*
 * Gives the registry its own code and three values; callers receive the static CODES array, not a
 * copy.
 */
package unnamed;

public final class RegisteredConstant11 extends ConstantRegistry {
    public static final short CODE = 17;
    public static final short[] CODES = { 0, 128, 0 };

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public short[] getValues() {
        return CODES;
    }
}
