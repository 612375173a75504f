/*
 * Record of a length-prefixed array of shorts under type id 0x1016: the reader constructor reads a
 * count and then that many shorts, and writeTo emits the same layout, count first. getLength
 * counts two bytes per value plus two for the count.
 */
package unnamed;

final public class ShortArraySegment extends Rl {
    public final static short TYPE_ID = 0x1016;
    private short[] values;

    @Override
    public short getTypeId() {
        return TYPE_ID;
    }

    public ShortArraySegment(BinaryReader reader) {
        int length = reader.readLength();
        short[] valuesLocal = new short[length];

        for (int i = 0; i < length; i++) {
            valuesLocal[i] = reader.readShort();
        }
        // The field is assigned only after every short has been read.
        values = valuesLocal;
    }

    @Override
    public Object clone() {
        // clone copies the array, so a clone and its original don't share values; the array
        // constructor and getValues, by contrast, share the caller's array.
        return new ShortArraySegment((short[]) values.clone());
    }

    public ShortArraySegment(short[] values) {
        this.values = values;
    }

    @Override
    public void writeTo(DataSink sink) {
        int valueCount = values.length;
        sink.writeShort(valueCount);

        for (int i = 0; i < valueCount; i++) {
            sink.writeShort(values[i]);
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(ResourceText.decode((Object) ""));
        sb.append(de.schlichtherle.license.COn.F((Object) "")).append(ResourceText.decode((Object) "")).append(getValues()).append(de.schlichtherle.license.COn.F((Object) ""));
        sb.append("\n");
        sb.append(ResourceText.decode((Object) ""));
        return sb.toString();
    }

    @Override
    public int getLength() {
        // For three values, 3 * 2 + 2 = 8 bytes.
        return values.length * 2 + 2;
    }

    public short[] getValues() {
        return values;
    }
}
