/*
 * Holds two words, primary and secondary, and reads and writes parts of them through Token objects
 * from ObjectPool: one part of primary, and a low and a high part of secondary. Each setter
 * combines its value with the stored word through the matching token's merge, and each getter uses
 * the same token's extract. writeTo and the DataReader constructor move the two words as shorts in
 * the same order, primary first, so a written word reads back into the same fields.
 */
package unnamed;

import com.twelvemonkeys.io.FilenameMaskFilter;

public final class PackedWord implements Cloneable
{
    public static final short FIELD_12 = 12;
    public static final short FIELD_17 = 17;
    public static final short FIELD_3 = 3;
    public static final short FIELD_16 = 16;
    public static final short FIELD_10 = 10;
    public static final short FIELD_1 = 1;
    public static final short FIELD_4 = 4;
    private static final Token PRIMARY_MASK = ObjectPool.getOrCreate(64512);
    public static final short FIELD_0 = 0;
    public static final short FIELD_14 = 14;
    public static final short FIELD_8 = 8;
    public static final short FIELD_2 = 2;
    public static final short FIELD_7 = 7;
    private static final Token SECONDARY_LOW_MASK = ObjectPool.getOrCreate(127);
    private static final Token SECONDARY_HIGH_MASK = ObjectPool
            .getOrCreate(16256);

    public static final short FIELD_13 = 13;
    public static final short FIELD_15 = 15;
    public static final short FIELD_11 = 11;
    public static final short FIELD_6 = 6;
    public static final short FIELD_9 = 9;
    public static final short FIELD_18 = 18;
    public static final short FIELD_5 = 5;
    /**
     * Held as an int but written and read as a short.
     */
    private int primary;
    private int secondary;

    public int getSecondaryLow()
    {
        return SECONDARY_LOW_MASK.extract(secondary);
    }

    @Override
    public Object clone()
    {
        // Copies the raw words, so every bit carries over, including any that the three accessors
        // do not reach.
        PackedWord packedWord = new PackedWord();
        packedWord.primary = primary;
        packedWord.secondary = secondary;
        return packedWord;
    }

    public int getPrimary()
    {
        return PRIMARY_MASK.extract(primary);
    }

    public void setPrimary(int value)
    {
        primary = PRIMARY_MASK.merge(primary, value);
    }

    /**
     * The order, primary then secondary, must match the DataReader constructor.
     */
    public void writeTo(DataSink dataWriter)
    {
        dataWriter.writeShort(primary);
        dataWriter.writeShort(secondary);
    }

    public PackedWord()
    {
        primary = 0;
        secondary = 0;
    }

    public int getSecondaryHigh()
    {
        return SECONDARY_HIGH_MASK.extract(secondary);
    }

    public PackedWord(DataReader dataReader)
    {
        primary = dataReader.readShort();
        secondary = dataReader.readShort();
    }

    public void setSecondaryLow(int value)
    {
        secondary = SECONDARY_LOW_MASK.merge(secondary, value);
    }

    @Override
    public String toString()
    {
        // Lists the three parts in hex, one per line, between decoded constant strings.
        StringBuffer sb = new StringBuffer();
        sb.append(ImageReader2.unscramble(""));
        sb.append(FilenameMaskFilter.F("")).append(Integer.toHexString(getPrimary())).append("\n");
        sb.append(ImageReader2.unscramble("")).append(Integer.toHexString(getSecondaryLow())).append("\n");
        sb.append(FilenameMaskFilter.F("")).append(Integer.toHexString(getSecondaryHigh())).append("\n");
        sb.append(ImageReader2.unscramble(""));
        return sb.toString();
    }

    public void setSecondaryHigh(int value)
    {
        secondary = SECONDARY_HIGH_MASK.merge(secondary, value);
    }
}
