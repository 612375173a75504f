package unnamed;

public abstract class StringValue3 extends Record2 {
    private String text;
    private boolean compressed;

    public StringValue3(BinaryReader reader) {
        if (reader.remaining() > 0) {
            int length = reader.readShort();
            compressed = reader.readByte() != 0 ? true : false;
	        if (compressed)
		        text = reader.readString(length);
	        else
		        text = reader.readAscii(length);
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
	    compressed = ByteStringCodec.isLatin1(text);
        this.text = text;
        if (byteSize() > 8224) 
            throw new IllegalArgumentException(TaskWorkerPool.decodeString(""));
    }

    @Override
    public final void write(DataSink sink) {
        if (textLength() > 0) {
            sink.writeInt(textLength());
            sink.writeByte(compressed ? 1 : 0);
            if (compressed)
	            ByteStringCodec.writeLatin1(text, sink);
            else
	            ByteStringCodec.writeUtf16(text, sink);
        }
    }
    
    @Override
    public final int byteSize() {
        if (textLength() < 1) return 0;
        return 3 + textLength() * (compressed ? 2 : 1);
    }
}
