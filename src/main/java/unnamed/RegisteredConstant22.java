/*
 * Gives the registry its own code and three values; callers receive the static CODES array, not a
 * copy.
 */
package unnamed;

public final class RegisteredConstant22 extends ConstantRegistry {
    public static final short CODE = 20;
    public static final short[] CODES = { 128, 0, 128 };

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public short[] getValues() {
        return CODES;
    }
}
