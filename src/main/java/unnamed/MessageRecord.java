/*
 * Holds one record made of kind, weight, a short of flag bits, and width, height and depth,
 * readable from a DataReader and writable to a DataSink. Four flags live inside bits, each tested
 * and updated through a shared Token built from its mask, so setBits and the flag setters change
 * the same state. writeTo emits a header holding 21 and getDataSize, then the six fields in the
 * order the reading constructor consumes them. clone copies the fields into a new instance, and
 * toString prints each field in both a formatted and a plain form.
 */
package unnamed;

public final class MessageRecord extends ElementData
{
    private static final Token FLAG_16384 = ObjectPool.getOrCreate(16384);
    private static final Token FLAG_8192 = ObjectPool.getOrCreate(8192);
    private static final Token FLAG_16 = ObjectPool.getOrCreate(16);
    private static final Token FLAG_1 = ObjectPool.getOrCreate(1);
    /**
     * Packs the four flags; setBits replaces all of them at once, and getBits returns them
     * together with any other bits that are set.
     */
    private short bits;
    private short kind;
    private int height;
    private int width;
    private int depth;
    private int weight;
    /**
     * Constants from 0x0 to 0x1e, each equal to its own number; 0x15 is the value getCode returns.
     */
    public static final short CODE_0 = 0x0;
    public static final short CODE_1 = 0x1;
    public static final short CODE_2 = 0x2;
    public static final short CODE_3 = 0x3;
    public static final short CODE_4 = 0x4;
    public static final short CODE_5 = 0x5;
    public static final short CODE_6 = 0x6;
    public static final short CODE_7 = 0x7;
    public static final short CODE_8 = 0x8;
    public static final short CODE_9 = 0x9;
    public static final short CODE_10 = 0xa;
    public static final short CODE_11 = 0xb;
    public static final short CODE_12 = 0xc;
    public static final short CODE_13 = 0xd;
    public static final short CODE_14 = 0xe;
    public static final short CODE_15 = 0xf;
    public static final short CODE_16 = 0x10;
    public static final short CODE_17 = 0x11;
    public static final short CODE_18 = 0x12;
    public static final short CODE_19 = 0x13;
    public static final short CODE_20 = 0x14;
    public static final short CODE_21_ALT = 0x15; // duplicate of CODE_21
    public static final short CODE_21 = 0x15;
    public static final short CODE_22 = 0x16;
    public static final short CODE_23 = 0x17;
    public static final short CODE_24 = 0x18;
    public static final short CODE_25 = 0x19;
    public static final short CODE_26 = 0x1a;
    public static final short CODE_27 = 0x1b;
    public static final short CODE_28 = 0x1c;
    public static final short CODE_29 = 0x1d;
    public static final short CODE_30 = 0x1e;
    
    public MessageRecord()
    {
    }
    
    public boolean isFlag8192()
    {
        return FLAG_8192.anySet(bits);
    }
    
    @Override
    public Object clone()
    {
        // A new instance from the no-arg constructor receives the six fields one by one;
        // super.clone is not called.
        MessageRecord res = new MessageRecord();
        res.kind = kind;
        res.weight = weight;
        res.bits = bits;
        res.width = width;
        res.height = height;
        res.depth = depth;
        return res;
    }
    
    public void setHeight(int newHeight)
    {
        height = newHeight;
    }
    
    public int getWidth()
    {
        return width;
    }
    
    public void setFlag16384(boolean newVal)
    {
        // The result is assigned back because bits is a primitive short that applyShort cannot
        // change in place.
        bits = FLAG_16384.applyShort(bits, newVal);
    }
    
    public int getDepth()
    {
        return depth;
    }
    
    public void setFlag1(boolean newVal)
    {
        bits = FLAG_1.applyShort(bits, newVal);
    }
    
    public void setWidth(int newWidth)
    {
        width = newWidth;
    }
    
    @Override
    public int getDataSize()
    {
        // 18 matches the bytes writeTo sends after its two header shorts when a short takes 2
        // bytes and an int takes 4: three shorts give 6 and three ints give 12.
        return 18;
    }
    
    public void setDepth(int newDepth)
    {
        depth = newDepth;
    }
    
    public boolean isFlag16()
    {
        return FLAG_16.anySet(bits);
    }
    
    public boolean isFlag1()
    {
        return FLAG_1.anySet(bits);
    }
    
    public short getCode()
    {
        return 0x15;
    }
    
    @Override
    public void writeTo(DataSink out)
    {
        // The header goes out before the fields: first 21, then 18 from getDataSize.
        out.writeShort(21);
        out.writeShort(getDataSize());
        // This order must match the reading constructor (kind, weight, bits, width, height,
        // depth), or a written record would read back shifted.
        out.writeShort(kind);
        out.writeShort(weight);
        out.writeShort(bits);
        out.writeInt(width);
        out.writeInt(height);
        out.writeInt(depth);
    }
    
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // Each numeric field is written as its Formatter3 form, then its plain value, then a
        // system property value, with decoded text in between; each flag is written as a boolean
        // followed by a newline.
        sb.append(ExecDiagnostics.unmaskString(""))
            .append(LiteralsB.decode("")).append(ExecDiagnostics.unmaskString(""))
            .append(Formatter3.format(getKind())).append(LiteralsB.decode(""))
            .append(getKind()).append(ExecDiagnostics.unmaskString(""))
            .append(System.getProperty(LiteralsB.decode("")))
            .append(ExecDiagnostics.unmaskString("")).append(LiteralsB.decode(""))
            .append(Formatter3.format(getWeight())).append(ExecDiagnostics.unmaskString(""))
            .append(getWeight()).append(LiteralsB.decode(""))
            .append(System.getProperty(ExecDiagnostics.unmaskString("")))
            .append(LiteralsB.decode("")).append(ExecDiagnostics.unmaskString(""))
            .append(Formatter3.format(getBits())).append(LiteralsB.decode(""))
            .append(getBits()).append(ExecDiagnostics.unmaskString(""))
            .append(System.getProperty(LiteralsB.decode("")))
            .append(ExecDiagnostics.unmaskString("")).append(isFlag1()).append('\n')
            .append(LiteralsB.decode("")).append(isFlag16()).append('\n')
            .append(ExecDiagnostics.unmaskString("")).append(isFlag8192()).append('\n')
            .append(LiteralsB.decode("")).append(isFlag16384()).append('\n')
            .append(ExecDiagnostics.unmaskString("")).append(LiteralsB.decode(""))
            .append(Formatter3.format(getWidth())).append(ExecDiagnostics.unmaskString(""))
            .append(getWidth()).append(LiteralsB.decode(""))
            .append(System.getProperty(ExecDiagnostics.unmaskString("")))
            .append(LiteralsB.decode("")).append(ExecDiagnostics.unmaskString(""))
            .append(Formatter3.format(getHeight())).append(LiteralsB.decode(""))
            .append(getHeight()).append(ExecDiagnostics.unmaskString(""))
            .append(System.getProperty(LiteralsB.decode("")))
            .append(ExecDiagnostics.unmaskString("")).append(LiteralsB.decode(""))
            .append(Formatter3.format(getDepth())).append(ExecDiagnostics.unmaskString(""))
            .append(getDepth()).append(LiteralsB.decode(""))
            .append(System.getProperty(ExecDiagnostics.unmaskString("")))
            .append(LiteralsB.decode(""));
        return sb.toString();
    }
    
    public int getHeight()
    {
        return height;
    }
    
    public void setWeight(int newWeight)
    {
        weight = newWeight;
    }
    
    public short getBits()
    {
        return bits;
    }
    
    public void setFlag8192(boolean newVal)
    {
        bits = FLAG_8192.applyShort(bits, newVal);
    }
    
    public MessageRecord(DataReader i, int code)
    {
        // Only 0x12 is accepted. Any other code throws DataException3 before a field is read, so
        // nothing is consumed from the reader.
        if(code != 0x12)
            throw new DataException3(ExecDiagnostics.unmaskString("") + code
                + LiteralsB.decode(""));
        kind = i.readShort();
        // weight is read with readUShort into an int, while kind and bits use readShort.
        weight = i.readUShort();
        bits = i.readShort();
        width = i.readInt();
        height = i.readInt();
        depth = i.readInt();
    }
    
    public short getKind()
    {
        return kind;
    }
    
    public boolean isFlag16384()
    {
        return FLAG_16384.anySet(bits);
    }
    
    public void setFlag16(boolean newVal)
    {
        bits = FLAG_16.applyShort(bits, newVal);
    }
    
    public void setKind(short newKind)
    {
        kind = newKind;
    }
    
    public void setBits(short newBits)
    {
        bits = newBits;
    }
    
    public int getWeight()
    {
        return weight;
    }
}
