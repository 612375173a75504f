/*
 * Abstract record holding a text and a flag that picks one of two character widths. setText
 * rejects null and sets the flag from ByteStringCodec.isWide. getSize and writeTo both treat empty
 * text as taking no bytes at all. Otherwise the record is a 3-byte header, holding the length and
 * the flag, followed by the characters.
 */
package unnamed;

public abstract class StringValue3 extends Record2 {
    private String text;
    private boolean compressed;

    public StringValue3(BinaryReader reader) {
        // An exhausted reader yields empty text, which matches writeTo writing nothing for empty
        // text.
        if (reader.remaining() > 0) {
            int length = reader.readShort();
            // Any non-zero flag byte counts as set.
            compressed = reader.readByte() != 0 ? true : false;
	        if (compressed)
		        text = reader.readUnicodeString(length);
	        else
		        text = reader.readCompressedString(length);
        } else {
	        text = "";
        }
    }
    
    public StringValue3(String text) {
        setText(text);
    }
   
    public final String getText() {
        return text;
    }
    
    private int textLength() {
        return text.length();
    }

    public final void setText(String text) {
        if (text == null)
            throw new IllegalArgumentException(BezierPatch.decode(""));
	    compressed = ByteStringCodec.isWide(text);
        this.text = text;
        // For example, 4000 characters with the flag set need 3 + 8000 = 8003 bytes and are
        // accepted, while 4200 need 8403 and are rejected.
        if (getSize() > 8224) 
            throw new IllegalArgumentException(TaskWorkerPool.decodeString(""));
    }

    @Override
    public final void writeTo(DataSink sink) {
        // Empty text writes nothing at all, not even the header, which keeps writeTo in step with
        // getSize returning 0.
        if (textLength() > 0) {
            sink.writeShort(textLength());
            sink.writeByte(compressed ? 1 : 0);
            if (compressed)
	            ByteStringCodec.writeString(text, sink);
            else
	            ByteStringCodec.writeChars(text, sink);
        }
    }
    
    @Override
    public final int getSize() {
        if (textLength() < 1) return 0;
        // For example, 10 characters take 3 + 10 = 13 bytes with the flag clear, or 3 + 20 = 23
        // with it set.
        return 3 + textLength() * (compressed ? 2 : 1);
    }
}
