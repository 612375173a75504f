/*
 * Gives the registry its own code and three values; callers receive the static CODES array, not a
 * copy.
 */
package unnamed;

public final class RegisteredConstant31 extends ConstantRegistry {
    public static final short CODE = 61;
    public static final short[] CODES = { 153, 51, 102 };

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public short[] getValues() {
        return CODES;
    }
}
