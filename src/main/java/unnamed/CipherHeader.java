/*
 * Reads a header from a DataReader in fixed order: a length that must be 16, a 16-byte nonce, a
 * 16-byte key, an int iteration count, then bSize payload bytes.
 */
package unnamed;

public class CipherHeader {
   
    private final int iterations;
   
     private final byte[] payload;
    
	private final byte[] key;
   
     private final byte[] nonce = new byte[16];

        public byte[] getNonce() {
        return this.nonce;
    }
   
     public byte[] getPayload() {
        return this.payload;
    }

    public byte[] getKey() {
        return this.key;
    }

     public CipherHeader(DataReader dataReader, int bSize) {
       
        byte[] keyBytes = new byte[16];
      
        this.key = keyBytes;
    
        // Each read follows stream order, so the nonce has to come before the key. The getters
        // return these same arrays, so callers share them with this object.
        int len = dataReader.readInt();
        if (len != 16) {
            throw new RuntimeException(UnsupportedMessages.unscramble(""));
        }
        dataReader.readFully(this.nonce);
        dataReader.readFully(keyBytes);
        this.iterations = dataReader.readInt();
        this.payload = new byte[bSize];
        dataReader.readFully(this.payload);
    }
}
