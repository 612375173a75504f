/*
 * Abstract base for records built on DataBlock: subclasses supply the payload, name and
 * description, while the helpers find the first 0 byte in raw data from a given offset.
 */
package unnamed;

import java.io.IOException;

public abstract class BaseRecord extends DataBlock {
    public abstract KeyValue getPayload();

    public abstract String getName();
    public abstract String getDescription();

    /**
     * Passes the type, the header and payload lengths and the raw bytes unchanged to DataBlock, so
     * any IOException it throws reaches the caller.
     */
    public BaseRecord(int recordType, int headerLength, int payloadLength, byte[] data) throws IOException {
        super(recordType, headerLength, payloadLength, data);
    }

    /** Whether the records print what they read. */
    protected boolean verbose;

    protected boolean isVerbose() {
        return verbose;
    }

    /** The index of the first 0 byte (the separator after a keyword), or -1. */
    protected int findSeparator(byte[] data, int start) {
        // This is a linear scan. For 5 bytes with a 0 at index 3 and start 1, it returns 3. A
        // start at or past the end returns -1.
        for (int i = start; i < data.length; i++) {
            if (data[i] == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * This overload and the next two all scan from offset 0 and give identical results.
     */
    protected int findSeparator(byte[] data) {
        return findSeparator(data, 0);
    }

    protected int indexOfNull(byte[] data) {
        return findSeparator(data, 0);
    }

    protected int findNullSeparator(byte[] data) {
        return findSeparator(data, 0);
    }
}
