/*
 * Command-line tool that reads a binary file record by record and prints, for each record, its id,
 * a size, the name of a class matched to the id, and a hex summary of the record's bytes. main
 * checks for a single argument, stores it as the path and calls dumpClassFile. dumpClassFile wraps
 * the file in an InputWrapper, opens an inner stream from it, and walks that stream with a
 * BinaryReader. The padding and hex helpers format the numbers, and labels and separators come
 * from Quaternion2.decode and ChainBuilder.decodeText.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ClassFileDumper {

	/**
	 * File path read by dumpClassFile; it must be set before that call.
	 */
	public String path;

	private static String formatTag(int tag) {
		String string = Integer.toHexString(tag);
		String string2 = Integer.toString(tag);
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(Quaternion2.decode(""));
		// Pads the hex and decimal forms of the tag to four digits each; tag 300 gives 012c and
		// 0300.
		for(int i = string.length(); i < 4; ++i) {
			stringBuffer.append('0');
		}
		stringBuffer.append(string);
		stringBuffer.append(ChainBuilder.decodeText(""));
		for(int i = string2.length(); i < 4; ++i) {
			stringBuffer.append('0');
		}
		stringBuffer.append(string2);
		stringBuffer.append(Quaternion2.decode(""));
		return stringBuffer.toString();
	}

	private static String dumpBytes(byte[] bytes) {
		// Null and empty input both print nothing.
		if(bytes == null || bytes.length == 0) {
			return "";
		}
		StringBuffer stringBuffer = new StringBuffer();
		// Arrays longer than nine bytes show only the first four and last four bytes around a
		// separator, so a 100-byte record shows 8 bytes. Shorter arrays list every byte, each
		// followed by a space.
		if(bytes.length > 9) {
			stringBuffer.append(ClassFileDumper.toHexByte(bytes[0]));
			stringBuffer.append(' ');
			stringBuffer.append(ClassFileDumper.toHexByte(bytes[1]));
			stringBuffer.append(' ');
			stringBuffer.append(ClassFileDumper.toHexByte(bytes[2]));
			stringBuffer.append(' ');
			stringBuffer.append(ClassFileDumper.toHexByte(bytes[3]));
			stringBuffer.append(' ');
			stringBuffer.append(ChainBuilder.decodeText(""));
			stringBuffer.append(' ');
			stringBuffer.append(ClassFileDumper.toHexByte(bytes[bytes.length - 4]));
			stringBuffer.append(' ');
			stringBuffer.append(ClassFileDumper.toHexByte(bytes[bytes.length - 3]));
			stringBuffer.append(' ');
			stringBuffer.append(ClassFileDumper.toHexByte(bytes[bytes.length - 2]));
			stringBuffer.append(' ');
			stringBuffer.append(ClassFileDumper.toHexByte(bytes[bytes.length - 1]));
		} else {
			for(int i = 0; i < bytes.length; ++i) {
				stringBuffer.append(ClassFileDumper.toHexByte(bytes[i]));
				stringBuffer.append(' ');
			}
		}
		return stringBuffer.toString();
	}

	public static void main(String[] args) {
		// Prints the usage text unless there is exactly one argument that also differs from the
		// decoded value. An IOException is printed and not rethrown.
		if(args.length != 1 || args[0].equals(Quaternion2.decode(""))) {
			System.out.println(ChainBuilder.decodeText(""));
			System.out.println(Quaternion2.decode(""));
			System.out.println(ChainBuilder.decodeText(""));
		} else {
			try {
				ClassFileDumper classFileDumper = new ClassFileDumper();
				classFileDumper.setPath(args[0]);
				classFileDumper.dumpClassFile();
			} catch(IOException iOException) {
				iOException.printStackTrace();
			}
		}
	}

	public void dumpClassFile() throws IOException {
		FileInputStream fileInputStream = new FileInputStream(this.path);
		InputWrapper inputWrapper = new InputWrapper(fileInputStream);
		InputStream inputStream = inputWrapper.openStream(Quaternion2.decode(""));
		BinaryReader binaryReader = new BinaryReader(inputStream);
		while(binaryReader.hasNextRecord()) {
			// The id is read before nextRecord advances the reader, and the available count is
			// read after it and printed as the size.
			int recordId = binaryReader.getRecordId();
			binaryReader.nextRecord();
			int size = binaryReader.available();
			// The class name is printed only when the factory knows the id, with a decoded
			// substring removed from it.
			Class recordClass = RecordFactory.typeOf(recordId);
			System.out.print(ClassFileDumper.formatTag(recordId) + ChainBuilder.decodeText("") + ClassFileDumper.formatOffset(size) + Quaternion2.decode(""));
			if(recordClass != null) {
				System.out.print(ChainBuilder.decodeText(""));
				System.out.print(recordClass.getName().replace(Quaternion2.decode(""), ""));
			}
			System.out.println();
			byte[] data = binaryReader.readRemainder();
			// Records with no remaining bytes print only their header line.
			if(data.length <= 0) continue;
			System.out.print(ChainBuilder.decodeText(""));
			System.out.println(ClassFileDumper.dumpBytes(data));
		}
	}

	private static String toHexByte(byte value) {
		// Turns the signed byte into 0 to 255 by adding 256 to negatives, so -1 becomes 255 and
		// prints as ff.
		int unsigned = value;
		if(unsigned < 0) {
			unsigned += 256;
		}
		String string = Integer.toHexString(unsigned);
		if(unsigned < 16) {
			return "" + string;
		}
		return string;
	}

	private static String formatOffset(int size) {
		String string = Integer.toHexString(size);
		String string2 = Integer.toString(size);
		StringBuffer stringBuffer = new StringBuffer();
		// Same layout as formatTag but padded to three digits; a size of 20 gives 014 and 020.
		for(int i = string.length(); i < 3; ++i) {
			stringBuffer.append('0');
		}
		stringBuffer.append(string);
		stringBuffer.append(Quaternion2.decode(""));
		for(int i = string2.length(); i < 3; ++i) {
			stringBuffer.append('0');
		}
		stringBuffer.append(string2);
		stringBuffer.append(ChainBuilder.decodeText(""));
		return stringBuffer.toString();
	}

	public void setPath(String path) {
		this.path = path;
	}

	// Decodes a string by XOR-ing its characters, from the last one backwards, with two alternating keys.
	public static String xorString(Object object) {
		int seed = (2 ^ 5) << 3 ^ (3 ^ 5);
		// A non-String argument fails this cast with ClassCastException.
		String text = (String) object;
		object = text;
		int length = text.length();
		char[] chars = new char[length];
		int otherKey = 1 << 3 ^ 2;
		int index;
		int next = index = length - 1;
		int lastKey = 5 << 4 ^ (3 ^ 5) << 1;
		// Each pass handles the current last position with lastKey and the one before it with
		// otherKey. Position 0 therefore gets lastKey when the length is odd and otherKey when it
		// is even.
		for(; next >= 0; next = index) {
			int position = index;
			char ch = ((String) object).charAt(position);
			--index;
			chars[position] = (char) (ch ^ lastKey);
			if(index < 0) {
				break;
			}
			int otherPosition = index;
			--index;
			chars[otherPosition] = (char) (((String) object).charAt(otherPosition) ^ otherKey);
		}
		return new String(chars);
	}

}
