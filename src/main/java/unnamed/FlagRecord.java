package unnamed;

/**
 * Record holding a set of format flags, a short value and, for vector records,
 * a table of offsets.
 */
public final class FlagRecord extends AbstractSentinel {

    private static final Token rowFlag = ObjectPool.getOrCreate(0x01);
    private static final Token leadingFlag = ObjectPool.getOrCreate(0x02);
    private static final Token vectorFlag = ObjectPool.getOrCreate(0x04);
    private static final Token contextFlag = ObjectPool.getOrCreate(0x08);
    private static final Token rangeFlag = ObjectPool.getOrCreate(0x10);
    private static final Token spanFlag = ObjectPool.getOrCreate(0x20);
    private static final Token compactFlag = ObjectPool.getOrCreate(0x40);

    private static final int PADDING = 4;

    public final static FlagRecord DEFAULT = new FlagRecord(16, 0, null, -1);

    private byte formatBits;
    private short value;

    private int tableOffset;
    private int[] offsets;

    /**
     * Base value that is added to the size in the first byte written by {@link #writeTo}.
     */
    public static final byte HEADER_BASE = 25;

    /**
     * Reads a record; the offset table and its trailing value are only present
     * for vector records, where the value holds the number of offsets.
     */
    public FlagRecord(DataReader source) {
        formatBits = source.readByte();
        value = source.readShort();

        if (isVector()) {
            int count = value;
            int[] entries = new int[count];
            for (int i = 0; i < entries.length; i++) {
                entries[i] = source.readUnsignedShort();
            }
            offsets = entries;
            tableOffset = source.readUnsignedShort();
        } else {
            offsets = null;
            tableOffset = -1;
        }
    }

    private FlagRecord(int formatBits, int value, int[] offsets, int stringOffset) {
        this.formatBits = (byte)formatBits;
        this.value = (short)value;

        this.offsets = offsets;
        this.tableOffset = stringOffset;
    }

    /**
     * Return a compact record whose value keeps the offset in its low byte and
     * the repeat count in the byte above it.
     *
     * @param offset stored in the low byte
     * @param repeat stored in the high byte
     * @return the new record
     */
    public static FlagRecord ofCompact(int offset, int repeat) {
      int value = ((offset & 0x00FF) | (repeat << 0x08) & 0xFFFF);

      return new FlagRecord(compactFlag.setBits(0), value, null, -1);
    }

    /**
     * Return a context record carrying the given value.
     *
     * @param documentIndex the value to store
     */
    public static FlagRecord ofContext(int documentIndex) {
      return new FlagRecord(contextFlag.setBits(0), documentIndex, null, -1);
    }

    /**
     * Construct a range record with a zero value and no offsets.
     *
     * @return the new record
     */
    public static FlagRecord empty() {
        return new FlagRecord(rangeFlag.setBits(0), 0, null, -1);
    }

    /**
     * Construct a leading record whose value is the given offset.
     *
     * @param startOffset the value to store
     * @return the new record
     */
    public static FlagRecord ofSize(int startOffset) {
      return new FlagRecord(leadingFlag.setBits(0), startOffset, null, -1);
    }


    public int getEntryCount() {
        return 1;
    }

    public int getDefaultIndex() {
      return -1;
    }

    @Override
    public void writeTo(final DataSink sink) {
        sink.writeByte(HEADER_BASE + getSize());
        sink.writeByte(formatBits);
        sink.writeShort(value);

        // the offset table and its trailing value are only written when present
        if (offsets != null) {
            for (int i = 0; i < offsets.length; i++) {
                sink.writeShort(offsets[i]);
            }

            sink.writeShort(tableOffset);
        }
    }

    /**
     * @return a copy of the offsets
     */
    public int[] getOffsets() {
      return offsets.clone();
    }

    /**
     * Return the value stored in the record.
     *
     * @return
     */
    public short getValue() {
        return value;
    }

    /**
     * @return the value following the offset table
     * @throws IllegalStateException if the record has no offsets
     */
    public int getTableOffset() {
        if (offsets == null) {
            throw new IllegalStateException(FormatTable.decode(""));
        }
        return tableOffset;
    }

    /**
     * Return whether the compact flag is set.
     *
     * @return
     */
    public boolean isDistinct() {
      return compactFlag.anySet(formatBits);
    }

    /**
     * Returns {@code true} if the vector flag is set.
     *
     * @return
     */
    public boolean isVector() {
        return vectorFlag.anySet(formatBits);
    }

    /**
     * Returns {@code true} if the leading flag is set.
     *
     * @return
     */
    public boolean isLeading() {
        return leadingFlag.anySet(formatBits);
    }

    /**
     * Returns {@code true} if the context flag is set.
     *
     * @return
     */
    public boolean isContext() {
        return contextFlag.anySet(formatBits);
    }

    /**
     * Returns {@code true} if the row flag is set.
     *
     * @return
     */
    public boolean isRow() {
        return rowFlag.anySet(formatBits);
    }

    /**
     * Returns {@code true} if the range flag is set.
     * @return
     */
    public boolean isRange() {
        return rangeFlag.anySet(formatBits);
    }

    /*
     * Returns true if the span flag is set.
     */
    private boolean isSpan() {
        return spanFlag.anySet(formatBits);
    }

    @Override
    public String describeType() {
        if (isRow()) {
          return FormatTable.decode("");
        }
        else if (isLeading()) {
          return "";
        }
        else if (isVector()) {
          return TextCodec.decode("");
        }
        else if (isContext()) {
          return "";
        }
        else if (isRange()) {
          return FormatTable.decode("");
        }
        else if (isSpan()) {
          return TextCodec.decode("");
        }
        else if (isDistinct()) {
          return "";
        }
        else {
          return FormatTable.decode("");
        }
    }

    @Override
    public int getDataSize() {
        return offsets != null ? (offsets.length + 1) * 2 + PADDING : PADDING;
    }

    public String formatWith(final String strings[]) {
        if (isDistinct()) {
          return strings[0];
        }
        else if (isLeading()) {
          return describeType() + TextCodec.decode("") + strings[0] + FormatTable.decode("");
        }
        else if (isContext()) {
          return describeType() + strings[0];
        }
        else {
          return describeType() + TextCodec.decode("") + strings[0] + FormatTable.decode("");
        }
    }

    @Override
    public String toString() {
        final StringBuffer buff = new StringBuffer(64);

        buff.append(this.getClass().getName()).append(TextCodec.decode(""));

        if (isRow()) {
            buff.append(FormatTable.decode(""));
        }

        if (isDistinct()) {
          buff.append(TextCodec.decode("")).append((value >> 8) & 0xFF);
          buff.append(FormatTable.decode("")).append(value & 0xFF).append(TextCodec.decode(""));
        }

        if (isLeading()) {
          buff.append(FormatTable.decode("")).append(value);
        }
        else if (isVector()) {
          buff.append(TextCodec.decode("")).append(value);
        }
        else if (isContext()) {
          buff.append(FormatTable.decode("")).append(value);
        }
        else if (isRange()) {
          buff.append(TextCodec.decode(""));
        }
        else if (isSpan()) {
          buff.append(FormatTable.decode(""));
        }
        buff.append(TextCodec.decode(""));
        return buff.toString();
    }


	public final static byte FLAG_TWO = 2;
	public final static byte FLAG_ON = 1;
	public final static byte FLAG_OFF = 0;

	public FlagRecord() {}

    public FlagRecord(final BinaryReader reader) {
        flags = reader.readUShort();
        value = (short) reader.readUShort();
    }
    
	public void setValue(byte value) {this.value = value;}

	public void setMask1(boolean set) {flags = MASK_1.setOrClear(flags, set);}
	
	public boolean getMask1() {return MASK_1.anySet(flags);}
	
	public void setMask16(boolean set) {flags = MASK_16.setOrClear(flags, set);}
	
	public boolean getMask16() {return MASK_16.anySet(flags);}

	public void setMask8(boolean set) {flags = MASK_8.setOrClear(flags, set);}

	public boolean getMask8() {return MASK_8.anySet(flags);}
	
	public void setMask4(boolean set) {flags = MASK_4.setOrClear(flags, set);}
	
	public boolean getMask4() {return MASK_4.anySet(flags);}
	
	public void setMask2(boolean set) {flags = MASK_2.setOrClear(flags, set);}
	
	public boolean getMask2() {return MASK_2.anySet(flags);}

	public int getFlags() {return flags;}
	
	@Override
	public Object clone() {
		FlagRecord flags = new FlagRecord();
		flags.flags = this.flags;
		flags.value = this.value;
		return flags;
	}

	@Override
	public int getSize() {return 4;}

	@Override
	public short getTypeId() {return TYPE_ID;}

	private int flags;
	
    private final static Token MASK_1  = ObjectPool.getOrCreate( 0x0001 );
    private final static Token MASK_2  = ObjectPool.getOrCreate( 0x0002 );
    private final static Token MASK_4  = ObjectPool.getOrCreate( 0x0004 );
    private final static Token MASK_8  = ObjectPool.getOrCreate( 0x0008 );
    private final static Token MASK_16 = ObjectPool.getOrCreate( 0x0010 );
    
    public final static short TYPE_ID = 4164;
    
}
