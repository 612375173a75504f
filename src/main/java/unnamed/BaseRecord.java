package unnamed;

import java.io.IOException;

public abstract class BaseRecord extends DataBlock {
    public abstract KeyValue getPayload();

    public abstract String getName();
    public abstract String getDescription();

    public BaseRecord(int recordType, int headerLength, int payloadLength, byte[] data) throws IOException {
        super(recordType, headerLength, payloadLength, data);
    }
}
