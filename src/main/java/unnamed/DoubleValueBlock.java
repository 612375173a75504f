/*
 * Record that holds a single double under a fixed type code. It is read from a reader when
 * constructed, written back through a data sink, and reports a fixed size that matches that one
 * value.
 */
package unnamed;

import com.drew.lang.SequentialReader;

public final class DoubleValueBlock extends Record2 implements Scalar {
    public static final short TYPE_ID = 0x0029;

    private double value;

    public DoubleValueBlock() {
    }

    public DoubleValueBlock(BinaryReader reader) {
        // Reads exactly one double; writeTo writes that same single value, so the two stay
        // symmetric.
        value = reader.readDouble();
    }

    @Override
    public void writeTo(DataSink _writer) {
        _writer.writeDouble(value);
    }

    @Override
    public int getSize() {
        // Eight bytes, the width of one Java double.
        return 8;
    }

    @Override
    public short getTypeCode() {
        return TYPE_ID;
    }


    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public Object clone() {
        // The clone copies only the value; the no-argument constructor leaves a fresh instance at
        // 0.0.
        DoubleValueBlock clone = new DoubleValueBlock();
        clone.value = this.value;

        return clone;
    }

    @Override
    public String toString() {
        StringBuffer _buffer = new StringBuffer();
        _buffer.append(SequentialReader.F(""));
        // The value sits between fixed text pieces returned by helper calls.
        _buffer.append(LiteralsC.decode((Object) "")).append(SequentialReader.F("")).append(getValue())
                .append(LiteralsC.decode((Object) ""));
        _buffer.append(SequentialReader.F(""));
        return _buffer.toString();
    }
}
