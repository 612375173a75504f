package unnamed;

/**
 * Source of little-endian binary data.
 */
public interface DataReader {

    int available();

    byte readByte();

    int readUnsignedByte();

    short readShort();

    int readUShort();

    int readInt();

    long readLong();

    double readDouble();

    void readFully(byte[] buf);

    void readFully(byte[] buf, int offset, int length);
}
