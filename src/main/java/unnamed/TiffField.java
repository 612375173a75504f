/*
 * Decodes one entry of a TIFF directory from an ImageInputStream and keeps its type, count and
 * values in holders inherited from ExifTag: int arrays for integer types, NumberElement pairs for
 * rationals, a String for ASCII and raw bytes for undefined data. readFrom must be called first;
 * it reads the type and count, then hands off to a per-type reader. Following the TIFF layout,
 * values of up to 4 bytes sit in the entry's value field, while larger data is reached through an
 * offset, with mark, seek and reset. getValue, equals, hashCode and toString then work from
 * whichever holder was filled.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

/**
 * Represents a Field in an IFD structure of a TIFF image: its data type,
 * value count and the values read from the stream.
 */
public class TiffField
	extends ExifTag
{
	private static final String CLASS_NAME=TiffField.class.getName();
	/**
	 * Starts true and is cleared only by readFrom on an unknown type code; nothing sets it back.
	 */
	private boolean valid=true;
	/**
	 * The TYPE_ constants are the TIFF field type codes; readFrom and getValue switch on the same
	 * numbers as literals.
	 */
	public static final short TYPE_IFD=13;
	public static final short TYPE_SLONG=9;
	public static final short TYPE_UNDEFINED=7;
	public static final short TYPE_SRATIONAL=10;
	public static final short TYPE_BYTE=1;
	public static final short TYPE_ASCII=2;
	private static final String[] TYPE_NAMES=new String[]{"",
	StringDecoder.decode(""),
	StringDecoder.decode(""),
	StringDecoder.decode(""),
	StringDecoder.decode(""),
	StringDecoder.decode(""),
	StringDecoder.decode(""),
	StringDecoder.decode(""),
	StringDecoder.decode(""),
	StringDecoder.decode(""),
	StringDecoder.decode(""),
	StringDecoder.decode(""),
	StringDecoder.decode(""),
	StringDecoder.decode("")
	};
	private long dataOffset;
	private static final long serialVersionUID2=6025163135754787912L;
	public static final short TYPE_SBYTE=6;
	public static final short TYPE_DOUBLE=12;
	private static final ImageLog LOGGER=ImageLog.getLogger(TiffField.CLASS_NAME);
	public static final short TYPE_LONG=4;
	public static final short TYPE_SSHORT=8;
	public static final short TYPE_SHORT=3;
	public static final short TYPE_FLOAT=11;
	public static final short TYPE_RATIONAL=5;

	/**
	 * Only passes its arguments to ExifTag; the field holds no values until readFrom runs.
	 */
	public TiffField(RandomAccessSource spec,int ai)
	{
		super(spec,ai);
	}

	/** 读取 */
	public void readFrom(ImageInputStream imageinputstream)
		throws IOException
	{
		// The stream must be at the type word of the entry; the tag id has already been taken into
		// tagId.
		dataType=imageinputstream.readUnsignedShort(); //2
		count=imageinputstream.readInt(); // 4
		// this tag is always read as a single LONG
		if(tagId==37500)
		{
			// Forcing the count to 1 makes readLongs treat the value field as the value itself,
			// whatever count was stored.
			dataType=4;
			count=1;
		}
		switch(dataType)
		{
			// Type 0 is read the same way as LONG, SLONG and IFD.
			case 0: // '\0'
			case 4: // '\004'
			case 9: // '\t'
			case 13: // '\r'
				intValues=readLongs(imageinputstream,count);
				break;

			case 1: // '\001'
			case 6: // '\006'
				intValues=readBytes(imageinputstream,count);

				if(dataType==1) //去掉字节根据具体数值得到的符号
				{
					for(int j=0;j<intValues.length;j++)
					{
						// Bytes are read signed, so for unsigned BYTE a stored 0xF0 arrives as -16
						// and masking gives 240.
						intValues[j]=intValues[j]&0xff;
					}
				}

				break;

			case 2: // '\002'
				stringValue=readAscii(imageinputstream,count);
				break;

			case 3: // '\003'
			case 8: // '\b'
				intValues=readShorts(imageinputstream,count);

				// 去掉短整型根据具体数值得到的符号
				if(dataType==3)
				{
					for(int j=0;j<intValues.length;j++)
					{
						// As with bytes, a stored 0xFFFF read as -1 becomes 65535 for unsigned
						// SHORT; SSHORT keeps its sign.
						intValues[j]=intValues[j]&0xffff;
					}
				}

				// Short fields fill both holders, each value as a ratio over 1, so equals and
				// hashCode, which test intValues first, never reach these rationals.
				rationals=new NumberElement[intValues.length];
				for(int l=0;l<intValues.length;l++)
				{
					rationals[l]=new NumberElement(intValues[l],1);
				}

				break;

			case 5: // '\005'
				rationals=readRationals(imageinputstream,count);
				break;

			case 7: // '\007'
				rawBytes=readUndefined(imageinputstream,count);
				break;

			case 10: // '\n'
				rationals=readRationals(imageinputstream,count);
				break;

			case 11: // '\013'
				LOGGER.logWarning(StringDecoder.decode("") + dataType);
				// FLOAT and DOUBLE values are not decoded; only the 4-byte value field is consumed
				// so the stream stays in step, and the field still counts as valid.
				imageinputstream.readUnsignedInt();
				break;

			case 12: // '\f'
				LOGGER.logWarning(StringDecoder.decode("") + dataType);
				imageinputstream.readUnsignedInt();
				break;

			default:
				LOGGER.logWarning(StringDecoder.decode("") + dataType);
				imageinputstream.readUnsignedInt();
				valid=false;
				break;
		}
	}

	/** 测试是否有效 */
	public boolean isValid()
		{ return valid; }


	@Override
	public boolean equals(Object obj)
	{
		// Compares the header fields, then only the first non-null holder in the order ints,
		// rationals, string, raw bytes, element by element over this field's length.
		if(!(obj instanceof TiffField))
			return false;
		TiffField tifffield=(TiffField)obj;
		if(tagId!=tifffield.tagId)
			return false;
		if(dataType!=tifffield.dataType)
			return false;
		if(count!=tifffield.count)
			return false;
		if(dataOffset!=tifffield.dataOffset)
			return false;
		if(intValues!=null)
		{
			for(int i=0;i<intValues.length;i++)
			{
				if(intValues[i]!=tifffield.intValues[i])
					return false;
			}

		} else
			if(rationals!=null)
			{
				for(int j=0;j<rationals.length;j++)
				{
					if(!rationals[j].equals(tifffield.rationals[j]))
						return false;
				}

			} else
				if(stringValue!=null)
					return stringValue.equals(tifffield.stringValue);
				else
					if(rawBytes!=null)
					{
						for(int k=0;k<rawBytes.length;k++)
							if(rawBytes[k]!=tifffield.rawBytes[k])
								return false;

					} else
					{
						throw new RuntimeException();
					}
		return true;
	}

	@Override
	@CheckForNull
	public Object getValue()
	{
		switch(dataType)
		{
			case 0: // '\0'
			case 4: // '\004'
			case 9: // '\t'
			case 13: // '\r'
				// A single value comes back boxed and several as the int array itself.
				return intValues.length!=1?((Object)(intValues)):new Integer(intValues[0]);

			case 1: // '\001'
			case 6: // '\006'
				if(intValues.length==1)
					return new Byte((byte)intValues[0]);
				// Values narrow back to signed bytes, so an unsigned 240 is returned as (byte)-16;
				// shorts narrow the same way below.
				byte abyte0[]=new byte[intValues.length];
				for(int j=0;j<abyte0.length;j++)
					abyte0[j]=(byte)intValues[j];

				return abyte0;

			case 2: // '\002'
				return stringValue;

			case 3: // '\003'
			case 8: // '\b'
				if(intValues.length==1)
					return new Short((short)intValues[0]);
				short aword0[]=new short[intValues.length];
				for(int k=0;k<aword0.length;k++)
					aword0[k]=(short)intValues[k];

				return aword0;

			case 5: // '\005'
			case 10: // '\n'
				return rationals.length!=1?((Object)(rationals)):rationals[0];

			case 7: // '\007'
				return rawBytes;

			case 11: // '\013'
			case 12: // '\f'
			default:
				// FLOAT, DOUBLE and unknown types have no stored value, so they throw.
				throw new RuntimeException(StringDecoder.decode("") + dataType);
		}
	}

	/**
	 * Gets the file offset of the undefined-type data read from outside
	 * the field entry, as an integer.
	 */
	public int getDataOffset()
	{
		// Set only by readUndefined when the data lies beyond the value field; for inline or other
		// types it keeps its earlier value, 0 for a fresh field.
		return (int)dataOffset;
	}

	/**
	 * Count is read as a signed int, so a stored count above Integer.MAX_VALUE appears negative
	 * and is rejected; the product is taken as a long so a count of 0x40000000 with 8-byte
	 * elements cannot wrap; the length test is skipped when the stream reports a negative length.
	 */
	private static void checkCount(ImageInputStream imageinputstream,int i,int elementSize)
		throws IOException
	{
		if(i<0)
			throw new IOException("Invalid field count: " + i);
		long length=imageinputstream.length();
		if(length>=0 && (long)i*elementSize>length)
			throw new IOException("Field count exceeds stream length: " + i);
	}

	private int[] readShorts(ImageInputStream imageinputstream,int i)
		throws IOException
	{
		checkCount(imageinputstream,i,2);
		int ai[];
		// Up to two shorts fit in the 4-byte value field; for one short, 2 bytes are read and 2
		// skipped.
		if(i<=2)
		{
			ai=new int[i];
			for(int j=0;j<i;j++)
				ai[j]=imageinputstream.readShort();

			imageinputstream.skipBytes(4-i*2);
		} else
		{
			long l=imageinputstream.readUnsignedInt();
			ai=readUnsignedShorts(imageinputstream,l,i);
		}
		return ai;
	}

	private int[] readBytes(ImageInputStream imageinputstream,int i)
		throws IOException
	{
		checkCount(imageinputstream,i,1);
		int ai[];
		// Up to four bytes are inline; for three, 3 bytes are read and 1 skipped.
		if(i<=4)
		{
			ai=new int[i];
			for(int j=0;j<i;j++)
				ai[j]=imageinputstream.readByte();

			imageinputstream.skipBytes(4-i);
		} else
		{
			long l=imageinputstream.readUnsignedInt();
			ai=readSignedBytes(imageinputstream,l,i);
		}
		return ai;
	}

	private int[] readLongs(ImageInputStream imageinputstream,int i)
		throws IOException
	{
		checkCount(imageinputstream,i,4);
		// With one element the 4 bytes are the value; otherwise they are passed to readInts with
		// the count.
		long l=imageinputstream.readUnsignedInt();
		if(i==1)
			return(new int[]{(int)l});
		else
			return readInts(imageinputstream,l,i);
	}

	private String readAscii(ImageInputStream imageinputstream,int i)
		throws IOException
	{
		checkCount(imageinputstream,i,1);
		java.lang.StringBuffer stringbuffer=new StringBuffer();
		boolean flag=false;
		if(i>4) //如果是超过4个字节的数据，数据将存储在其它的4字节整数值当中，该整数值代表数据位置相对于数据开始位置的偏移
		{
			flag=true;
			long l=imageinputstream.readUnsignedInt();
			// mark and reset return the stream to just after the value field once the remote
			// string has been read.
			imageinputstream.mark();
			imageinputstream.seek(l);
		}
		int k=i;
		while(k-- > 0)
		{
			char c=(char)imageinputstream.readByte();
			// A NUL is dropped only as the last of the count bytes: "ab\0" with count 3 gives
			// "ab", while an inner NUL stays in the text.
			if(c==0 && k==0) // ASCII字段以'\0'结尾
				break;
			stringbuffer.append(c);
		}
		if(flag)
			imageinputstream.reset();
		else
			imageinputstream.skipBytes(4-count);
		return stringbuffer.toString();
	}

	private byte[] readUndefined(ImageInputStream imageinputstream,int i)
		throws IOException
	{
		checkCount(imageinputstream,i,1);
		byte abyte0[]=new byte[i];
		if(i<=4)
		{
			for(int j=0;j<i;j++)
				abyte0[j]=imageinputstream.readByte();

			imageinputstream.skipBytes(4-i);
		} else
		{
			// The offset is kept for getDataOffset before seeking to it.
			dataOffset=imageinputstream.readUnsignedInt();
			imageinputstream.mark();
			imageinputstream.seek(dataOffset);
			imageinputstream.readFully(abyte0);
			imageinputstream.reset();
		}
		return abyte0;
	}

	private NumberElement[] readRationals(ImageInputStream imageinputstream,int i)
		throws IOException
	{
		checkCount(imageinputstream,i,8);
		// A rational takes 8 bytes and never fits inline, so the value field is always read as an
		// offset, even for a count of 1; each element is a signed numerator then denominator.
		long l=imageinputstream.readUnsignedInt();
		NumberElement anumberelement[]=new NumberElement[i];
		imageinputstream.mark();
		imageinputstream.seek(l);
		for(int j=0;j<i;j++)
		{
			int k=imageinputstream.readInt();
			int i1=imageinputstream.readInt();
			anumberelement[j]=new NumberElement(k,i1);
		}

		imageinputstream.reset();
		return anumberelement;
	}

	@Override
	@Nonnull
	public String toString()
	{
		// Falls back to a text built from the numeric id when the registry has no name for the
		// tag.
		String s=registry.getName(tagId);
		if(s==null)
			s=StringDecoder.decode("") + tagId;
		java.lang.StringBuilder stringbuilder=new StringBuilder(s);
		stringbuilder.append(StringDecoder.decode(""));
		stringbuilder.append(dataType<TYPE_NAMES.length?TYPE_NAMES[dataType]:StringDecoder.decode("") + dataType);
		// The count is shown only for fields that do not hold exactly one value.
		if(count!=1)
			stringbuilder.append(StringDecoder.decode("") + count + StringDecoder.decode(""));
		stringbuilder.append(StringDecoder.decode(""));
		appendValue(stringbuilder);
		return stringbuilder.toString();
	}

	@Override
	public int hashCode()
	{
		int i=3;
		// Folds the upper and lower 32 bits of the offset into the hash.
		i=97*i+(int)(dataOffset^dataOffset>>>32);
		i=97*i+tagId;
		i=97*i+dataType;
		i=97*i+count;
		// Picks the same holder as equals, in the same order.
		if(intValues!=null)
			i=97*i+Arrays.hashCode(intValues);
		else
			if(rationals!=null)
				i=97*i+Arrays.hashCode(rationals);
			else
				if(stringValue!=null)
					i=97*i+stringValue.hashCode();
				else
					if(rawBytes!=null)
						i=97*i+Arrays.hashCode(rawBytes);
		return i;
	}

}
