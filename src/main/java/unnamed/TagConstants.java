package unnamed;

/**
 * The TIFF field types and tags that the readers and writers of the tree name.
 */
public interface TagConstants {

    /** Text (type 2). */
    Layout STRING_FORMAT = new ByteArrayValueConverter(2, "ASCII");

    /**
     * Interface fields are implicitly public static final, so these formats and keys are built
     * once, when the interface is initialised, and shared by every user. This array holds the same
     * STRING_FORMAT object, not a copy. The strip and tile size tags below accept Short as well as
     * Long.
     */
    Layout[] STRING_FORMATS = { STRING_FORMAT };

    /** 32-bit unsigned numbers (type 4). */
    Layout INT_FORMAT = new IntArrayParam(4, "Long");

    /** Where the data of a JPEG thumbnail begins (tag 513). */
    Key RANGE_START = new Key("JPEGInterchangeFormat", 0x0201, new Layout[] { INT_FORMAT }, 1, null);

    /** The length of the data of a JPEG thumbnail (tag 514). */
    Key RANGE_END = new Key("JPEGInterchangeFormatLength", 0x0202, new Layout[] { INT_FORMAT }, 1, null);

    /** The offsets of the tiles (tag 324). */
    Key FIRST_STARTS = new Key("TileOffsets", 0x0144, new Layout[] { INT_FORMAT }, -1, null);

    /** The lengths of the tiles (tag 325). */
    Key FIRST_ENDS = new Key("TileByteCounts", 0x0145,
            new Layout[] { INT_FORMAT, new IntegerTag(3, "Short") }, -1, null);

    /** The offsets of the strips (tag 273). */
    Key SECOND_STARTS = new Key("StripOffsets", 0x0111,
            new Layout[] { INT_FORMAT, new IntegerTag(3, "Short") }, -1, null);

    /** The lengths of the strips (tag 279). */
    Key SECOND_ENDS = new Key("StripByteCounts", 0x0117,
            new Layout[] { INT_FORMAT, new IntegerTag(3, "Short") }, -1, null);

    /** The rows of a strip (tag 278). */
    Key WIDTH_TAG = new Key("RowsPerStrip", 0x0116,
            new Layout[] { INT_FORMAT, new IntegerTag(3, "Short") }, 1, null);

    /** The width of a tile (tag 322). */
    Key TILE_WIDTH_TAG = new Key("TileWidth", 0x0142,
            new Layout[] { INT_FORMAT, new IntegerTag(3, "Short") }, 1, null);

    /** The height of a tile (tag 323). */
    Key TILE_HEIGHT_TAG = new Key("TileLength", 0x0143,
            new Layout[] { INT_FORMAT, new IntegerTag(3, "Short") }, 1, null);

    /** The offset of the EXIF directory (tag 34665). */
    Key FIRST_SUBDIRECTORY_TAG = new Key("ExifOffset", 0x8769, new Layout[] { INT_FORMAT }, 1, null);

    /** The offset of the GPS directory (tag 34853). */
    Key SECOND_SUBDIRECTORY_TAG = new Key("GPSInfo", 0x8825, new Layout[] { INT_FORMAT }, 1, null);

    /** The offset of the interoperability directory (tag 40965). */
    Key THIRD_SUBDIRECTORY_TAG = new Key("InteroperabilityOffset", 0xA005, new Layout[] { INT_FORMAT }, 1, null);
}
