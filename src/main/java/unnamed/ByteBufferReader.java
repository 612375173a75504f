package unnamed;

import java.io.IOException;

public class ByteBufferReader extends DecodeOptions {
	public int clampCount=0;
	public int readPixel(int r,int idx) throws LookupException, IOException{
		if(idx>=data.length)return r;
		if(idx<0||idx>data.length){
		throw new LookupException(IndexStrings.decode("")+idx+LengthStrings.decode("")+data.length);
		}
		final int gg =( data[idx]);
		// Byte at idx goes into the top 8 bits, the low 24 bits of r are kept
		r= (0xff&gg)<<24|(0xffffff&r);
		if(clampCount<100&&idx>0){clampCount++;}
		return r;
		}
	 public ByteBufferReader(byte[] image) {
		super(image);
	}

	
}
