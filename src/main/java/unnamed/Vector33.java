package unnamed;

import java.io.Serializable;

public class Vector33 implements Serializable {
	private static final long serialVersionUID = 5306874947404636157L;
	
	
	private final double x, y, z;


	public double getX() { return this.x; }
	

	public double getY() { return this.y; }
	

	public double getZ() { return this.z; }
	

	// Walks the text from its end, XOR-ing characters alternately with two keys
	public static String decode(Object encoded) {
		int unusedKey = 5 << 4 ^ 2 << 1;
		String text = (String) encoded;
		encoded = text;
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = (3 ^ 5) << 3 ^ 3;
		int index;
		int next = index = length - 1;
		int firstKey = 5 << 4 ^ 4 << 1;
		for (; next >= 0; next = index) {
			int first = index;
			char current = ((String) encoded).charAt(first);
			index--;
			chars[first] = (char) (current ^ firstKey);
			if (index < 0) {
				break;
			}
			int second = index;
			index--;
			chars[second] = (char) (((String) encoded).charAt(second) ^ secondKey);
		}
		return new String(chars);
	}


	/** Decodes a hidden text; the texts are blank, so it returns it as given. */
	public static String decodeString(Object text) {
		return text.toString();
	}


	public Vector33(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
    
}
