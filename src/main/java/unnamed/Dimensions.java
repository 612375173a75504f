/*
 * Adds named accessors to FlagSet for four single-bit flags, bits 9 through 12 (values 512, 1024,
 * 2048 and 4096), with setters that change one or several of them at once and return this for
 * chaining.
 */
package unnamed;

public final class Dimensions extends FlagSet
{

    public boolean isEmpty()
    {
        // True only when no bit at all is set, including bits outside the four named flags.
        return getFlags() == 0;
    }

    public boolean isFlagBit9()
    {
        return hasFlag(FLAG_BIT_9);
    }

    public boolean isFlagBit10()
    {
        return hasFlag(FLAG_BIT_10);
    }

    public boolean isFlagBit11()
    {
        return hasFlag(FLAG_BIT_11);
    }

    public boolean isFlagBit12()
    {
        return hasFlag(FLAG_BIT_12);
    }

    public int getAllowedMask()
    {
        // 512 + 1024 + 2048 + 4096 = 7680, the union of the four named bits.
        return FLAG_BIT_9 | FLAG_BIT_10 | FLAG_BIT_11 | FLAG_BIT_12;
    }

    public String nameOf(int i)
    {
        // Matches single values only, so a combined mask such as 1536 (bits 9 and 10) or any other
        // unlisted value returns null.
        switch(i) {
        case FLAG_NONE:
            return Messages5.unscramble("");

        case FLAG_BIT_9:
            return RecordHeader.decode("");

        case FLAG_BIT_10:
            return Messages5.unscramble("");

        case FLAG_BIT_11:
            return RecordHeader.decode("");

        case FLAG_BIT_12:
            return Messages5.unscramble("");
        }
        return null;
    }

    public OptionFlags getNameCache()
        throws ErrorCodeException
    {
        return new OptionFlags(getFlags());
    }

    public Dimensions setFlagBit9(boolean flag)
    {
        setFlag(FLAG_BIT_9, flag);
        return this;
    }

    public Dimensions setTypeFlags(boolean flag)
    {
        // Sets or clears bits 9 and 10 together in one call.
        setFlag(FLAG_BIT_9 | FLAG_BIT_10, flag);
        return this;
    }

    public Dimensions setUpperFlags(boolean flag)
    {
        setFlag(FLAG_BIT_9 | FLAG_BIT_10 | FLAG_BIT_11, flag);
        return this;
    }

    public Dimensions setAllFlags(boolean flag)
    {
        setFlag(FLAG_BIT_9 | FLAG_BIT_10 | FLAG_BIT_11 | FLAG_BIT_12, flag);
        return this;
    }

    public Dimensions(int i)
        throws ErrorCodeException
    {
        super(i);
    }

    public Dimensions()
    {
    }

    public static final int FLAG_NONE = 0;
    public static final int FLAG_BIT_9 = 1 << 9;
    public static final int FLAG_BIT_10 = 1 << 10;
    public static final int FLAG_BIT_11 = 1 << 11;
    public static final int FLAG_BIT_12 = 1 << 12;
}
