/*
 * Pair of unsigned 16-bit values read from a DataReader and written back in the same order; SIZE
 * is their 4-byte encoded length.
 */
package unnamed;

public final class IntPair3 {
    private int first, second;

    public IntPair3(final DataReader info) {
        first = info.readUShort();
        second = info.readUShort();
    }

    public void write(final DataSink out) {
        out.writeValue(first);
        out.writeValue(second);
    }

    public static final int SIZE = 2 * Short.SIZE / Byte.SIZE;
}
