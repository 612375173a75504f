package unnamed;

/**
 * <p>Encodes a string into a Soundex value.</p>
 *
 * <p>Each letter is mapped to a code through the mapping array of the
 * instance, indexed from 'A'.</p>
 */
public class Soundex implements StringEncoder {

    /**
     * The maximum length of a Soundex code
     */
    private int maxLength = 4;

    private final char[] mapping;

    public static final String EMPTY_STRING = "";

    /**
     * Mapping used by the no-argument constructor.
     */
    private static final char[] NULL_MAPPING = "".toCharArray();

    /**
     * An instance of Soundex using the default mapping.
     */
    public static final Soundex US_ENGLISH = new Soundex();

   /**
    * Creates an instance of the Soundex object.
    */
    public Soundex()
    {
        this.mapping = NULL_MAPPING;
    }

	/**
	 * This string is used to map the alphabet to the soundex code. The string
	 * maps the alphabet in order, starting with 'A'.
	 *
	 * @param mapping
	 *            the mapping string to use
	 */
    public Soundex(String mapping)
    {
    	this.mapping = mapping.toCharArray();
    }

    /**
	 * This char array is used to map the alphabet to the soundex code. The
	 * char array maps the alphabet in order, starting with 'A'.
	 *
	 * @param mapping
	 *            the mapping char array to use. A copy is made
	 */
    public Soundex(final char[] mapping)
    {
    	this.mapping = new char[mapping.length];
    	System.arraycopy(mapping, 0, this.mapping, 0, mapping.length);
    }

    /**
     * <p>Return the mapping char array of this <code>Soundex</code> object.</p>
     * @return the mapping char array of this <code>Soundex</code> object.
     */
    private char[] getMapping()
    {
		return this.mapping;
	}

    /**
     * <p>Find the Soundex code for a String.</p>
     *
     * @param str the String to encode, may be <code>null</code>
     * @return A soundex code for the String supplied or <code>null</code>
     * if a <code>null</code> String is supplied
     */
    public String soundex(String str)
    {
      if (str == null)
      {
         return null;
      }
      str = TextUtil.clean(str);
      if (str.length() == 0)
      {
          return str;
      }

      char out[] = {'0','0','0','0'};

      int incount=1 , count=1;

      out[0] = str.charAt(0);

      char last = getMappingCode(str, 0);
      while (incount < str.length() && count < out.length)
      {
          char mapped = getMappingCode(str, incount++);
          if (mapped != '\0') // not skipped by the HW rule
          {
            if (mapped != '0' && mapped != last) { // skip zero codes and repeated codes
                out[count++] = mapped;
            }
            last = mapped;
          }
      }

      return new String(out);
    }

    /**
     * <p>Encodes a String using the soundex algorithm.</p>
     *
     * <p>See {@link #soundex(String)}.</p>
     *
     * @param obj Object to encode
     * @return An object (or type <code>String</code>) containing the soundex
     * code which corresponds to the String supplied.
     * @throws FormatException if the parameter supplied is
     * not of type <code>String</code>
     */
	public Object encode(Object obj) throws FormatException {
        if (!(obj instanceof String)) {
            throw new FormatException(EncoderText.xorString(""));
        }
        return soundex((String) obj);
    }

    /**
     * <p>Encodes a String using the soundex algorithm.</p>
     *
     * <p>See {@link #soundex(String)}.</p>
     *
     * @param str A string object to encode.
     * @return A string (or type <code>String</code>) containing the soundex
     * code which corresponds to the String supplied.
     */
	public String encodeString(String str) {
        return this.soundex(str);
    }

    /**
     * <p>Retrieve the maximum length of the encoded soundex code.</p>
     * @return maxLength the maximum length of the returned Soundex code
     */
    public int getMaxLength() {
        return this.maxLength;
    }

    /**
     * <p>Set the maxLength of this encoder.</p>
     * @param maxLength the maximum length of the returned Soundex code
     */
    public void setMaxLength(final int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * <p>Returns the number which the specified character is mapped to in the
     * soundex algorithm represented by this instance.</p>
     *
     * @param ch The character for which the Soundex value should be returned
     * @return A soundex code for the given <code>ch</code>
     * @throws IllegalArgumentException if the parameter c is not mapped in the
     * soundex mapping
     *
     */
    private char mapLetter(final char ch) {
        final int index = ch - 'A';
        if (index >= 0 && index < this.getMapping().length) {
            return this.getMapping()[index];
        }
        throw new IllegalArgumentException(MappingText.decode("")
                + ch);
    }

    /**
     * <p>Computes the Soundex mapping of the character at the given index.
     * Returns <code>\0</code> when the letter is skipped by the HW rule.</p>
     * @param str String
     * @param index int
     * @return char
     */
    private char getMappingCode(final String str, final int index) {
        char mapped = mapLetter(str.charAt(index));
         // HW rule check
        if ( index > 1 && ( mapped != '0' ))
        {
            char hw = str.charAt(index - 1);

            // a letter after 'H' or 'W' is skipped when the letter before
            // the 'H' or 'W' has the same code or is itself 'H' or 'W'
            if ( 'H' == hw || 'W' == hw )
            {
                char bfHW = str.charAt(index - 2);
                char lastcode = mapLetter(bfHW);

                if ( lastcode == mapped || 'H' == bfHW || 'W' == bfHW )
                {
                    return '\0';
                }
            }
        }
        return mapped;
    }

    /**
     * <p>Returns the difference of two strings i.e. how similar they are.</p>
     *
     * @param s1 The first string to compare
     * @param s2 The second string to compare
     * @return     the difference of the soundex values
     * @throws FormatException if a <code>FormatException</code>
     * occurs
     */
    public int difference(String s1, String s2) throws FormatException {
        return TextUtil.difference(this, s1, s2);
    }
}
