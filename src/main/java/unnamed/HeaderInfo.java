/*
 * Record of header fields whose toString lists them in one fixed order, together with the
 * inherited startIndex, endIndex and count.
 */
package unnamed;

public class HeaderInfo extends DataBlock {
    public int length;
    public int[] values;
    public boolean enabled;
    public int position;
    public int offset;
    public int tag;
    public int size;
    public int subtype;
    public int mode;
    public int type;
    
    public String toString()
    {
        String s = new StringBuffer().append(FlagSet.decode("")).append(startIndex).append("").append(endIndex).append(UnsupportedMessages.decode("")).append(count).append(FlagSet.decode("")).append(type).append(UnsupportedMessages.decode("")).append(subtype).append(FlagSet.decode("")).append(mode).append(UnsupportedMessages.decode("")).append(FlagSet.decode("")).append(enabled).append(UnsupportedMessages.decode("")).append(offset).append(FlagSet.decode("")).append(size).append(UnsupportedMessages.decode("")).append(position).append(FlagSet.decode("")).append(length).append(UnsupportedMessages.decode("")).append(tag).toString();
        // The values list is printed only when the array exists: null leaves it out entirely,
        // while an empty array still prints the opening and closing pieces with nothing between
        // them.
        if (values != null)
        {
        	s = new StringBuffer().append(s).append(FlagSet.decode("")).toString();
            for (int i = 0; i < values.length; i++) {
                // Each element is preceded by a separator, so three values give separator and
                // value three times over.
                s = new StringBuffer().append(s).append(UnsupportedMessages.decode("")).append(values[i]).toString();
            }
            s = new StringBuffer().append(s).append(FlagSet.decode("")).toString();
        }
        return s;
    }
}
