/*
 * Converts between raw bytes and values for a layout one byte wide. Reading yields a Byte when the
 * handle holds exactly one element and otherwise whatever copyBytes returns. Writing accepts a
 * Byte or a byte array and rejects anything else with BuildException2.
 */
package unnamed;

public class ByteValueHandler extends Layout
{
    
    public Object readValue(final Handle handle) {
        if (handle.count != 1) {
            return this.copyBytes(handle);
        }
        return new Byte(handle.bytes[0]);
    }
    
    public ByteValueHandler(final int n, final String s) {
        super(n, 1, s);
    }
    
    public byte[] writeValue(final Object o, final int n) throws BuildException2 {
        if (o instanceof Byte) {
            return new byte[] { (Byte)o };
        }
        if (o instanceof byte[]) {
            // The caller's array is returned as it is; the int argument plays no part in the
            // result.
            return (byte[])o;
        }
        throw new BuildException2(new StringBuffer().append(ValueMessages.unscramble("")).append(o).append(solvazo.photo.PhotoStrings.decode("")).append(ErrorReporter.describe(o)).append(ValueMessages.unscramble("")).toString());
    }
}
