/*
 * Formats one part followed by a percent sign, through one shared instance.
 */
package unnamed;

public final class PercentFormat extends FormatBase {
    public static final FormatBase INSTANCE = new PercentFormat();
    private static final String PERCENT_SIGN = "%";
    public static final byte KIND_PERCENT = 0x0014;
    public static final int ARG_COUNT = 1;

    @Override
    public int getArgCount() {
        return ARG_COUNT;
    }

    @Override
    public byte getKind() {
        return KIND_PERCENT;
    }

    /**
     * Reads only parts[0], so "50" becomes "50%". An empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public String format(String[] parts) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(parts[0]);
        buffer.append(PERCENT_SIGN);
        return buffer.toString();
    }

    private PercentFormat() {
    }
}
