/*
 * Name-tree record that is either built empty with version 1, kind 5 and record size -2, or parsed
 * from a byte array at an offset.
 */
package unnamed;

public final class DefaultTag extends NameTree {
    public DefaultTag() {
        super(StringDecoderA.decode(""));
        setVersion((byte) 1);
        setKind((byte) 5);
        setRecordSize(-2);
    }
    
    @Override
    public void setAttributes(int value) {
        // The caller's value is converted by BlockSize.calculate first, so the base class never
        // stores the raw value.
        super.setAttributes(BlockSize.calculate(value));
    }
    
    public DefaultTag(int _index, byte[] _value, int offset) {
        super(_index, _value, offset);
    }
}
