/*
 * Bit-flag set over FlagSet whose flags are single powers of two plus the sign bit. getAllowedMask
 * lists the flags the set accepts, onFlagsSet rejects combinations that conflict, and nameOf maps
 * a single flag back to a label. Each is/set pair tests or changes one bit, and the setters return
 * this so calls can be chained. merge, sameFlags, hasFlag768, isValidFlagSet and isFlagSetClear
 * work on the raw int from getFlags.
 */
package unnamed;

public final class OptionFlags extends FlagSet
{
    public static final int FLAG_NONE = 0;

    public static final int FLAG_16 = 16;
    public static final int FLAG_32 = 32;

    public static final int FLAG_64 = 64;
    public static final int FLAG_128 = 128;

    public static final int FLAG_256 = 256;
    public static final int FLAG_512 = 512;
    public static final int FLAG_1024 = 1024;
    public static final int FLAG_2048 = 2048;
    public static final int FLAG_4096 = 4096;

    public static final int FLAG_536870912 = 1 << 29;
    public static final int FLAG_2 = 1 << 1;
    /**
     * Integer.MIN_VALUE is bit 31, so this flag makes the raw int negative; it is tested through
     * hasFlag rather than with a greater-than-zero comparison.
     */
    public static final int FLAG_SIGN = Integer.MIN_VALUE;

    public OptionFlags(int flags) throws ErrorCodeException
    {
        super(flags);
    }

    public OptionFlags()
    {
        super();
    }



    /**
     * ORs the other set's bits into this one, so 16 merged with 32 gives 48; a null argument
     * leaves the flags unchanged.
     */
    public void merge(OptionFlags flags) throws ErrorCodeException
    {
        if (flags != null)
        {
            int old = getFlags();
            old |= flags.getFlags();
            setFlags(old);
        }
    }

    @Override
    public int getAllowedMask()
    {
        return FLAG_2 | FLAG_16 | FLAG_32 | FLAG_64 | FLAG_128 | FLAG_256 | FLAG_512 | FLAG_1024 | FLAG_2048 | FLAG_4096 | FLAG_SIGN;
    }

    @Override
    public void onFlagsSet(int newFlags) throws ErrorCodeException
    {
        // FLAG_256 and FLAG_512 exclude each other, and FLAG_2 excludes both
        if ((newFlags & FLAG_256) > 0 && (newFlags & FLAG_512) > 0)
            throw new ErrorCodeException(LabelDecoder.decode(""), 103);
        // Example: 2|256 is 258, which passes the first test but fails here because 258 & 768 is
        // 256.
        if ((newFlags & FLAG_2) > 0 && (newFlags & (FLAG_256 | FLAG_512)) > 0)
            throw new ErrorCodeException(NameDecoder.decode(""), 103);
    }

    @Override
    public String nameOf(int flag)
    {
        // Only an exact single-flag value matches a case; FLAG_NONE, FLAG_536870912 and
        // combinations such as 48 fall to default and yield null.
        switch (flag)
        {
            case FLAG_SIGN:
                return NameDecoder.decode("");
            case FLAG_2:
                return NameDecoder.decode("");
            case FLAG_16:
                return LabelDecoder.decode("");
            case FLAG_32:
                return NameDecoder.decode("");
            case FLAG_64:
                return LabelDecoder.decode("");
            case FLAG_128:
                return NameDecoder.decode("");
            case FLAG_256:
                return LabelDecoder.decode("");
            case FLAG_512:
                return NameDecoder.decode("");
            case FLAG_1024:
                return LabelDecoder.decode("");
            case FLAG_2048:
                return NameDecoder.decode("");
            case FLAG_4096:
                return LabelDecoder.decode("");
            default:
                return null;
        }
    }

    public boolean isSignFlag()
    {
        return hasFlag(FLAG_SIGN);
    }

    public OptionFlags setSignFlag(boolean b)
    {
        setFlag(FLAG_SIGN, b);
        return this;
    }




    /**
     * True when either 256 or 512 is set: flags of 256 give true, 1024 alone gives false.
     */
    public boolean hasFlag768()
    {
        return (getFlags() & (FLAG_256 | FLAG_512)) > 0;
    }

    public boolean isValidFlagSet()
    {
        // Exact negation of hasFlag768: true only when neither 256 nor 512 is set.
        return (getFlags() & (FLAG_256 | FLAG_512)) == 0;
    }

    public boolean isFlag16()
    {
        return hasFlag(FLAG_16);
    }

    public OptionFlags setFlag16(boolean b)
    {
        setFlag(FLAG_16, b);
        return this;
    }

    public boolean isFlag32()
    {
        return hasFlag(FLAG_32);
    }

    public OptionFlags setFlag32(boolean b)
    {
        setFlag(FLAG_32, b);
        return this;
    }


    public boolean isFlag2048()
    {
        return hasFlag(FLAG_2048);
    }

    public OptionFlags setFlag2048(boolean b)
    {
        setFlag(FLAG_2048, b);
        return this;
    }

    public boolean isFlag4096()
    {
        return hasFlag(FLAG_4096);
    }

    public OptionFlags setFlag4096(boolean b)
    {
        setFlag(FLAG_4096, b);
        return this;
    }

    public boolean isFlag256()
    {
        return hasFlag(FLAG_256);
    }

    public OptionFlags setFlag256(boolean b)
    {
        setFlag(FLAG_256, b);
        return this;
    }

    public boolean isFlag512()
    {
        return hasFlag(FLAG_512);
    }

    public OptionFlags setFlag512(boolean b)
    {
        setFlag(FLAG_512, b);
        return this;
    }

    public boolean isFlag1024()
    {
        return hasFlag(FLAG_1024);
    }

    public OptionFlags setFlag1024(boolean b)
    {
        setFlag(FLAG_1024, b);
        return this;
    }

    public boolean isFlag2()
    {
        return hasFlag(FLAG_2);
    }

    public OptionFlags setFlag2(boolean b)
    {
        setFlag(FLAG_2, b);
        return this;
    }

    public boolean isFlag64()
    {
        return hasFlag(FLAG_64);
    }

    public OptionFlags setFlag64(boolean b)
    {
        setFlag(FLAG_64, b);
        return this;
    }

    public boolean isFlag128()
    {
        return hasFlag(FLAG_128);
    }

    public OptionFlags setFlag128(boolean b)
    {
        setFlag(FLAG_128, b);
        return this;
    }
    
    /**
     * Compares only the 512, 1024, 2048 and 4096 bits, so two sets that differ only in 16 count as
     * the same; a null argument throws NullPointerException.
     */
    public boolean sameFlags(OptionFlags f2) {
      return (isFlag512()==f2.isFlag512()&&
              isFlag1024()==f2.isFlag1024()&&
              isFlag2048()==f2.isFlag2048()&&
              isFlag4096()==f2.isFlag4096());
    }
    
    /**
     * Example: 512|1024 (1536) yields true, while 16|512 yields false because 16 survives the
     * mask.
     */
    public boolean isFlagSetClear() {
      // true when no flag other than 512, 1024, 2048 and 4096 is set
      return ((getFlags()&~(512|1024|2048|4096))==0);
    }
}
