/*
 * Converts a parameter between stored bytes and Java integers. readValue yields one Integer when
 * the handle's rank is 1 and otherwise an array parsed from a copy of the handle's bytes, labelled
 * with this layout's label and the descriptor name. writeValue encodes an Integer, an int[] or an
 * Integer[] through encodeInts.
 */
package unnamed;

import com.twelvemonkeys.util.FilterIterator;

public class IntArrayParam extends Layout {
    public Object readValue(Handle handle) {
        return handle.rank == 1 ? new Integer(this.parseInt((new StringBuffer())
                .append(this.label).append(jj2000.j2k.util.aUX.F("")).append(handle.descriptor.name)
                .append(FilterIterator.F("")).toString(), handle.start, handle.byteOrder)) : this
                .parseArray((new StringBuffer()).append(this.label).append(jj2000.j2k.util.aUX.F(""))
                        .append(handle.descriptor.name).append(FilterIterator.F("")).toString(), copyBytes(handle), 0, handle.rank, handle.byteOrder);
    }

    public IntArrayParam(int id, String name) {
        super(id, 4, name);
    }

    public byte[] writeValue(Object value, int format) throws BuildException2 {
        if (value instanceof Integer) {
            return encodeInts(new int[]{((Integer)value).intValue()}, format);
        } else if (value instanceof int[]) {
            int[] values = (int[])value;
            return encodeInts(values, format);
        } else if (value instanceof Integer[]) {
            Integer[] boxed = (Integer[])value;
            int[] values = new int[boxed.length];

            for(int i = 0; i < values.length; ++i) {
                // Auto-unboxing throws NullPointerException here on a null element.
                values[i] = boxed[i];
            }

            return encodeInts(values, format);
        } else {
            // Any other type, null included, ends here with a message built from the value and
            // ErrorReporter.describe.
            throw new BuildException2((new StringBuffer())
                    .append(jj2000.j2k.util.aUX.F("")).append(value).append(FilterIterator.F("")).append(ErrorReporter.describe(value))
                    .append(jj2000.j2k.util.aUX.F("")).toString());
        }
    }
}
