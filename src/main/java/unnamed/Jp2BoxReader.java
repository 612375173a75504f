/*
 * Walks the box structure of a JPEG 2000 file and builds a ColorModel from its header boxes.
 * readBoxes checks a fixed 12-byte signature, then reads each box's 4-byte length and type and
 * dispatches to a read method. That method stores parsed values in fields and, when metadata is
 * non-null, adds a node. After each box readBoxes seeks to the end of the box data, so a read
 * method may consume less than its box. getColorModel combines the stored fields, so it belongs
 * after readBoxes, and addBoxEntry collects codestream offsets for the position getters.
 */
package unnamed;

import com.drew.metadata.Age;
import com.sun.media.imageioimpl.plugins.jpeg2000.BitsPerComponentBox;
import com.sun.media.imageioimpl.plugins.jpeg2000.Box;
import com.sun.media.imageioimpl.plugins.jpeg2000.ChannelDefinitionBox;
import com.sun.media.imageioimpl.plugins.jpeg2000.ColorSpecificationBox;
import com.sun.media.imageioimpl.plugins.jpeg2000.ComponentMappingBox;
import com.sun.media.imageioimpl.plugins.jpeg2000.DataEntryURLBox;
import com.sun.media.imageioimpl.plugins.jpeg2000.FileTypeBox;
import com.sun.media.imageioimpl.plugins.jpeg2000.HeaderBox;
import com.sun.media.imageioimpl.plugins.jpeg2000.J2KMetadata;
import com.sun.media.imageioimpl.plugins.jpeg2000.PaletteBox;
import com.sun.media.imageioimpl.plugins.jpeg2000.ResolutionBox;
import com.sun.media.imageioimpl.plugins.jpeg2000.SignatureBox;
import com.sun.media.imageioimpl.plugins.jpeg2000.UUIDBox;
import com.sun.media.imageioimpl.plugins.jpeg2000.UUIDListBox;
import com.sun.media.imageioimpl.plugins.jpeg2000.XMLBox;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.IndexColorModel;
import java.io.EOFException;
import java.io.IOException;
import java.util.Vector;

public class Jp2BoxReader implements CodeTable2
{
	/**
	 * Palette column per mapped channel; getColorModel fills an identity mapping when no mapping
	 * box was read.
	 */
	private byte[] mapIndices;
	private int unknownColorspace;
	/**
	 * Codestream box lengths, header included, parallel to boxPositions; created by addBoxEntry,
	 * so null for a bare codestream.
	 */
	private Vector boxLengths;
	/**
	 * Enumerated color space; getColorModel maps 16, 17 and 18 to sRGB, gray and PYCC.
	 */
	private int enumCs;
	private SeekableStream input;
	private short[] channelTypes;
	private byte[][] palette;
	private short[] componentIndices;
	private byte[] paletteBitDepths;
	private byte[] mappingTypes;
	/**
	 * Header depth byte: the low 7 bits hold depth minus one and the top bit marks signed samples,
	 * e.g. 0x07 is 8-bit unsigned.
	 */
	private int bitDepth;
	/**
	 * Stream offsets where codestream data starts, created lazily.
	 */
	private Vector boxPositions;
	private ColorModel colorModel = null;
	private int width;
	/**
	 * Per-component depth bytes in bitDepth's encoding, or null without a bits-per-component box.
	 */
	private byte[] bitsPerComponentBytes;
	private int ipr;
	private ICC_Profile iccProfile;
	private short[] channelIndices;
	private int compression;
	private int numComps;
	private short[] channelAssociations;
	private int height;
	private J2KMetadata metadata;

	public int getFirstBoxLength()
	{
		return (Integer) boxLengths.elementAt(0);
	}

	/**
	 * Without metadata nothing is read; the seek closing each readBoxes iteration skips the box.
	 */
	public void readUuidBox(int dataLen) throws IOException
	{
		if (metadata != null) {
			byte[] uuid = new byte[dataLen];
			input.readFully(uuid, 0, dataLen);
			metadata.addNode(new UUIDBox(uuid));

		}
	}

	public long[] getBoxPositions()
	{
		int length = boxPositions.size();
		long offsets[] = new long[length];
		for (int i = 0; i < length; i++) {
			offsets[i] = (Integer) boxPositions.elementAt(i);
		}
		return offsets;
	}

	/**
	 * Each 4-byte entry holds a 2-byte component index, a mapping type and a palette column, so 12
	 * bytes give 3 entries.
	 */
	public void readComponentMapping(int length) throws IOException
	{
		int numChannels = length / 4;
		componentIndices = new short[numChannels];
		mappingTypes = new byte[numChannels];
		mapIndices = new byte[numChannels];
		for (int i = 0; i < numChannels; i++) {
			componentIndices[i] = input.readShort();
			mappingTypes[i] = input.readByte();
			mapIndices[i] = input.readByte();
		}
		if (metadata != null)
			metadata.addNode(new ComponentMappingBox(componentIndices, mappingTypes, mapIndices));
	}

	public Jp2BoxReader(SeekableStream pi, J2KMetadata metadata)
	{
		this.input = pi;
		this.metadata = metadata;
	}
	public int getFirstBoxPos()
	{
		return (Integer) boxPositions.elementAt(0);
	}

	public void readRawBox(int dataLen) throws IOException
	{
		if (metadata != null) {
			byte[] data = new byte[dataLen];
			input.readFully(data, 0, dataLen);
			metadata.addNode(new Box(dataLen + 8, 1785737833, data));
		}
	}

	/**
	 * A 2-byte count n precedes n triples of 2-byte channel index, type and association.
	 */
	public void readChannelDefinition(int length) throws IOException
	{
		short n = input.readShort();
		channelIndices = new short[n];
		channelTypes = new short[n];
		channelAssociations = new short[n];
		for (int i = 0; i < n; i++) {
			channelIndices[i] = input.readShort();
			channelTypes[i] = input.readShort();
			channelAssociations[i] = input.readShort();
		}
		if (metadata != null)
			metadata.addNode(new ChannelDefinitionBox(channelIndices, channelTypes, channelAssociations));
	}

	public void readDataEntryUrl(int dataLen) throws IOException
	{
		if (metadata != null) {
			byte[] url = new byte[dataLen];
			input.readFully(url, 0, dataLen);
			metadata.addNode(new DataEntryURLBox(url));
		}
	}

	/**
	 * Called right after a box header, so the position is the data start while length includes the
	 * header; always returns true.
	 */
	public boolean addBoxEntry(int length, long type) throws IOException,
																													 EOFException
	{
		int boxPos;
		boxPos = input.getPos();
		if (boxPositions == null) {
			boxPositions = new Vector();
		}
		boxPositions.addElement(new Integer(boxPos));
		if (boxLengths == null) {
			boxLengths = new Vector();
		}
		boxLengths.addElement(new Integer(length));
		return true;
	}

	public void readBoxes() throws IOException, EOFException
	{
		long boxType;
		long extendedBoxLength = 0;
		boolean gotDataBox = false;
		boolean foundEnd = false;

		try {
			int startPos = input.getPos();
			if (input.readInt() != 12 || input.readInt() != 1783636000 || input.readInt() != 218793738) {
				// no JP2 signature: the stream must start directly with a codestream
				input.seek(startPos);
				// A bare codestream must begin with this 2-byte value, else an Error.
				if (input.readShort() != -177) {
					throw new Error(Age.F((Object) ""));
				}
				// Rewinds to the codestream's first byte and records it as the only position.
				input.seek(startPos);
				if (boxPositions == null) {
					boxPositions = new Vector();
				}
				boxPositions.addElement(new Integer(startPos));
				return;
			}
			if (metadata != null)
				metadata.addNode(new SignatureBox());

			while (!foundEnd) {
				int boxPos = input.getPos();
				int boxLength = input.readInt();
				// A box ending at the stream end is the last, e.g. position 100 and length 50 in a
				// 150-byte stream.
				if (boxPos + boxLength == input.length())
					foundEnd = true;
				boxType = input.readInt() & 0xffffffffL;
				// Length 0 marks a last box running to the stream end.
				if (boxLength == 0) {
					foundEnd = true;
					boxLength = (int)input.length() - input.getPos();
				} else if (boxLength == 1) {
					extendedBoxLength = input.readLong();
					throw new IOException(ParseText.decode(""));
				} else {
					extendedBoxLength = 0;
				}
				int dataPos = input.getPos();
				int dataLen = boxLength - 8;
				// Rejects lengths 2 to 7, which give a negative data length, and boxes reaching
				// past the stream end.
				if (dataLen < 0 || (long) dataPos + dataLen > input.length()) {
					throw new IOException(ParseText.decode(""));
				}
				switch ((int) boxType) {
					case 1718909296:
						readFileType((int) (dataLen + 8), extendedBoxLength);
						break;

					case 1768449138:
						readImageHeader(dataLen);
						break;

					case 1785737832:
						// A second box of this type is an Error.
						if (gotDataBox) {
							throw new Error(ParseText.decode(""));
						}
						checkBoxLength(dataLen + 8);
						gotDataBox = true;
						// continue with the boxes contained in this one
						dataLen = 0;
						break;

					// Codestream boxes are accepted only after the box flagged by gotDataBox;
					// position and length are recorded and the data skipped.
					case 1785737827:
						if (gotDataBox) {
							addBoxEntry(dataLen + 8, extendedBoxLength);
						} else {
							throw new Error(Age.F((Object) ""));
						}
						break;

					case 1885564018:
						readPalette(dataLen + 8);
						break;

					case 1651532643:
						readBitsPerComponent(dataLen);
						break;

					case 1668246642:
						readColorSpecification(dataLen);
						break;

					case 1667523942:
						readChannelDefinition(dataLen);
						break;

					case 1919251232:
						// continue with the boxes contained in this one
						dataLen = 0;
						break;

					case 1919251299: //fall through
					case 1919251300:
						readResolution((int) boxType, dataLen);
						break;

					case 1668112752:
						readComponentMapping(dataLen);
						break;

					case 1685074537:
						readRawBox(dataLen);
						break;

					case 1970628964:
						readUuidBox(dataLen);
						break;

					case 1969451892:
						readUuidList(dataLen);
						break;

					case 1969843814:
						// continue with the boxes contained in this one
						dataLen = 0;
						break;

					case 1970433056:
						readDataEntryUrl(dataLen);
						break;

					case 2020437024:
						readXml(dataLen);
						break;

					default:
						if (metadata != null) {
							byte[] data = new byte[dataLen];
							input.readFully(data, 0, dataLen);
							metadata.addNode(new Box(dataLen + 8, (int) boxType, extendedBoxLength, data));
						}
				}

				// Keeps boxes aligned whatever the reader consumed; for superboxes dataLen is 0,
				// so the next header read is the first child.
				if (!foundEnd) {
					input.seek(dataPos + dataLen);
				}
			}
		} catch (EOFException ex) {
			// Running out of bytes anywhere in the walk becomes an Error.
			throw new Error(Age.F((Object) ""));
		}

		if (boxPositions.size() == 0) {
			throw new Error(ParseText.decode(""));
		}
	}

	public void readResolution(int boxType, int dataLen) throws IOException
	{
		byte[] data = new byte[dataLen];
		input.readFully(data, 0, dataLen);
		if (metadata != null)
			metadata.addNode(new ResolutionBox(boxType, data));
	}

	public void readBitsPerComponent(int dataLen) throws IOException
	{
		bitsPerComponentBytes = new byte[dataLen];
		input.readFully(bitsPerComponentBytes, 0, dataLen);
		if (metadata != null)
			metadata.addNode(new BitsPerComponentBox(bitsPerComponentBytes));
	}

	/**
	 * Reads 4-byte height and width, a 2-byte component count, then depth, compression, colorspace
	 * flag and IPR bytes; a zero length is an Error.
	 */
	public boolean readImageHeader(int length) throws IOException, EOFException
	{
		if (length == 0) {
			throw new Error(Age.F((Object) ""));
		}
		height = input.readInt();
		width = input.readInt();
		numComps = input.readShort();
		bitDepth = input.readByte();
		compression = input.readByte();
		unknownColorspace = input.readByte();
		ipr = input.readByte();
		if (metadata != null)
			metadata.addNode(new HeaderBox(height, width, numComps, bitDepth, compression, unknownColorspace, ipr));
		return true;
	}

	public void readUuidList(int dataLen) throws IOException
	{
		if (metadata != null) {
			byte[] uuid = new byte[dataLen];
			input.readFully(uuid, 0, dataLen);
			metadata.addNode(new UUIDListBox(uuid));
		}
	}

	public ColorModel getColorModel()
	{
		int bpc = 0;
		// The palette path applies only to single-component images; bpc is the header depth, e.g.
		// bitDepth 7 gives 8.
		if (palette != null && numComps == 1) {
			int num = palette.length;
			bpc = (bitDepth & 0x7f) + 1;
			// Without a mapping box channel i uses column i, e.g. {0, 1, 2}.
			if (mapIndices == null) {
				mapIndices = new byte[num];
				for (int i = 0; i < num; i++)
					mapIndices[i] = (byte) i;
			}
			// Only 3 or 4 palette columns build a model; other counts leave colorModel unchanged.
			if (num == 3) {
				colorModel = new IndexColorModel(bpc, palette[0].length,
																				 palette[mapIndices[0]], palette[mapIndices[1]],
																				 palette[mapIndices[2]]);
			} else if (num == 4) {
				colorModel = new IndexColorModel(bpc, palette[0].length,
																				 palette[mapIndices[0]], palette[mapIndices[1]],
																				 palette[mapIndices[2]], palette[mapIndices[3]]);
			}
		} else if (channelIndices != null) {
			boolean hasOpacity = false;
			// The last component is the opacity candidate, e.g. with 4 components a type-1 channel
			// with index 3.
			int opacityComp = numComps - 1;
			for (int i = 0; i < channelIndices.length; i++) {
				if (channelTypes[i] == 1 && channelIndices[i] == opacityComp) {
					hasOpacity = true;
				}
			}
			boolean[] channelIsOpacity = {false};
			if (hasOpacity) {
				channelIsOpacity = new boolean[opacityComp];
				for (int i = 0; i < opacityComp; i++) {
					channelIsOpacity[i] = false;
				}
				// Type-2 entries flag their associated channel; associations count from 1, hence
				// the minus one.
				for (int i = 0; i < channelIndices.length; i++) {
					if (channelTypes[i] == 2) {
						channelIsOpacity[channelAssociations[i] - 1] = true;
					}
				}
				// the first entry ends up as the premultiplied-alpha flag
				for (int i = 1; i < opacityComp; i++) {
					channelIsOpacity[0] &= channelIsOpacity[i];
				}
			}
			ColorSpace cspace = null;
			// An ICC profile overrides the enumeration; other enumerated values leave cspace null
			// and no model is built.
			if (iccProfile != null) {
				cspace = new ICC_ColorSpace(iccProfile);
			} else if (enumCs == 16) {
				cspace = ColorSpace.getInstance(ColorSpace.CS_sRGB);
			} else if (enumCs == 17) {
				cspace = ColorSpace.getInstance(ColorSpace.CS_GRAY);
			} else if (enumCs == 18) {
				cspace = ColorSpace.getInstance(ColorSpace.CS_PYCC);
			}
			int[] bpcomp = new int[numComps];
			for (int i = 0; i < numComps; i++) {
				if (bitsPerComponentBytes != null) {
					bpcomp[i] = (bitsPerComponentBytes[i] & 0x7f) + 1;
				} else {
					bpcomp[i] = (bitDepth & 0x7f) + 1;
				}
			}
			bpc = (bitDepth & 0x7f) + 1;
			boolean isSigned = (((bitDepth & 0x80) == 0x80));
			if (bitsPerComponentBytes != null) {
				isSigned = (((bitsPerComponentBytes[0] & 0x80) == 0x80));
			}
			// The buffer depth becomes the largest per-component depth, e.g. 8, 8 and 12 give 12.
			if (bitsPerComponentBytes != null) {
				for (int i = 0; i < numComps; i++) {
					if (bpcomp[i] > bpc) {
						bpc = bpcomp[i];
					}
				}
			}
			int type = -1;
			// e.g. 12 unsigned bits select TYPE_USHORT; over 32 bits returns null.
			if (bpc <= 8) {
				type = DataBuffer.TYPE_BYTE;
			} else if (bpc <= 16) {
				type = isSigned ? DataBuffer.TYPE_SHORT : DataBuffer.TYPE_USHORT;
			} else if (bpc <= 32) {
				type = DataBuffer.TYPE_INT;
			}
			if (type == -1) {
				return null;
			}
			// Without a color space colorModel is not replaced, and its previous value is
			// returned.
			if (cspace != null) {
				colorModel = new ComponentColorModel(cspace,
																						 bpcomp,
																						 hasOpacity,
																						 channelIsOpacity[0],
																						 hasOpacity ?
																						 Transparency.TRANSLUCENT : Transparency.OPAQUE,
																						 type);
			}
		}
		return colorModel;
	}

	public void readXml(int dataLen) throws IOException
	{
		if (metadata != null) {
			byte[] data = new byte[dataLen];
			input.readFully(data, 0, dataLen);
			metadata.addNode(new XMLBox(data));
		}
	}

	/**
	 * Reads a 2-byte entry count, a 1-byte column count and one depth byte per column, then each
	 * entry's values column by column.
	 */
	public void readPalette(int dataLen) throws IOException
	{
		input.getPos();
		short numColors = input.readShort();
		int numChannels = input.readByte();
		paletteBitDepths = new byte[numChannels];
		for (int i = 0; i < numChannels; i++) {
			paletteBitDepths[i] = input.readByte();
		}
		// Column-major, so palette[i] is one channel's lookup table, the form IndexColorModel
		// takes.
		palette = new byte[numChannels][numColors];
		for (int j = 0; j < numColors; j++) {
			for (int i = 0; i < numChannels; i++) {
				int bpc = (paletteBitDepths[i] & 0x7f) + 1;
				if (bpc > DataBuffer.getDataTypeSize(DataBuffer.TYPE_INT)) {
					bpc = DataBuffer.getDataTypeSize(DataBuffer.TYPE_INT);
				}
				// Values take whole bytes, e.g. 12 bits need 2, read big-endian; only the low byte
				// is stored.
				int bytes = (bpc + 7) >> 3;
				int bitMask = (1 << bpc) - 1;
				byte[] val = new byte[bytes];
				input.readFully(val, 0, bytes);
				int toffset = 0;
				int result = 0;
				while (bytes > 0) {
					result = (result << 8) + val[toffset++];
					bytes--;
				}
				palette[i][j] = (byte) result;
			}
		}
		if (metadata != null)
			metadata.addNode(new PaletteBox(dataLen, paletteBitDepths, palette));
	}

	/**
	 * len is the total box length; the header, brand and minor version take 16 bytes and the rest
	 * are 4-byte compatibility entries, e.g. 24 gives 2.
	 */
	public boolean readFileType(int len, long type) throws IOException,
																												 EOFException
	{
		boolean foundMatch = false;
		long length = len;
		if (len == 1) {
			len = (int) input.readLong();
			throw new IOException(ParseText.decode(""));
		}

		int majorBrand = input.readInt();
		// A different brand returns false; readBoxes ignores the result and seeks on.
		if (majorBrand != 1785737760) {
			return false;
		}
		int minorVersion = input.readInt();
		int nbComp = ((int) length - 8 * 2) / 4;
		if (nbComp < 0) {
			throw new IOException(ParseText.decode(""));
		}
		int[] compatibilities = new int[nbComp];
		for (int i = 0; i < nbComp; i++) {
			compatibilities[i] = input.readInt();
			if (compatibilities[i] == 1785737760) {
				foundMatch = true;
			}
		}

		if (!foundMatch) {
			return false;
		}
		if (metadata != null)
			metadata.addNode(new FileTypeBox(1785737760, minorVersion, compatibilities));
		return true;
	}

	public boolean checkBoxLength(int boxLength) throws IOException,
																											EOFException
	{
		if (boxLength == 0) {
			throw new Error(Age.F((Object) ""));
		}
		return true;
	}

	public void readColorSpecification(int dataLen) throws IOException
	{
		// Leading bytes are method, precedence and approximation; method 2 takes the rest of the
		// box as an ICC profile, any other method a 4-byte enumerated space.
		byte meth = input.readByte();
		byte prec = input.readByte();
		byte aprox = input.readByte();
		if (meth == 2) {
			if (dataLen < 3) {
				throw new IOException(ParseText.decode(""));
			}
			byte[] data = new byte[dataLen - 3];
			input.readFully(data, 0, data.length);
			iccProfile = ICC_Profile.getInstance(data);
		} else {
			enumCs = input.readInt();
		}
		if (metadata != null)
			metadata.addNode(new ColorSpecificationBox(meth, prec, aprox, enumCs, iccProfile));
	}
}
