package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

public abstract class IndexedImageReader {
	public final ConfigBlock owner;
	public final byte[] palette;
	public final byte[] data;
	public final Decoder decoder;
	public final ByteArrayInputStream stream;

	public IndexedImageReader(ConfigBlock owner, byte[] palette, byte[] rawData) {
		this.owner = owner;
		this.palette = palette;
		this.data = rawData;
		decoder = new Decoder(73);
		stream = new ByteArrayInputStream(data);
	}

	public abstract void readInto(BufferedImage into) throws LookupException,
			IOException;

	// Palette entries take 4 bytes; the first three are red, green and blue. The result is opaque ARGB.
	public int colorAt(int index) {
		index <<= 2;
		int r = (((int) palette[index++]) & 0xff);
		int g = (((int) palette[index++]) & 0xff);
		int b = (((int) palette[index++]) & 0xff);
		return 0xff << 24 | b << 16 | g << 8 | r << 0;
	}

	// Decodes a string encoded with two alternating XOR keys, working from the end.
	public static String decode(Object string) {
		int unusedKey = 5 << 4 ^ 3 << 1;
		String s = (String) string;
		char[] chars = new char[s.length()];
		for (int i = s.length() - 1; i >= 0; ) {
			chars[i] = (char) (s.charAt(i) ^ (4 << 4 ^ (2 << 2 ^ 1)));
			i--;
			if (i < 0) break;
			chars[i] = (char) (s.charAt(i) ^ (4 << 4 ^ (3 << 2 ^ 3)));
			i--;
		}
		return new String(chars);
	}
}
