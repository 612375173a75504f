package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Maintains a basic set of bit masks. The mask values are specified as integer-
 * encoded bit flags. Values can be or-ed together in order to keep a set of
 * flags.
 * 
 */
public abstract class FlagSet
{
    private Map nameCache = null;
    
    private int flags = 0;
    
    /**
     * Decodes a string by XOR-ing its characters from the end with two
     * alternating keys.
     */
    public static String unscramble(Object o)
    {
        int i = 5 << 4 ^ (3 << 2 ^ 1);
        String s = (String)o;
        o = s;
        int length = s.length();
        char[] chars = new char[length];
        int secondKey = 4 << 4 ^ 3 << 1;
        int index;
        int next = index = length - 1;
        int firstKey = 5 << 3 ^ 5;
        for (; next >= 0; next = index)
        {
            int current = index;
            char c = ((String)o).charAt(current);
            index--;
            chars[current] = (char)(c ^ firstKey);
            if (index < 0)
                break;
            int previous = index;
            index--;
            chars[previous] = (char)(((String)o).charAt(previous) ^ secondKey);
        }

        return new String(chars);
    }
    
    /**
     * @return a bitmask of all of the flags allowed.
     */
    public abstract int getAllowedMask();
    
    /**
     * Add or remove an option bit mask from the allowed list.
     * 
     * @param mask the value of the option to be added or removed.
     * @param add {@code true} when the option is to be added, {@code false}
     *        otherwise.
     */
    public void setFlag(int mask, boolean add)
    {
        flags = add ? (flags | mask) : (flags & ~mask);
    }
    
    /**
     * Clears all flags.
     */
    public void clearFlags()
    {
        flags = 0;
    }
    
    /**
     * Returns true if any of the provided flags exist in this instance.
     * 
     * @param mask the flag set to check for
     * @return true if any of the flags are found, false otherwise.
     */
    public boolean hasAny(int mask)
    {
        return (getFlags() & mask) != 0;
    }
    
    /**
     * Determine whether a particular option is specified.
     * 
     * @param mask the bit mask value to check for.
     * @return {@code true} only if the option is included in the set.
     */
    public boolean hasFlag(int mask)
    {
        return (flags & mask) != 0;
    }
    
    /**
     * Returns the hash code for this instance.
     * 
     * @return the hash code for this instance.
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        return getFlags();
    }
    
    /**
     * Returns true if the masks are an exact match.
     * 
     * @param mask the flag set to compare against.
     * @return true if the masks are an exact match.
     */
    public boolean isExactly(int mask)
    {
        return getFlags() == mask;
    }
    
    /**
     * Returns the bitmask representing the integer value of the flags in this
     * instance.
     * 
     * @return the mask.
     */
    public int getFlags()
    {
        return flags;
    }
    
    /**
     * Returns a name cache instance for this type. This method will create an
     * empty name cache if needed.
     */
    private Map getNameCache()
    {
        if (nameCache == null)
        {
            nameCache = new HashMap();
        }
        return nameCache;
    }
    
    /**
     * @see java.lang.Object#equals(Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof FlagSet))
        {
            return false;
        }
        final FlagSet s = (FlagSet)obj;
        boolean result = getFlags() == s.getFlags();
        return result;
    }
    
    /**
     * Constructs a new instance without any initial bit masks.
     */
    public FlagSet()
    {
    }
    
    /**
     * Constructs a new instance with the given bit mask.
     * 
     * @param flags the initial bit mask.
     * @throws ErrorCodeException when any of the flags are invalid.
     */
    public FlagSet(int flags) throws ErrorCodeException
    {
        validateFlags(flags);
        setFlags(flags);
    }
    
    /**
     * Sets a specific bit mask value. This method will throw a
     * {@link ErrorCodeException} when any specific flags contained in the
     * {@code mask} value are outside of the allowable mask range as defined by
     * {@link #getAllowedMask()}.
     * 
     * @param mask the bit mask of values to set.
     * @throws ErrorCodeException when any of the flags are invalid.
     */
    public void setFlags(int mask) throws ErrorCodeException
    {
        validateFlags(mask);
        flags = mask;
    }
    
    /**
     * Ensures the specified flags are in the allowed mask and, if not, throws
     * an {@link ErrorCodeException}.
     * 
     * @param mask the mask to check.
     * @throws ErrorCodeException
     */
    private void validateFlags(int mask) throws ErrorCodeException
    {
        int invalid = mask & ~getAllowedMask();
        if (invalid != 0)
        {
            throw new ErrorCodeException(
                                       Text.unscramble("") +
                                                   Integer.toHexString(invalid)
                                                   +
                                                   Strings4.unscramble((Object) ""),
                                       103);
        }
        else
        {
            onFlagsSet(mask);
        }
    }
    
    /**
     * Called when the flags have been set. Subclasses can override this method
     * to provide detailed validation. Throw a {@link ErrorCodeException} if the
     * provided bits are unacceptable.
     * 
     * The default implementation simply accepts the proposed flags.
     * 
     * @param mask the new bit mask.
     * @throws ErrorCodeException when the given bit mask is not valid.
     */
    public void onFlagsSet(int mask) throws ErrorCodeException
    {
    }
    
    /**
     * Returns true only if all of the provided flags exist in this instance.
     * 
     * @param mask the flag set to check for
     * @return true if the flags are found, false otherwise.
     */
    public boolean hasAll(int mask)
    {
        return (getFlags() & mask) == mask;
    }
    
    /**
     * Looks up the name for any specified flag.
     * 
     * @param flag
     * @return the name, or {@code null} if the flag has none.
     */
    public abstract String nameOf(int flag);

    /**
     * Returns the name for the matching flag. If the flag was previously 
     * evaluated it will be cached so that repeated calls do not have a 
     * negative effect on performance.
     * 
     * @param flag the flag name to check for.
     * @return the name found.
     */
    private String nameFor(int flag)
    {
        String result = null;
        Map nameMap = getNameCache();
        Integer key = new Integer(flag);
        result = (String)nameMap.get(key);
        if (result == null)
        {
            result = nameOf(flag);
            if (result != null)
            {
                nameMap.put(key, result);
            }
            else
            {
                result = Strings4.unscramble((Object) "");
            }

        }
        return result;
    }
    
    /**
     * Returns a textual representation of the set flags, listing the name of
     * each set bit with a separator between them.
     * 
     * @see #getFlags()
     * @see #toString()
     * @return a textual representation of the set flags.
     */
    public String describe()
    {
        if (flags != 0)
        {
            int rest;
            StringBuffer result = new StringBuffer();
            for (int flg = flags; flg != 0; flg = rest)
            {
                // clear the lowest set bit
                rest = flg & (flg - 1);
                // isolate the lowest set bit
                int bit = flg ^ rest;
                String name = nameFor(bit);
                result.append(name);
                if (rest != 0)
                {
                    result.append(Text.unscramble(""));
                }
            }
            return result.toString();
        }
        else
        {
            return Strings4.unscramble((Object) "");
        }
    }
    
    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(Text.unscramble(""));
        sb.append(Integer.toHexString(flags));
        return sb.toString();
    }
    
    public static String decode(Object text)
    {
        return text.toString();
    }
}
