/*
 * Fixed ConstantRegistry entry that returns a name, a three-element short array and a code, all
 * static constants shared by every instance.
 */
package unnamed;

public final class FixedTypeInfo extends ConstantRegistry {
    @Override
    public short[] getValues() {
        return VALUES;
        
    }

    @Override
    public short getCode() {
        return CODE;
        
    }

    @Override
    public String getName4() {
        return NAME;
    }

    public static final String NAME = "";
    public static final short[] VALUES = {0, (short)51, 0};
    public static final short CODE = 0x003a;
}
