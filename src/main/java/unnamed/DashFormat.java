/*
 * Formats exactly two parts joined by a hyphen, through one shared instance.
 */
package unnamed;

public final class DashFormat extends FormatBase {
    public static final FormatBase INSTANCE = new DashFormat();
    public static final byte KIND_DASH = 0x0004;

    @Override
    public byte getKind() {
        return KIND_DASH;
    }

    /**
     * Uses only parts[0] and parts[1]. Extra entries are ignored, and fewer than two throw
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public String format(String[] parts) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(parts[0]);
        buffer.append("-");
        buffer.append(parts[1]);
        return buffer.toString();
    }

    @Override
    public int getArgCount() {
        return 2;
    }

    private DashFormat() {
    }
}
