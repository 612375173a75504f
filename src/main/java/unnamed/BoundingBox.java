/*
 * Holds a rectangle (position, size, a byte type code and an enabled flag) set once in the
 * constructor and read through getters. It also has two static string helpers: one XORs each
 * character with one of two alternating keys, the other returns an object's toString.
 */
package unnamed;

public class BoundingBox {

	public static final byte TYPE_NONE = 0;
	public static final byte TYPE_A = 1;
	public static final byte TYPE_B = 2;
	public static final byte TYPE_C = 3;

	private short width;
	private short height;
	private short x;
	private short y;
	private byte type;
	private boolean enabled = false;

	/**
	 * The direction argument is what becomes the enabled flag, so the field's false initializer is
	 * always overwritten.
	 */
	public BoundingBox(short x, short y, short width, short height, byte type, boolean direction) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.type = type;
		this.enabled = direction;
	}

	public short getWidth() {
		return width;
	}

	public short getHeight() {
		return height;
	}

	public short getX() {
		return x;
	}

	public short getY() {
		return y;
	}

	public byte getType() {
		return type;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Works backwards from the last character: it gets two_thirty_nine, the one before it
	 * thirteen_2, and so on alternately, so a character's key depends on its distance from the
	 * end; the break handles odd lengths, and orig must be a String or the cast throws.
	 */
	public static String decryptString(Object orig) {
		int thirteen = ((3^5) << 3);
		String original = (String)orig;
		char[] ret = new char[original.length()];
		int thirteen_2 = thirteen^(3^5);
		int two_thirty_nine = ((5 << 4) ^ ((2<<2)^3));
        
		//Start decrypting from the end of the String.
		int i = original.length()-1;
        
		while (i>=0) {
			ret[i] = (char) (original.charAt(i) ^ two_thirty_nine);
			i--;
			if (i < 0) {
				break;
			}
			ret[i] = (char) (original.charAt(i) ^ thirteen_2);
			i--;
		}
        
		return new String(ret);
	}

    public static String decode(Object text) {
        return text.toString();
    }
}
