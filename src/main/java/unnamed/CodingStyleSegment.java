/*
 * A fixed 32-byte record of twelve fields. The BinaryReader constructor reads the fields in the
 * same order that writeTo writes them, so a record survives a write-then-read round trip. The
 * flags short packs single-bit flags and one three-bit field, and optionBits exposes its low
 * nibble. Both are read and changed through mask tokens taken from ObjectPool. clone copies every
 * field into a new instance built with the no-argument constructor.
 */
package unnamed;

/**
 * getTypeCode and getSize report the record's type code and byte length, which writeTo relies on
 * staying consistent.
 */
public final class CodingStyleSegment extends Record2 {
    /**
     * Byte 0 of the serialized form, followed by version at byte 1 and code at bytes 2 to 3.
     */
    private byte mode;
    /**
     * The mode constants come in pairs with equal values (1A and 1B are both 1, up to 4A and 4B),
     * so either name of a pair matches the same mode byte.
     */
    public static final byte BYTE_MODE_1A = 1;
    public static final byte BYTE_MODE_1B = 1;
    public static final byte BYTE_MODE_2A = 2;
    public static final byte BYTE_MODE_2B = 2;
    public static final byte BYTE_MODE_3A = 3;
    public static final byte BYTE_MODE_3B = 3;
    public static final byte BYTE_MODE_4A = 4;
    public static final byte BYTE_MODE_4B = 4;
    /**
     * The short constants also repeat values across names: 0, 1, 2 and 3 each appear under two or
     * three names.
     */
    public static final short SHORT_0A = 0;
    public static final short SHORT_0B = 0;
    private byte version;
    private short code;
    /**
     * The five int fields take bytes 4 to 23 of the serialized form, in the order width, depth,
     * extent, height, offset.
     */
    private int width;
    private int depth;
    private int extent;
    private int height;
    private int offset;
    public static final short SHORT_1A = 1;
    public static final short SHORT_1B = 1;
    public static final short SHORT_1C = 1;
    /**
     * Bits 0 to 7 and 11 to 14 are single flags, and bits 8 to 10 form a three-bit field. Bit 15
     * has no token, so only setFlagsRaw and getFlags reach it.
     */
    private short flags;
    /**
     * Returned by getTypeCode as this record's type code.
     */
    public static final short CODE_MAGIC = 4133;
    public static final short SHORT_2A = 2;
    public static final short SHORT_2B = 2;
    public static final short SHORT_2C = 2;
    private short level;
    public static final short SHORT_3A = 3;
    public static final short SHORT_3B = 3;
    /**
     * Only the low four bits are read and written through NIBBLE_MASK. The upper twelve bits are
     * kept exactly as read or as set by setOptionBitsRaw.
     */
    private short optionBits;
    public static final short SHORT_4 = 4;
    private short limit;
    public static final short SHORT_5 = 5;
    public static final short SHORT_6 = 6;
    public static final short SHORT_7 = 7;
    public static final short SHORT_8 = 8;
    public static final short SHORT_9 = 9;
    public static final short SHORT_10 = 10;

    /**
     * Tests bit 6 (value 64) of flags.
     */
    public boolean isFlagEta() {
        return FLAG_ETA.anySet(flags);
    }

    /**
     * Copies all twelve instance fields one by one into a record made with the no-argument
     * constructor, instead of calling super.clone.
     */
    @Override
    public Object clone() {
        CodingStyleSegment clone = new CodingStyleSegment();
        clone.mode = mode;
        clone.version = version;
        clone.code = code;
        clone.width = width;
        clone.depth = depth;
        clone.extent = extent;
        clone.height = height;
        clone.offset = offset;
        clone.flags = flags;
        clone.level = level;
        clone.optionBits = optionBits;
        clone.limit = limit;
        return clone;
    }

    /**
     * 15 is 0x000F and selects the low nibble of optionBits.
     */
    private static final Token NIBBLE_MASK = ObjectPool.getOrCreate(15);
    /**
     * Masks 1 through 128 select bits 0 to 7 of flags, one flag each.
     */
    private static final Token FLAG_ALPHA = ObjectPool.getOrCreate(1);
    private static final Token FLAG_BETA = ObjectPool.getOrCreate(2);
    private static final Token FLAG_GAMMA = ObjectPool.getOrCreate(4);
    private static final Token FLAG_DELTA = ObjectPool.getOrCreate(8);
    private static final Token FLAG_EPSILON = ObjectPool.getOrCreate(16);
    private static final Token FLAG_ZETA = ObjectPool.getOrCreate(32);
    private static final Token FLAG_ETA = ObjectPool.getOrCreate(64);
    private static final Token FLAG_THETA = ObjectPool.getOrCreate(128);
    /**
     * 7 << 8 is 0x0700, covering bits 8 to 10, so the field holds values 0 to 7.
     */
    private static final Token FLAG_BITS_MASK = ObjectPool.getOrCreate(7 << 8);
    /**
     * Bits 11 to 14 (0x0800 to 0x4000) are the upper single flags.
     */
    private static final Token FLAG_IOTA = ObjectPool.getOrCreate(1 << 11);
    private static final Token FLAG_KAPPA = ObjectPool.getOrCreate(1 << 12);
    private static final Token FLAG_LAMBDA = ObjectPool.getOrCreate(1 << 13);
    private static final Token FLAG_MU = ObjectPool.getOrCreate(1 << 14);

    /**
     * Passes the current optionBits and the new value to NIBBLE_MASK.mergeShort and narrows the
     * int result back to a short, so the change is limited to what the nibble token merges.
     */
    public void setOptionBits(short optionValue) {
        int value = NIBBLE_MASK.mergeShort(this.optionBits, optionValue);
        this.optionBits = (short) value;
    }

    public byte getMode() {
        return this.mode;
    }

    /**
     * 32 bytes is 1 + 1 + 2 for mode, version and code, plus 5 × 4 for the ints, plus 4 × 2 for
     * the trailing shorts. This matches exactly what writeTo emits.
     */
    @Override
    public int getSize() {
        return 32;
    }

    /**
     * Bit 13 (0x2000). The token returns an int, and the cast keeps its low 16 bits as the new
     * flags.
     */
    public void setFlagLambda(boolean flag) {
        int modifiedFlags = FLAG_LAMBDA.applyShort(this.flags, flag);
        this.flags = (short) modifiedFlags;
    }

    public void setFlagEpsilon(boolean flag) {
        int modifiedFlags = FLAG_EPSILON.applyShort(this.flags, flag);
        this.flags = (short) modifiedFlags;
    }

    public boolean isFlagDelta() {
        return FLAG_DELTA.anySet(flags);
    }

    public void setFlagMu(boolean flag) {
        int modifiedFlags = FLAG_MU.applyShort(this.flags, flag);
        this.flags = (short) modifiedFlags;
    }

    public boolean isFlagEpsilon() {
        return FLAG_EPSILON.anySet(flags);
    }

    /**
     * Field order here is the wire layout. It must stay identical to the BinaryReader constructor,
     * or fields will be read into the wrong slots.
     */
    @Override
    public void writeTo(DataSink sink) {
        sink.writeByte(this.mode);
        sink.writeByte(this.version);
        sink.writeShort(this.code);
        sink.writeInt(this.width);
        sink.writeInt(this.depth);
        sink.writeInt(this.extent);
        sink.writeInt(this.height);
        sink.writeInt(this.offset);
        sink.writeShort(this.flags);
        sink.writeShort(this.level);
        sink.writeShort(this.optionBits);
        sink.writeShort(this.limit);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public short getOptionBits() {
        return this.optionBits;
    }

    /**
     * Consumes exactly 32 bytes, in the same order that writeTo produces them. A change here must
     * be mirrored there.
     */
    public CodingStyleSegment(BinaryReader reader) {
        byte read = reader.readByte();
        this.mode = read;
        byte version = reader.readByte();
        this.version = version;
        short readCode = reader.readShort();
        this.code = readCode;
        int readWidth = reader.readInt();
        this.width = readWidth;
        int readDepth = reader.readInt();
        this.depth = readDepth;
        int readExtent = reader.readInt();
        this.extent = readExtent;
        int readHeight = reader.readInt();
        this.height = readHeight;
        int readOffset = reader.readInt();
        this.offset = readOffset;
        short readFlags = reader.readShort();
        this.flags = readFlags;
        short readLevel = reader.readShort();
        this.level = readLevel;
        short readBits = reader.readShort();
        this.optionBits = readBits;
        short readLimit = reader.readShort();
        this.limit = readLimit;
    }

    @Override
    public short getTypeCode() {
        return CODE_MAGIC;
    }

    public boolean isFlagZeta() {
        return FLAG_ZETA.anySet(flags);
    }

    public void setFlagTheta(boolean flag) {
        int modifiedFlags = FLAG_THETA.applyShort(this.flags, flag);
        this.flags = (short) modifiedFlags;
    }

    public boolean isFlagLambda() {
        return FLAG_LAMBDA.anySet(flags);
    }

    public boolean isFlagKappa() {
        return FLAG_KAPPA.anySet(flags);
    }

    public int getOffset() {
        return this.offset;
    }

    public short getLimit() {
        return this.limit;
    }

    public short getCode() {
        return this.code;
    }

    public byte getVersion() {
        return this.version;
    }

    /**
     * Lists every field in serialized order. After the raw flags it adds each flag and the
     * three-bit field, and after optionBits it adds the nibble value.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(jj2000.j2k.util.prn.F(""));
        buffer.append(TaskWorkerPool.decodeString("")).append(jj2000.j2k.util.prn.F("")).append(Formatter3.format(getMode()))
                .append(TaskWorkerPool.decodeString("")).append(getMode()).append(jj2000.j2k.util.prn.F(""));
        buffer.append(System.getProperty(TaskWorkerPool.decodeString("")));
        buffer.append(jj2000.j2k.util.prn.F("")).append(TaskWorkerPool.decodeString("")).append(Formatter3.format(getVersion()))
                .append(jj2000.j2k.util.prn.F("")).append(getVersion()).append(TaskWorkerPool.decodeString(""));
        buffer.append(System.getProperty(jj2000.j2k.util.prn.F("")));
        buffer.append(TaskWorkerPool.decodeString("")).append(jj2000.j2k.util.prn.F("")).append(Formatter3.format(getCode()))
                .append(TaskWorkerPool.decodeString("")).append(getCode()).append(jj2000.j2k.util.prn.F(""));
        buffer.append(System.getProperty(TaskWorkerPool.decodeString("")));
        buffer.append(jj2000.j2k.util.prn.F("")).append(TaskWorkerPool.decodeString("")).append(Formatter3.format(getWidth()))
                .append(jj2000.j2k.util.prn.F("")).append(getWidth()).append(TaskWorkerPool.decodeString(""));
        buffer.append(System.getProperty(jj2000.j2k.util.prn.F("")));
        buffer.append(TaskWorkerPool.decodeString("")).append(jj2000.j2k.util.prn.F("")).append(Formatter3.format(getDepth()))
                .append(TaskWorkerPool.decodeString("")).append(getDepth()).append(jj2000.j2k.util.prn.F(""));
        buffer.append(System.getProperty(TaskWorkerPool.decodeString("")));
        buffer.append(jj2000.j2k.util.prn.F("")).append(TaskWorkerPool.decodeString("")).append(Formatter3.format(getExtent()))
                .append(jj2000.j2k.util.prn.F("")).append(getExtent()).append(TaskWorkerPool.decodeString(""));
        buffer.append(System.getProperty(jj2000.j2k.util.prn.F("")));
        buffer.append(TaskWorkerPool.decodeString("")).append(jj2000.j2k.util.prn.F("")).append(Formatter3.format(getHeight()))
                .append(TaskWorkerPool.decodeString("")).append(getHeight()).append(jj2000.j2k.util.prn.F(""));
        buffer.append(System.getProperty(TaskWorkerPool.decodeString("")));
        buffer.append(jj2000.j2k.util.prn.F("")).append(TaskWorkerPool.decodeString("")).append(Formatter3.format(getOffset()))
                .append(jj2000.j2k.util.prn.F("")).append(getOffset()).append(TaskWorkerPool.decodeString(""));
        buffer.append(System.getProperty(jj2000.j2k.util.prn.F("")));
        buffer.append(TaskWorkerPool.decodeString("")).append(jj2000.j2k.util.prn.F("")).append(Formatter3.format(getFlags()))
                .append(TaskWorkerPool.decodeString("")).append(getFlags()).append(jj2000.j2k.util.prn.F(""));
        buffer.append(System.getProperty(TaskWorkerPool.decodeString("")));
        // Flags appear from bit 0 upward, with the three-bit field placed between bit 7 and bit
        // 11, matching its bit position.
        buffer.append(jj2000.j2k.util.prn.F("")).append(isFlagAlpha()).append('\n');
        buffer.append(TaskWorkerPool.decodeString("")).append(isFlagBeta()).append('\n');
        buffer.append(jj2000.j2k.util.prn.F("")).append(isFlagGamma()).append('\n');
        buffer.append(TaskWorkerPool.decodeString("")).append(isFlagDelta()).append('\n');
        buffer.append(jj2000.j2k.util.prn.F("")).append(isFlagEpsilon()).append('\n');
        buffer.append(TaskWorkerPool.decodeString("")).append(isFlagZeta()).append('\n');
        buffer.append(jj2000.j2k.util.prn.F("")).append(isFlagEta()).append('\n');
        buffer.append(TaskWorkerPool.decodeString("")).append(isFlagTheta()).append('\n');
        buffer.append(jj2000.j2k.util.prn.F("")).append(getMaskedFlags()).append('\n');
        buffer.append(TaskWorkerPool.decodeString("")).append(isFlagIota()).append('\n');
        buffer.append(jj2000.j2k.util.prn.F("")).append(isFlagKappa()).append('\n');
        buffer.append(TaskWorkerPool.decodeString("")).append(isFlagLambda()).append('\n');
        buffer.append(jj2000.j2k.util.prn.F("")).append(isFlagMu()).append('\n');
        buffer.append(TaskWorkerPool.decodeString("")).append(jj2000.j2k.util.prn.F("")).append(Formatter3.format(getLevel()))
                .append(TaskWorkerPool.decodeString("")).append(getLevel()).append(jj2000.j2k.util.prn.F(""));
        buffer.append(System.getProperty(TaskWorkerPool.decodeString("")));
        buffer.append(jj2000.j2k.util.prn.F("")).append(TaskWorkerPool.decodeString("")).append(Formatter3.format(getOptionBits()))
                .append(jj2000.j2k.util.prn.F("")).append(getOptionBits()).append(TaskWorkerPool.decodeString(""));
        buffer.append(System.getProperty(jj2000.j2k.util.prn.F("")));
        // The nibble value from getOptionValue, shown after the raw optionBits.
        buffer.append(TaskWorkerPool.decodeString("")).append(getOptionValue()).append('\n');
        buffer.append(jj2000.j2k.util.prn.F("")).append(TaskWorkerPool.decodeString(""))
                .append(Formatter3.format(getLimit())).append(jj2000.j2k.util.prn.F("")).append(getLimit())
                .append(TaskWorkerPool.decodeString(""));
        buffer.append(System.getProperty(jj2000.j2k.util.prn.F("")));
        buffer.append(TaskWorkerPool.decodeString(""));
        return buffer.toString();
    }

    public short getLevel() {
        return this.level;
    }

    /**
     * Leaves every field at zero. clone relies on this before it copies the fields.
     */
    public CodingStyleSegment() {
    }

    public void setLimit(short limit) {
        this.limit = limit;
    }

    public void setLevel(short level) {
        this.level = level;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    /**
     * Replaces all 16 bits at once, overwriting every single flag and the three-bit field, unlike
     * the per-flag setters.
     */
    public void setFlagsRaw(short flags) {
        this.flags = flags;
    }

    public void setFlagGamma(boolean flag) {
        int modifiedFlags = FLAG_GAMMA.applyShort(this.flags, flag);
        this.flags = (short) modifiedFlags;
    }

    public void setFlagEta(boolean flag) {
        int modifiedFlags = FLAG_ETA.applyShort(this.flags, flag);
        this.flags = (short) modifiedFlags;
    }

    public void setFlagZeta(boolean flag) {
        int modifiedFlags = FLAG_ZETA.applyShort(this.flags, flag);
        this.flags = (short) modifiedFlags;
    }

    /**
     * Merges the value into flags through FLAG_BITS_MASK, which covers bits 8 to 10, and narrows
     * the int result back to a short.
     */
    public void setMaskedFlags(short value) {
        int within = FLAG_BITS_MASK.mergeShort(this.flags, value);
        this.flags = (short) within;
    }

    public boolean isFlagMu() {
        return FLAG_MU.anySet(flags);
    }

    public boolean isFlagBeta() {
        return FLAG_BETA.anySet(flags);
    }

    public short getFlags() {
        return this.flags;
    }

    /**
     * Replaces all 16 bits of optionBits, whereas setOptionBits goes through the nibble mask.
     */
    public void setOptionBitsRaw(short optionBits) {
        this.optionBits = optionBits;
    }

    public boolean isFlagAlpha() {
        return FLAG_ALPHA.anySet(flags);
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * Reads optionBits through NIBBLE_MASK, the counterpart of setOptionBits.
     */
    public short getOptionValue() {
        return NIBBLE_MASK.extractShort(this.optionBits);
    }

    public int getDepth() {
        return this.depth;
    }

    public void setFlagIota(boolean flag) {
        int modifiedFlags = FLAG_IOTA.applyShort(this.flags, flag);
        this.flags = (short) modifiedFlags;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void setFlagDelta(boolean flag) {
        int modifiedFlags = FLAG_DELTA.applyShort(this.flags, flag);
        this.flags = (short) modifiedFlags;
    }

    public boolean isFlagIota() {
        return FLAG_IOTA.anySet(flags);
    }

    public void setCode(short code) {
        this.code = code;
    }

    public void setFlagAlpha(boolean flag) {
        int modifiedFlags = FLAG_ALPHA.applyShort(this.flags, flag);
        this.flags = (short) modifiedFlags;
    }

    public void setFlagBeta(boolean flag) {
        int modifiedFlags = FLAG_BETA.applyShort(this.flags, flag);
        this.flags = (short) modifiedFlags;
    }

    public int getHeight() {
        return this.height;
    }

    public int getExtent() {
        return this.extent;
    }

    public boolean isFlagTheta() {
        return FLAG_THETA.anySet(flags);
    }

    public void setFlagKappa(boolean flag) {
        int modifiedFlags = FLAG_KAPPA.applyShort(this.flags, flag);
        this.flags = (short) modifiedFlags;
    }

    public void setExtent(int extent) {
        this.extent = extent;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * Reads the three-bit field at 0x0700 through FLAG_BITS_MASK, the counterpart of
     * setMaskedFlags.
     */
    public short getMaskedFlags() {
        return FLAG_BITS_MASK.extractShort(this.flags);
    }

    public boolean isFlagGamma() {
        return FLAG_GAMMA.anySet(flags);
    }
}
