/*
 * Overrides both registry accessors with this class's constants; getValues returns the CODES array
 * itself, so writes to it persist.
 */
package unnamed;

public final class RegisteredConstant25 extends ConstantRegistry {
    public static final short CODE = 51;
    public static final short[] CODES = { 255, 204, 0 };

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public short[] getValues() {
        return CODES;
    }
}
