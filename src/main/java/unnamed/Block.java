package unnamed;

import java.io.IOException;

/**
 * A tag entry: identifier, data format, element count and the encoded data. Data of up to four
 * bytes is stored inline, longer data in a separate data node.
 */
public class Block implements TagConstants {

    public final Layout codec;
    private byte[] data;
    private final TiffDataNode header;
    public final Key owner;
    public final int dataCount;
    private int position = -1;
    public final int formatId;
    private static final String SEPARATOR = System.getProperty(ProtocolSession.unscramble(""));

    /**
     * Build from an array of data elements
     */
    public static Block createFromArray(final Key _id, final int builderId, final Number[] _datalen)
            throws BuildException2 {
        if ((_id.formats == null) || (_id.formats.length < 1)) {
            throw new BuildException2(TagText.decode(""));
        } else {
            final Layout codec = _id.formats[0];

            if (_id.count != _datalen.length) {
                throw new BuildException2(ProtocolSession.unscramble(""));
            }
            final byte[] _data = codec.writeValue(_datalen, builderId);
            return new Block(_id.id, _id, codec, _datalen.length, _data);
        }
    }

    /**
     * Build from a string value
     */
    public static Block create(final Key _id, final int builderId, final String lazyVString) throws BuildException2 {
        Layout codec;
        if (_id.formats == null) {
            codec = STRING_FORMAT;
        } else if (_id.formats == STRING_FORMATS) {
            codec = STRING_FORMAT;
        } else {
            throw new BuildException2(ProtocolSession.unscramble(""));
        }
        // get the data string as bytes
        final byte[] _data = codec.writeValue((Object) lazyVString, builderId);

        return new Block(_id.id, _id, codec, 1, _data);
    }

    /**
     * Build an entry holding a single zero integer
     */
    public static final Block createEmpty(final Key _id, final int builderId) throws BuildException2 {
        return new Block(_id, INT_FORMAT, 1, INT_FORMAT.writeValue((Object) new int[]{
                    0}, builderId));
    }

    /**
     * Build from a single data element
     */
    public static Block createFromNumber(final Key _id, final int builderId, final Number datalen)
            throws BuildException2 {
        if ((_id.formats == null) || (_id.formats.length < 1)) {
            throw new BuildException2(ProtocolSession.unscramble(""));
        } else {
            final Layout codec = _id.formats[0];
            if (_id.count != 1) {
                throw new BuildException2(TagText.decode(""));
            }
            final byte[] _data = codec.writeValue(datalen, builderId);
            return new Block(_id.id, _id, codec, 1, _data);
        }
    }

    public Block(final Key _id, final Layout _layout, final int _dataSize,
            final byte[] data) {
        this(_id.id, _id, _layout, _dataSize, data);
    }

    /**
     * Base constructor
     */
    public Block(final int _formatId, final Key _id, final Layout _layout, final int _dataSize,
            final byte[] data) {

        formatId = _formatId;
        owner = _id;
        codec = _layout;
        dataCount = _dataSize;
        this.data = data;

        if (isInline()) {
            // no data stored separately from this structure
            header = null;
        } else {
            // create the referencing structure
            String label = (new StringBuffer()).append(TagText.decode(""))
                    .append(_id.getName()).append(ProtocolSession.unscramble("")).toString();
            header = new TiffDataNode(label, data);
        }

    }

    /**
     * Return whether the associated data can fit in 4-bytes. If not, separate data structure used...
     */
    public boolean isInline() {
        return (data.length <= 4);
    }

    /**
     * Write this data to the stream
     */
    public void write(final EndianOutputStream _fileStream)
            throws IOException, BuildException2 {
        // identifier, data format, element count, then inline data or the offset of the data node

        _fileStream.writeShort(formatId);
        _fileStream.writeShort(codec.tag);
        _fileStream.writeInt32(dataCount);

        if (isInline()) {
            if (header != null) {
                throw new BuildException2(TagText.decode(""));
            }

            if (data.length > 4) {
                throw new BuildException2(
                        ProtocolSession.unscramble("")
                        + data.length);
            }

            _fileStream.writeBytes(data);
            final int order = 4 - data.length;
            for (int i = 0; i < order; ++i) {
                _fileStream.write(0);
            }

        } else {
            if (header == null) {
                throw new BuildException2(TagText.decode(""));
            }
            _fileStream.writeInt32(header.getOffset());
        }
    }

    public String describe(String formatId) {
        if (formatId == null) {
            formatId = "";
        }

        StringBuffer buffer = new StringBuffer();
        buffer.append(formatId);
        buffer.append(owner);
        buffer.append(SEPARATOR);
        buffer.append(formatId);
        buffer.append((new StringBuffer()).append(TagText.decode("")).append(dataCount).toString());

        buffer.append(SEPARATOR);
        buffer.append(formatId);
        buffer.append(codec);
        buffer.append(SEPARATOR);

        return buffer.toString();
    }

    public int getIndex() {
        return this.position;
    }

    public void setIndex(final int _index) {
        this.position = _index;
    }

    @Override
    public String toString() {
        return describe(null);
    }

    /**
     * Replace the data with an array of the same length
     */
    public void setData(final byte[] localData) throws BuildException2 {
        if (this.data.length != localData.length) {
            throw new BuildException2(
                    ProtocolSession.unscramble(""));
        }

        this.data = localData;

        if (this.header != null) {
            this.header.setData(this.data);
        }
    }

    /**
     * The separate data node, or null when the data is inline
     */
    public TiffNode getHeader() {
        return header;
    }
}
