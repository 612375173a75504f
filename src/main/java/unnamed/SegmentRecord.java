/*
 * Holds one parsed header as final integer fields, the payload and checksum byte arrays, and an
 * array of child Block2 records, and renders it as text. dump writes line by line into a
 * StringWriter. It writes the payload length, then a fixed sequence of integer fields through
 * appendInt, then each child with a tab and its index as prefix, and finally the result of
 * hasValidMagic. toString calls dump with an empty indent and turns any exception into a fallback
 * string, and printToStdout prints that same text.
 */
package unnamed;

import com.drew.imaging.jpeg.JpegSegmentData;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Header record with its child blocks, printable as a text dump.
 *
 */
public class SegmentRecord implements DumpableRecord {

    /**
     * The fields are final, but the arrays are the caller's own references, stored by the
     * constructor without copying, so their contents can still change.
     */
    public final int count;
    public final int flags;
    public final byte[] payload;
    public final Block2[] children;
    public final int reserved;
    public final int endOffset;
    public final int kind;
    public final int version;
    public final int pitch;
    public final int height;
    public final int depth;
    public final byte[] checksumBytes;
    public final int stride;
    public final int startOffset;
    public final int magicHead;
    public final int magicTail;

    /**
     * Parameter order differs from field declaration order, so match arguments by name when
     * calling.
     */
    public SegmentRecord(byte[] payload, int startOffset, int count, int flags, int kind, int version, int pitch, int height, int depth, int stride, int magicHead, int magicTail, int reserved, int endOffset, byte[] checksumBytes, Block2[] children) {
        this.payload = payload;
        this.startOffset = startOffset;
        this.count = count;
        this.flags = flags;
        this.kind = kind;
        this.version = version;
        this.pitch = pitch;
        this.height = height;
        this.depth = depth;
        this.stride = stride;
        this.magicHead = magicHead;
        this.magicTail = magicTail;
        this.reserved = reserved;
        this.endOffset = endOffset;
        this.checksumBytes = checksumBytes;
        this.children = children;
    }

    /**
     * Writes the four bytes of value from most to least significant, each as one char. The 0xFF
     * mask keeps each byte in 0..255 even for negative values: 0x01020304 gives chars with codes
     * 1, 2, 3 and 4, and -1 gives four chars of code 255.
     */
    private void appendInt(PrintWriter writer, String prefix, int value) {
        writer.println(prefix + JpegSegmentData.F("") + (char) (0xFF & (value >> 24)) + (char) (0xFF & (value >> 16)) + (char) (0xFF & (value >> 8)) + (char) (0xFF & (value >> 0)) + "");
    }

    @Override
    public void printToStdout(String indent) throws IOException {
        System.out.print(toString());
    }

    @Override
    public String dump(String indent) throws LookupException, IOException {
        StringWriter buffer = new StringWriter();
        PrintWriter writer = new PrintWriter(buffer);
        // payload must be non-null here; a NullPointerException leaves dump, and toString catches
        // it.
        writer.println(indent + ArrayIterator.unscramble("") + JpegSegmentData.F("") + payload.length);
        appendInt(writer, indent + ArrayIterator.unscramble("") + JpegSegmentData.F(""), kind);
        appendInt(writer, indent + ArrayIterator.unscramble("") + JpegSegmentData.F(""), count);
        appendInt(writer, indent + ArrayIterator.unscramble("") + JpegSegmentData.F(""), kind);
        appendInt(writer, indent + ArrayIterator.unscramble("") + JpegSegmentData.F(""), version);
        appendInt(writer, indent + ArrayIterator.unscramble("") + JpegSegmentData.F(""), pitch);
        appendInt(writer, indent + ArrayIterator.unscramble("") + JpegSegmentData.F(""), height);
        appendInt(writer, indent + ArrayIterator.unscramble("") + JpegSegmentData.F(""), depth);
        appendInt(writer, indent + ArrayIterator.unscramble("") + JpegSegmentData.F(""), height);
        appendInt(writer, indent + ArrayIterator.unscramble("") + JpegSegmentData.F(""), magicHead);
        appendInt(writer, indent + ArrayIterator.unscramble("") + JpegSegmentData.F(""), magicTail);
        appendInt(writer, indent + ArrayIterator.unscramble("") + JpegSegmentData.F(""), reserved);
        appendInt(writer, indent + ArrayIterator.unscramble("") + JpegSegmentData.F(""), endOffset);
        // children must be non-null; each child is written in array order with a tab, its index
        // and a suffix as prefix, so the third child's prefix starts with a tab and 2.
        for (int i = 0; i < children.length; i++) {
            Block2 record = children[i];
            record.dump(writer, "\t" + i + ArrayIterator.unscramble(""));
        }
        writer.println(indent + JpegSegmentData.F("") + ArrayIterator.unscramble("") + hasValidMagic());
        // Flush so that all text written through the PrintWriter has reached the StringWriter
        // before its buffer is read.
        writer.flush();
        return buffer.getBuffer().toString();
    }

    @Override
    public String toString() {
        try {
            // Any exception from dump, checked or not, yields the fallback text instead of
            // propagating.
            return dump("");
        } catch (Exception e) {
            return JpegSegmentData.F("");
        }
    }

    /**
     * Checks the two identifier fields against their expected values.
     */
    public boolean hasValidMagic() {
        // True only when both identifier fields equal their fixed constants; any other pair,
        // including zeros, gives false.
        boolean result = magicHead == 0x49454320 && magicTail == 0x73524742;
        return result;
    }

}
