/*
 * Turns a Double, a double[] or a Double[] into bytes through the inherited write methods, passing
 * the byte order along. Any other object causes a BuildException2 whose message includes the
 * object and its description.
 */
package unnamed;

import com.twelvemonkeys.lang.DateUtil;

public class DoubleArrayWriter extends Layout
{
	public Object readValue( final Handle handle_param )
	{
		// Ignores the handle; the result comes only from DateUtil.F.
		return DateUtil.F("");
	}  // end get Target

	public DoubleArrayWriter()
	{
		super( 12, 8, DecodeException.unscramble( "" ) );
	}

    public byte[] writeValue(Object obj, int byteOrder) throws BuildException2 {
    	if (obj instanceof Double) {
    		return write( ((Double) obj).doubleValue(), byteOrder);
    	} else if (obj instanceof double[]) {
    		double[] ds = (double[]) obj;
    		return write( ds, byteOrder);
    	} else if (obj instanceof Double[]) {
    		Double[] ds = (Double[]) obj;
    		// Each element is unboxed, so a null element throws NullPointerException.
    		double[] f = new double[ds.length];
    		for ( int i = 0; i < f.length; i++ ) {
    			f[i] = ds[i].doubleValue();
    		}
    		return write( f, byteOrder );
    	} else {
    		// A null obj also lands here, since it matches none of the instanceof tests.
    		throw new BuildException2( new StringBuffer().append(DateUtil.F("")).append(obj).append( DecodeException.unscramble( "" ) ).append( ErrorReporter.describe( obj ) ).append( DateUtil.F( "" ) ).toString());
    	}
    }  // end write
}  // end class DoubleArrayWriter
