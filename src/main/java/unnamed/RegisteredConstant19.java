/*
 * Gives the registry its own code and three values; callers receive the static CODES array, not a
 * copy.
 */
package unnamed;

public final class RegisteredConstant19 extends ConstantRegistry {
    public static final short CODE = 57;
    public static final short[] CODES = { 51, 153, 102 };

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public short[] getValues() {
        return CODES;
    }
}
