/*
 * Checks a byte buffer that starts with a 20-byte header and returns the bytes after that header.
 * getPayload compares the value at offset 4 with MAGIC_EXPECTED and then compares the value at
 * offset 8, read through readChecksum, with VERSION_EXPECTED. readChecksum repeats the offset-4
 * check. Bytes are copied out only when both checks pass. The buffer is kept by reference, set
 * through the constructor or setData.
 */
package unnamed;

import com.twelvemonkeys.util.CollectionUtil;

public final class ChunkParser {
   /**
    * These fields are public and not final, so other code can change the offsets and expected
    * values the checks use; fields without an initializer here get their values in the static
    * block.
    */
   public static int TYPE_NONE;
   public static int MAGIC_EXPECTED = -1;
   public static int MAGIC_ALT = -2;
   public static int MAGIC_OTHER = -3;
   public static int OFFSET_LENGTH = 4;
   public static int FIELD_SIZE_B;
   public static int OFFSET_CHECKSUM = 8;
   public static int FIELD_SIZE_J;
   public static int SUB_VERSION;
   public static int VERSION_EXPECTED;
   public static int HEADER_SIZE = 20;
   private byte[] data = null;

   public byte[] getPayload() throws HeaderException {
      if (this.readLength() != (long)MAGIC_EXPECTED) {
         throw new HeaderException(HeaderMessages.decode(""));
      } else if (this.readChecksum() != VERSION_EXPECTED) {
         throw new HeaderException(CollectionUtil.F(""));
      } else {
         byte[] data = this.getData();
         // A 25-byte buffer yields a 5-byte payload taken from index 20 onward.
         byte[] payload = new byte[data.length - HEADER_SIZE];
         System.arraycopy(data, HEADER_SIZE, payload, 0, payload.length);
         return payload;
      }
   }

   public ChunkParser() {
   }

   public long readLength() {
      long magic = ByteUtils.readValue(this.getData(), OFFSET_LENGTH);
      return magic;
   }

   public byte[] getData() {
      return this.data;
   }

   public ChunkParser(byte[] data) {
      this.setData(data);
   }

   public void setData(byte[] data) {
      this.data = data;
   }

   public long readChecksum() throws HeaderException {
      if (this.readLength() != (long)MAGIC_EXPECTED) {
         throw new HeaderException(HeaderMessages.decode(""));
      } else {
         final long checksum = ByteUtils.readValue(this.getData(), OFFSET_CHECKSUM);
         return checksum;
      }
   }

   static {
      TYPE_NONE = 0;
      VERSION_EXPECTED = 3;
      FIELD_SIZE_B = 8;
      FIELD_SIZE_J = 14;
      SUB_VERSION = 2;
   }

}
