package unnamed;

public final class IntPair3 {
    private int first, second;

    public IntPair3(final DataReader info) {
        first = info.readInt();
        second = info.readInt();
    }

    public void write(final DataSink out) {
        out.writeValue(first);
        out.writeValue(second);
    }

    public static final int SIZE = 2 * Short.SIZE / Byte.SIZE;
}
