/*
 * Event of type 93 that holds either a list of ElementData segments or, when the data does not
 * start with byte 21, the bytes unchanged. Parsing reads a first MessageRecord, then segments of
 * its kind until one reports isAligned, then checks any leftover bytes as padding. computeSize and
 * writeTo rebuild the layout: a 4-byte prefix holding the type code and the length without the
 * prefix, then the segments padded with zeros to 2 or to alignmentBytes, or the raw bytes.
 */
package unnamed;

import com.drew.lang.BufferBoundsException;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

public final class SegmentContainer extends Event {

    public static final short typeCode = 93;

    /**
     * Alignment unit chosen when parsed data length was a multiple of it; being static and not
     * final, any change affects every instance.
     */
    private static int alignmentBytes = 4;

    private static final int minAlignmentBytes = 2;

    /**
     * Exactly one of segments and rawData is non-null after either constructor.
     */
    private List<ElementData> segments;
    private final byte[] rawData;
    /**
     * Stays true only when the parsed data length was a multiple of alignmentBytes and the padding
     * was shorter than that unit; it picks the padding unit in computeSize.
     */
    private boolean usesAlignment;

    public List<ElementData> getSegments() {
        return segments;
    }

    @Override
    public short getTypeCode() {
        return typeCode;
    }

    public SegmentContainer() {
        segments = new ArrayList<ElementData>(2);
        rawData = null;
    }

    private static boolean isZeroPadded(final byte[] array, final int padLength) {
        // Checks only the last padLength bytes; a padLength of 0 checks nothing and returns true.
        for (int i = array.length - padLength; i < array.length; ++i) {
            if (array[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public SegmentContainer(final BinaryReader rdr) {
        final byte[] bytes = rdr.readRemainder();
        // Byte 0 decides the form: any value other than 21 keeps the whole remainder as raw data.
        if (ArrayUtil.readUnsignedByte(bytes, 0) != 21) {
            rawData = bytes;
            segments = null;
        } else {
            segments = new ArrayList<ElementData>();
            final ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            final StreamReader segmentReader = new StreamReader(bais);

            // The first segment is read with kind 0 and must be a MessageRecord or the cast
            // throws; its getKind then drives every later read.
            final MessageRecord firstSegment = (MessageRecord) ElementData.read(segmentReader, 0);
            segments.add(firstSegment);
            ElementData nextSegment;
            // At least one more segment is read; the loop stops after, and includes, the first
            // segment that reports isAligned.
            do {
                nextSegment = ElementData.read(segmentReader, firstSegment.getKind());
                segments.add(nextSegment);
            } while (!nextSegment.isAligned());

            // Bytes left in the stream count as padding: 24 bytes with 2 left keep alignment on
            // since 2 < 4, while 22 bytes with 2 left switch it off and require those 2 bytes to
            // be zero.
            final int padLength = bais.available();
            if (padLength > 0) {
                usesAlignment = (bytes.length % alignmentBytes == 0);
                final int minLength = usesAlignment ? alignmentBytes : 2;
                // Padding at least as long as the chosen unit must be all zeros or parsing fails
                // with DataException3; if it passes, usesAlignment is cleared.
                if (padLength >= minLength) {
                    // too large of a pad length -- maybe bytes not actually alignment padding; check
                    if (!isZeroPadded(bytes, padLength)) {
                        final String reason = AbstractStore.xorDecode("") + padLength + BufferBoundsException.F("") + Formatter3.formatBytes(bytes);
                        throw new DataException3(reason);
                    }
                    usesAlignment = false;
                }
            } else {
                usesAlignment = false;
            }

            rawData = null;
        }
    }

    @Override
    public int computeSize() {
        // Raw bytes are written back unchanged behind the 4-byte prefix.
        if (rawData != null) {
            return 4 + rawData.length;
        }

        int length = 0;
        // Each segment counts its data size plus 4; segments of 3 and 6 data bytes give 7 + 10 =
        // 17, padded to 18 without alignment or 20 with it, so 22 or 24 overall.
        for (int i = segments.size() - 1; i >= 0; --i) {
            final ElementData segment = segments.get(i);
            length += segment.getDataSize() + 4;
        }

        if (usesAlignment) {
            while ((length % alignmentBytes) != 0) {
                ++length;
            }
        } else {
            while ((length % 2) != 0) {
                ++length;
            }
        }

        return length + 4;
    }

    @Override
    public int writeTo(final int offset, final byte[] bytes) {
        // length includes the 4-byte prefix, while out, the length stored after the type code,
        // leaves it out.
        final int length = computeSize();
        final int out = length - 4;
        final ByteWriter emitter = new ByteWriter(bytes, offset, length);
        emitter.writeValue(typeCode);
        emitter.writeValue(out);

        if (rawData == null) {
            for (int i = 0; i < segments.size(); ++i) {
                final ElementData segment = segments.get(i);
                segment.writeTo(emitter);
            }
            final int o = offset + out;
            while (emitter.getPosition() < o) {
                emitter.writeByte(0x00);
            }
        } else {
            emitter.write(rawData);
        }
        return length;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append(BufferBoundsException.F(""));
        // A raw-data container prints no segments, because segments is null there.
        for (int i = 0; segments != null && i < segments.size(); ++i) {
            final ElementData segment = segments.get(i);
            sb.append(AbstractStore.xorDecode("")).append(segment.toString());
        }
        sb.append(BufferBoundsException.F(""));
        return sb.toString();
    }

    @Override
    public Object clone() {
        // The copy is filled with clones of each segment and starts with usesAlignment false and
        // no raw data.
        final SegmentContainer copy = new SegmentContainer();
        for (int i = 0; i < segments.size(); ++i) {
            final ElementData segment = segments.get(i);
            copy.addSegment((ElementData) segment.clone());
        }
        return copy;
    }

    /**
     * These mutators need a non-null segments list, which holds after the no-argument constructor
     * and after parsing data that starts with byte 21.
     */
    public boolean addSegment(final ElementData segment) {
        return segments.add(segment);
    }

    public void insertSegment(final int idx, final ElementData segment) {
        segments.add(idx, segment);
    }

    public void clearSegments() {
        segments.clear();
    }
}
