/*
 * Writes a ProfileImpl as XML through XmlWriter to a stream, a String or a byte array. A null
 * context is replaced by a new XmlContext. The stream form runs document.prepare() first when the
 * context asks for it. The String form decodes the written bytes with the context's encoding, and
 * the other two forms call the stream form.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class Serializer {
    public static String serialize( ProfileImpl document, XmlContext context )
            throws ErrorCodeException {
        context = context != null ? context : new XmlContext();
        // Changes the caller's context in place, so it stays enabled after this call.
        context.setEnabled( true );
        // 2048 is only the starting capacity; the buffer grows as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream( 2048 );
        serialize( document, out, context );
        try {
            return out.toString( context.getEncoding() );
        }
        catch( UnsupportedEncodingException e ) {
            // An unknown encoding name falls back to the platform default charset.
            return out.toString();
        }
    }

    public static void serialize( ProfileImpl document, OutputStream out, XmlContext context )
            throws ErrorCodeException {
        context = (context != null ? context : new XmlContext());
        if( context.shouldPrepare() ) {
            document.prepare();
        }
        new XmlWriter().write( document, out, context );
    }

    public static byte[] serializeBytes( ProfileImpl document, XmlContext context )
            throws ErrorCodeException {
        ByteArrayOutputStream out = new ByteArrayOutputStream( 2048 );
        // Unlike the String form, this does not call setEnabled; null handling is left to the
        // stream form.
        serialize( document, out, context );
        return out.toByteArray();
    }
}
