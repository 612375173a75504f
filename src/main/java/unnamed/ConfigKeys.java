/*
 * Declares the tag keys of a directory type, each registered in one shared TagDescriptor under a
 * numeric code, with typed accessors that read those keys through the base class. Integer-coded
 * entries are turned into small types by their fromCode methods; others come back as int, int[],
 * String, byte[] or an object. Every key has a matching hasTag presence test. All instances share
 * the static tags descriptor, which the constructor hands to the base class.
 */
package unnamed;

public class ConfigKeys extends BaseDirectory {
    public static final Object TAG_1200;
    public static final Object TAG_1011;
    public static final Object TAG_1021;
    public static final Object TAG_0010;
    public static final Object TAG_1003;
    public static final Object TAG_140A;
    private static final long serialVersion = 4390583459348573495L;
    public static final Object TAG_1303;
    public static final Object TAG_1023;
    /**
     * Static fields and the static block run in textual order, so tags must stay above TAG_0000
     * and the block. Moved below them, define would be called on null.
     */
    public static final TagDescriptor tags = TagDescriptor.create(StringDecryptorA.decrypt(""));
    public static final Object TAG_1210;
    public static final Object TAG_1022;
    public static final Object TAG_1031;
    public static final Object TAG_4100;
    public static final Object TAG_1010;
    public static final Object TAG_1300;
    public static final Object TAG_1100;
    public static final Object TAG_1020;
    public static final Object TAG_1400;
    public static final Object TAG_1032;
    public static final Object TAG_1101;
    public static final Object TAG_1301;
    /**
     * TAG_0000 is defined inline here, before the static block registers the rest.
     */
    public static final Object TAG_0000 = ConfigKeys.tags.define(0, BoundingBox.decryptString(""));
    public static final Object TAG_1302;
    public static final Object TAG_1409;
    public static final Object TAG_1002;
    public static final Object TAG_1408;
    public static final Object TAG_1000;
    public static final Object TAG_1030;
    public static final Object TAG_1001;

    static {
        // Each constant's name is its code in hexadecimal: 16 is 0x0010, 4096 is 0x1000 and 16640
        // is 0x4100.
        TAG_0010 = tags.define(16, StringDecryptorA.decrypt(""));
        TAG_1000 = tags.define(4096, BoundingBox.decryptString(""));
        TAG_1001 = tags.define(4097, StringDecryptorA.decrypt(""));
        TAG_1002 = tags.define(4098, BoundingBox.decryptString(""));
        TAG_1003 = tags.define(4099, StringDecryptorA.decrypt(""));
        TAG_1010 = tags.define(4112, BoundingBox.decryptString(""));
        TAG_1011 = tags.define(4113, StringDecryptorA.decrypt(""));
        TAG_1020 = tags.define(4128, BoundingBox.decryptString(""));
        TAG_1021 = tags.define(4129, StringDecryptorA.decrypt(""));
        TAG_1022 = tags.define(4130, BoundingBox.decryptString(""));
        TAG_1023 = tags.define(4131, StringDecryptorA.decrypt(""));
        TAG_1030 = tags.define(4144, BoundingBox.decryptString(""));
        TAG_1031 = tags.define(4145, StringDecryptorA.decrypt(""));
        TAG_1032 = tags.define(4146, BoundingBox.decryptString(""));
        TAG_1100 = tags.define(4352, StringDecryptorA.decrypt(""));
        TAG_1101 = tags.define(4353, BoundingBox.decryptString(""));
        TAG_1200 = tags.define(4608, StringDecryptorA.decrypt(""));
        TAG_1210 = tags.define(4624, BoundingBox.decryptString(""));
        TAG_1300 = tags.define(4864, StringDecryptorA.decrypt(""));
        TAG_1301 = tags.define(4865, BoundingBox.decryptString(""));
        TAG_1302 = tags.define(4866, StringDecryptorA.decrypt(""));
        TAG_1303 = tags.define(4867, BoundingBox.decryptString(""));
        TAG_1400 = tags.define(5120, StringDecryptorA.decrypt(""));
        TAG_1408 = tags.define(5128, BoundingBox.decryptString(""));
        TAG_1409 = tags.define(5129, StringDecryptorA.decrypt(""));
        // Example: 5130 is 0x140A, which is why a letter shows up in this name.
        TAG_140A = tags.define(5130, BoundingBox.decryptString(""));
        TAG_4100 = tags.define(16640, StringDecryptorA.decrypt(""));
    }

    public byte[] getTag1409Bytes() {
        // Raw bytes come straight from readBytes with no conversion; TAG_1408 and TAG_0000 are
        // read the same way.
        return this.readBytes(TAG_1409);
    }

    public DataType getDataType() {
        // The int stored under 0x1001 is mapped by DataType.fromCode. The other enum-style getters
        // follow the same pattern, readInt then fromCode, each with its own key.
        return DataType.fromCode(this.readInt(TAG_1001));
    }

    public ByteOrder getByteOrder() {
        return ByteOrder.fromCode(this.readInt(TAG_1002));
    }

    public Mode getMode() {
        return Mode.fromCode(this.readInt(TAG_1020));
    }

    public boolean hasTag1300() {
        // Tests TAG_1300, the same key getUnit reads as a Unit code.
        return this.hasFlag(TAG_1300);
    }

    public int getTag4100() {
        return this.readInt(TAG_4100);
    }

    public Codec getCodec() {
        // Reads the Codec code from TAG_1301, the key hasTag1301 tests.
        return Codec.fromCode(this.readInt(TAG_1301));
    }

    public boolean hasTag1000() {
        return this.hasFlag(TAG_1000);
    }

    public boolean hasTag0000() {
        return this.hasFlag(TAG_0000);
    }

    public boolean hasTag1303() {
        return this.hasFlag(TAG_1303);
    }

    public ConfigKeys() {
        // Passing the shared tags lets the base class resolve every key defined above.
        super(tags);
    }

    public String getTag1000() {
        // The 0x1000 entry is read as text, unlike most keys, which are read as integers.
        return this.readString(TAG_1000);
    }

    public int getTag1200() {
        return this.readInt(TAG_1200);
    }

    public boolean hasTag4100() {
        return this.hasFlag(TAG_4100);
    }

    public boolean hasTag1020() {
        return this.hasFlag(TAG_1020);
    }

    public Flag getFlag() {
        return Flag.fromCode(this.readInt(TAG_1003));
    }

    public boolean hasTag1032() {
        return this.hasFlag(TAG_1032);
    }

    public boolean hasTag1031() {
        return this.hasFlag(TAG_1031);
    }

    public int getTag1303() {
        return this.readInt(TAG_1303);
    }

    public String getTag0010() {
        // TAG_0010, code 16, is read as text like TAG_1000.
        return this.readString(TAG_0010);
    }

    public Interlace getInterlace() {
        // Interlace is decoded from the 0x1100 code.
        return Interlace.fromCode(this.readInt(TAG_1100));
    }

    public boolean hasTag1003() {
        return this.hasFlag(TAG_1003);
    }

    public byte[] getTag1408Bytes() {
        return this.readBytes(TAG_1408);
    }

    public int getTag1101() {
        return this.readInt(TAG_1101);
    }

    public boolean hasTag1010() {
        return this.hasFlag(TAG_1010);
    }

    public byte[] getTag0000Bytes() {
        return this.readBytes(TAG_0000);
    }

    public Filter getFilter() {
        return Filter.fromCode(this.readInt(TAG_1010));
    }

    public boolean hasTag1101() {
        return this.hasFlag(TAG_1101);
    }

    public boolean hasTag0010() {
        return this.hasFlag(TAG_0010);
    }

    public int getTag1400() {
        return this.readInt(TAG_1400);
    }

    public int getTag1210() {
        return this.readInt(TAG_1210);
    }

    public Endian getEndian() {
        return Endian.fromCode(this.readInt(TAG_1021));
    }

    public boolean hasTag1030() {
        return this.hasFlag(TAG_1030);
    }

    public boolean hasTag1002() {
        return this.hasFlag(TAG_1002);
    }

    public boolean hasTag1302() {
        return this.hasFlag(TAG_1302);
    }

    public boolean hasTag1200() {
        return this.hasFlag(TAG_1200);
    }

    public boolean hasTag1022() {
        return this.hasFlag(TAG_1022);
    }

    public boolean hasTag1210() {
        return this.hasFlag(TAG_1210);
    }

    public boolean hasTag1409() {
        return this.hasFlag(TAG_1409);
    }

    public boolean hasTag1400() {
        return this.hasFlag(TAG_1400);
    }

    public int getTag1022() {
        return this.readInt(TAG_1022);
    }

    public boolean hasTag1011() {
        return this.hasFlag(TAG_1011);
    }

    public int getTag140A() {
        return this.readInt(TAG_140A);
    }

    public Sampling getSampling() {
        // Sampling is decoded from 0x1302; its neighbours 0x1301 and 0x1303 are read as a Codec
        // and as a plain int.
        return Sampling.fromCode(this.readInt(TAG_1302));
    }

    public boolean hasTag1301() {
        return this.hasFlag(TAG_1301);
    }

    public boolean hasTag1408() {
        return this.hasFlag(TAG_1408);
    }

    public boolean hasTag140A() {
        return this.hasFlag(TAG_140A);
    }

    public int[] getTag1023() {
        // 0x1023 is the only key read as an int array, through readInts.
        return this.readInts(TAG_1023);
    }

    public boolean hasTag1001() {
        return this.hasFlag(TAG_1001);
    }

    public Unit getUnit() {
        return Unit.fromCode(this.readInt(TAG_1300));
    }

    public boolean hasTag1023() {
        return this.hasFlag(TAG_1023);
    }

    public int getTag1032() {
        return this.readInt(TAG_1032);
    }

    public boolean hasTag1021() {
        return this.hasFlag(TAG_1021);
    }

    public Reference getReference() {
        // 0x1011 is read with readObject and returned as a Reference, with no fromCode step.
        return this.readObject(TAG_1011);
    }

    public Stereo getStereo() {
        return Stereo.fromCode(this.readInt(TAG_1031));
    }

    public CompressionCode getCompressionCode() {
        // CompressionCode comes from 0x1030 and Stereo from 0x1031, neighbouring codes read the
        // same way.
        return CompressionCode.fromCode(this.readInt(TAG_1030));
    }

    public boolean hasTag1100() {
        return this.hasFlag(TAG_1100);
    }
}
