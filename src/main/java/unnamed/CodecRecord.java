package unnamed;

public final class CodecRecord extends Record2 {
   public static final short VERSION_CODE = 440;
   public static final int FORMAT_TWO = 2;
   public static final int FLAG_EXTENDED = 1;
   public static final int FLAG_TEXT = 8;
   public static final TypeCode3 TYPE_NONE;
   public static final TypeCode3 TYPE_FIRST;
   public static final TypeCode3 TYPE_SECOND;
   public static final int HEADER_SIZE = 20;
   private static final int BLOCK_SIZE = 256;
   private static final int HALF_BLOCK = 128;
   private static final byte[] defaultKey;
   private static final byte[] defaultKeyAlt;
   private static final int keyLength;
   private Rectangle2 bounds;
   private int flags;
   private TypeCode3 baseType;
   private String label;
   private String text;
   private int sourceIndex;
   private String description;
   private String altText;
   private String extraText;
   private byte[] data;
   private TypeCode3 keyType;

   public boolean isBasic() {
      return (this.flags & 1) > 0 && (this.flags & 2) == 0;
   }

   public boolean isExtended() {
      return (this.flags & 1) > 0 && (this.flags & 2) > 0;
   }

   public CodecRecord() {
   }

   public CodecRecord(BinaryReader stream) {
      this.bounds = new Rectangle2(stream);
      this.baseType = new TypeCode3(stream);
      int format = stream.readInt();
      if (format != 2) {
         throw new DataException3(PoseState.decodeString("") + format);
      } else {
         this.flags = stream.readInt();
         if ((this.flags & 20) != 0) {
            int labelLen = stream.readInt();
            this.label = stream.readUnicodeString(labelLen);
         }

         if ((this.flags & 128) != 0) {
            int descLen = stream.readInt();
            this.description = stream.readUnicodeString(descLen);
         }

         if ((this.flags & 1) != 0 && (this.flags & 256) != 0) {
            this.keyType = null;
            int textLen = stream.readInt();
            this.text = stream.readUnicodeString(textLen);
         }

         if ((this.flags & 1) != 0 && (this.flags & 256) == 0) {
            this.keyType = new TypeCode3(stream);
            int remaining;
            if (TYPE_SECOND.equals(this.keyType)) {
               remaining = stream.readInt();
               int avail = stream.remaining();
               // The key block is only present when the payload is longer than what is left.
               if (remaining == avail) {
                  int charCount = remaining / 2;
                  this.text = stream.readUnicodeString(charCount);
               } else {
                  int charCount = (remaining - keyLength) / 2;
                  this.text = stream.readUnicodeString(charCount);
                  this.data = readBytes(defaultKey, stream);
               }
            } else if (TYPE_FIRST.equals(this.keyType)) {
               this.sourceIndex = stream.readShort();
               remaining = stream.readInt();
               this.altText = ByteStringCodec.readString(stream, remaining);
               this.data = readBytes(defaultKeyAlt, stream);
               int textLen = stream.readInt();
               if (textLen > 0) {
                  int textByteLen = stream.readInt();
                  int format2 = stream.readUShort();
                  if (format2 != 3) {
                     throw new DataException3(StringDecoderA.decode("") + format2);
                  }

                  this.text = ByteStringCodec.readChars(stream, textByteLen / 2);
               } else {
                  this.text = null;
               }
            } else if (TYPE_NONE.equals(this.keyType)) {
               this.sourceIndex = stream.readShort();
               remaining = stream.readInt();
               if (remaining < 0 || remaining > stream.remaining()) {
                  throw new DataException3("Invalid text length: " + remaining);
               }

               byte[] data = new byte[remaining];
               stream.readFully(data);
               this.text = new String(data);
            }
         }

         if ((this.flags & FLAG_TEXT) != 0) {
            int extraLen = stream.readInt();
            this.extraText = stream.readUnicodeString(extraLen);
         }

         if (stream.remaining() > 0) {
            System.out.println(Formatter3.formatBytes(stream.readRemainder()));
         }

      }
   }

   private static byte[] readBytes(byte[] keyData, DataReader stream) {
      byte[] dataCopy = new byte[keyLength];
      stream.readFully(dataCopy);
      return dataCopy;
   }

   @Override
   public void writeTo(DataSink writer) {
      this.bounds.write(writer);
      this.baseType.write(writer);
      writer.writeInt(2);
      writer.writeInt(this.flags);
      if ((this.flags & 20) != 0) {
         writer.writeInt(this.label.length());
         ByteStringCodec.writeString(this.label, writer);
      }

      if ((this.flags & 128) != 0) {
         writer.writeInt(this.description.length());
         ByteStringCodec.writeString(this.description, writer);
      }

      if ((this.flags & 1) != 0 && (this.flags & 256) != 0) {
         writer.writeInt(this.text.length());
         ByteStringCodec.writeString(this.text, writer);
      }

      if ((this.flags & 1) != 0 && (this.flags & 256) == 0) {
         this.keyType.write(writer);
         int payloadLen;
         if (TYPE_SECOND.equals(this.keyType)) {
            if (this.data == null) {
               writer.writeInt(this.text.length() * 2);
               ByteStringCodec.writeString(this.text, writer);
            } else {
               payloadLen = this.text.length() * 2 + keyLength;
               writer.writeInt(payloadLen);
               ByteStringCodec.writeString(this.text, writer);
               writeBytes(this.data, writer);
            }
         } else if (TYPE_FIRST.equals(this.keyType)) {
            writer.writeShort(this.sourceIndex);
            writer.writeInt(this.altText.length());
            ByteStringCodec.writeChars(this.altText, writer);
            writeBytes(this.data, writer);
            if (this.text == null) {
               writer.writeInt(0);
            } else {
               payloadLen = this.text.length() * 2;
               writer.writeInt(payloadLen + 6);
               writer.writeInt(payloadLen);
               writer.writeShort(3);
               ByteStringCodec.writeString(this.text, writer);
            }
         } else if (TYPE_NONE.equals(this.keyType)) {
            writer.writeShort(this.sourceIndex);
            byte[] textBytes = this.text.getBytes();
            writer.writeInt(textBytes.length);
            writer.write(textBytes);
         }
      }

      if ((this.flags & FLAG_TEXT) != 0) {
         writer.writeInt(this.extraText.length());
         ByteStringCodec.writeString(this.extraText, writer);
      }

   }

   public String getLabel() {
      return trimAtNul(this.label);
   }

   public String getText() {
      if ((this.flags & 1) != 0 && TYPE_FIRST.equals(this.keyType)) {
         return trimAtNul(this.text != null ? this.text : this.altText);
      } else if ((this.flags & FLAG_TEXT) != 0) {
         return trimAtNul(this.extraText);
      } else {
         return trimAtNul(this.text);
      }
   }

   public String getAltText() {
      return trimAtNul(this.altText);
   }

   public String getDescription() {
      return trimAtNul(this.description);
   }

   public String getExtraText() {
      return trimAtNul(this.extraText);
   }

   public boolean hasExtraText() {
      return (this.flags & FLAG_TEXT) > 0;
   }

   public int getFlags() {
      return this.flags;
   }

   public int getX() {
      return this.bounds.getMinY();
   }

   public int getY() {
      return this.bounds.getMaxY();
   }

   public int getWidth() {
      return this.bounds.getMinX();
   }

   public int getHeight() {
      return this.bounds.getMaxX();
   }

   @Override
   public short getTypeCode() {
      return VERSION_CODE;
   }

   @Override
   public int getSize() {
      int size = 0;
      size += 8;
      size += 16;
      size += 4;
      size += 4;
      if ((this.flags & 20) != 0) {
         size += 4;
         size += this.label.length() * 2;
      }

      if ((this.flags & 128) != 0) {
         size += 4;
         size += this.description.length() * 2;
      }

      if ((this.flags & 1) != 0 && (this.flags & 256) != 0) {
         size += 4;
         size += this.text.length() * 2;
      }

      if ((this.flags & 1) != 0 && (this.flags & 256) == 0) {
         size += 16;
         if (TYPE_SECOND.equals(this.keyType)) {
            size += 4;
            size += this.text.length() * 2;
            if (this.data != null) {
               size += keyLength;
            }
         } else if (TYPE_FIRST.equals(this.keyType)) {
            size += 2;
            size += 4;
            size += this.altText.length();
            size += keyLength;
            size += 4;
            if (this.text != null) {
               size += 6;
               size += this.text.length() * 2;
            }
         } else if (TYPE_NONE.equals(this.keyType)) {
            size += 2;
            size += 4;
            size += this.text.getBytes().length;
         }
      }

      if ((this.flags & FLAG_TEXT) != 0) {
         size += 4;
         size += this.extraText.length() * 2;
      }

      return size;
   }

   public void reset() {
      this.bounds = new Rectangle2(0, 0, 0, 0);
      this.baseType = TYPE_NONE;
      this.flags = 28;
      this.setLabel("");
      this.keyType = TYPE_FIRST;
      this.setText("");
      this.setExtraText("");
   }

   public void resetAsPlain() {
      this.bounds = new Rectangle2(0, 0, 0, 0);
      this.baseType = TYPE_NONE;
      this.flags = 23;
      this.setLabel("");
      this.keyType = TYPE_SECOND;
      this.setText("");
      this.data = defaultKey;
   }

   public void resetAsExtended() {
      this.bounds = new Rectangle2(0, 0, 0, 0);
      this.baseType = TYPE_NONE;
      this.flags = 21;
      this.sourceIndex = 0;
      this.setLabel("");
      this.keyType = TYPE_FIRST;
      this.setText(null);
      this.setAltText("");
      this.data = defaultKeyAlt;
   }

   @Override
   public Object clone() {
      CodecRecord record = new CodecRecord();
      record.bounds = this.bounds.copy();
      record.baseType = this.baseType;
      record.flags = this.flags;
      record.sourceIndex = this.sourceIndex;
      record.label = this.label;
      record.text = this.text;
      record.keyType = this.keyType;
      record.altText = this.altText;
      record.description = this.description;
      record.extraText = this.extraText;
      record.data = this.data;
      return record;
   }

   public void setLabel(String label) {
      this.label = appendNul(label);
   }

   public void setAltText(String altText) {
      this.altText = appendNul(altText);
   }

   public void setText(String text) {
      if ((this.flags & 1) != 0 && TYPE_FIRST.equals(this.keyType)) {
         this.altText = appendNul(text);
      } else if ((this.flags & FLAG_TEXT) != 0) {
         this.extraText = appendNul(text);
      } else {
         this.text = appendNul(text);
      }

   }

   public void setExtraText(String text) {
      this.extraText = appendNul(text);
   }

   public void setX(int x) {
      this.bounds.setMinY(x);
   }

   public void setY(int y) {
      this.bounds.setMaxY(y);
   }

   public void setWidth(int w) {
      this.bounds.setMinX(w);
   }

   public void setHeight(int h) {
      this.bounds.setMaxX(h);
   }

   @Override
   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append(StringDecoderA.decode(""));
      sb.append(PoseState.decodeString("")).append(this.bounds.describe()).append("\n");
      sb.append(StringDecoderA.decode("")).append(this.baseType.getLabel()).append("\n");
      sb.append(PoseState.decodeString("")).append(Formatter3.format(this.flags)).append("\n");
      sb.append(StringDecoderA.decode("")).append(this.getLabel()).append("\n");
      if ((this.flags & 128) != 0) {
         sb.append(PoseState.decodeString("")).append(this.getDescription()).append("\n");
      }

      if ((this.flags & 1) != 0 && this.keyType != null) {
         sb.append(StringDecoderA.decode("")).append(this.keyType.getLabel()).append("\n");
      }

      if (this.hasExtraText()) {
         sb.append(PoseState.decodeString("")).append(this.getExtraText()).append("\n");
      }

      sb.append(StringDecoderA.decode("")).append(this.getText()).append("\n");
      sb.append(PoseState.decodeString(""));
      return sb.toString();
   }

   public TypeCode3 getBaseType() {
      return this.baseType;
   }

   public TypeCode3 getKeyType() {
      return this.keyType;
   }

   public int getFormatId() {
      return 2;
   }

   public int getSourceIndex() {
      return this.sourceIndex;
   }

   // Stored strings carry a trailing NUL; cut at the first one.
   private static String trimAtNul(String v) {
      if (v == null) {
         return null;
      } else {
         int zeroPos = v.indexOf(0);
         return zeroPos < 0 ? v : v.substring(0, zeroPos);
      }
   }

   private static String appendNul(String v) {
      return v == null ? null : v + '\u0000';
   }

   private static void writeBytes(byte[] data, DataSink writer) {
      writer.write(data);
   }

   static {
      TYPE_NONE = TypeCode3.of(StringDecoderA.decode(""));
      TYPE_SECOND = TypeCode3.of(PoseState.decodeString(""));
      TYPE_FIRST = TypeCode3.of(StringDecoderA.decode(""));
      defaultKey = CryptoCodec.decodeKey(PoseState.decodeString(""));
      defaultKeyAlt = CryptoCodec.decodeKey(StringDecoderA.decode(""));
      keyLength = defaultKeyAlt.length;
   }
}
