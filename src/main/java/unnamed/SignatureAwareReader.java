/*
 * Compares byte buffers against the inherited SIGNATURE prefix. matchesSignature answers true or
 * false. decodeAfterSignature throws LookupException on a short or mismatching buffer and
 * otherwise turns the remaining bytes into a String. The constructor sets the marker to 'M'.
 */
package unnamed;

import com.twelvemonkeys.imageio.spi.ProviderInfo;

import de.schlichtherle.xml.nuL;

import java.io.UnsupportedEncodingException;

public class SignatureAwareReader extends Decoder implements SignatureCheck {

   public String decodeAfterSignature( final byte[] buffer ) throws LookupException {
      int i = 0;
      if( buffer.length < SIGNATURE.length ) {
         throw new LookupException(nuL.F(""));
      }
      while( i < SIGNATURE.length ) {
         if( buffer[i] == SIGNATURE[i] ) {
            i++;
         } else {
            throw new LookupException(ProviderInfo.F(""));
         }
      }
      try {
         // Here i equals SIGNATURE.length, so only the bytes after the prefix are decoded. A
         // buffer exactly as long as the prefix yields an empty string.
         return new String(buffer, i, buffer.length - i, nuL.F(""));
      } catch( final UnsupportedEncodingException e ) {
         throw new LookupException(ProviderInfo.F(""));
      }
   }

   public boolean matchesSignature( final byte[] buffer ) {
      int i = 0;
      if( buffer.length < SIGNATURE.length ) {
         return false;
      }
      while( i < SIGNATURE.length ) {
         if( buffer[i] == SIGNATURE[i] ) {
            i++;
         } else {
            return false;
         }
      }
      return true;
   }

   public SignatureAwareReader() {
      super();
      setMarker((int) 'M');
   }
}
