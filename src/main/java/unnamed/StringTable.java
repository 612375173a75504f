package unnamed;

/**
 * Decodes packed numbers; also a decoder of hidden texts, which are blank, so it returns them
 * as given.
 */
public final class StringTable {

    private StringTable() {
    }

    /**
     * The value of a packed 30-bit number: bit 1 set means an integer, else the top 30 bits of
     * a double; bit 0 set means the value is divided by 100.
     */
    public static double valueAt(int packed) {
        // The arithmetic shift keeps the sign; e.g. 503 has bits 1 and 0 set: 503 >> 2 = 125,
        // divided by 100 gives 1.25.
        long raw = packed >> 2;
        // raw << 34 puts the 30 bits at the top of the double, the low 34 bits zero.
        double value = (packed & 2) == 2 ? (double) raw : Double.longBitsToDouble(raw << 34);
        return (packed & 1) == 1 ? value / 100 : value;
    }

    public static String decode(Object text) {
        return text.toString();
    }

    public static String getString(Object text) {
        return text.toString();
    }

    public static String lookup(Object text) {
        return text.toString();
    }

    public static String text(Object text) {
        return text.toString();
    }
}
