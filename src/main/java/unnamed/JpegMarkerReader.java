package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

/**
 * Decodes lossless JPEG (the predictive process of ITU T.81, SOF3) as the raw images of many cameras hold it,
 * one row at a time: {@link #readMarkers} reads the markers up to the start of the scan (the Huffman tables, the
 * frame and the scan header), then each {@link #decodeSamples} call decodes the next row of the frame.
 * <p>
 * A row holds the samples of all components interleaved, the frame's width times its number of components;
 * samples are unsigned values of the frame's precision. The entropy-coded data is read through the {@link ImageStream}'s bit
 * reader, which the caller sets to skip the zero byte after 0xFF.
 */
public class JpegMarkerReader {

    private static final int SOI = 0xFFD8;
    private static final int SOF3 = 0xFFC3;
    private static final int DHT = 0xFFC4;
    private static final int SOS = 0xFFDA;

    /** Huffman tables by id: the code lengths' first codes and the symbols, see {@link HuffmanTable} */
    private final HuffmanTable[] tables = new HuffmanTable[4];

    private int precision;
    private int width;
    private int components;
    private int[] componentIds;

    /** the Huffman table of each component of the scan, in the scan's order */
    private HuffmanTable[] scanTables;
    private int predictor;
    private int pointTransform;

    /** the row decoded last, null before the first row of a scan */
    private int[] previousRow;

    /**
     * Reads the JPEG markers from the stream's position up to and including the start-of-scan header; the
     * stream is left at the first byte of the entropy-coded data.
     */
    public void readMarkers(@Nonnull final ImageInputStream input) throws IOException {
        // The stream must begin with SOI; anything else fails, with the marker in hex as the
        // message.
        int marker = readShort(input);
        if (marker != SOI) {
            throw new IOException(Integer.toHexString(marker));
        }
        for (;;) {
            marker = readShort(input);
            // A marker needs 0xFF as its high byte and a low byte other than 0xFF, so fill bytes
            // are skipped one at a time: 0xFFFF followed by 0xD8 becomes 0xFFD8.
            while ((marker & 0xFF00) != 0xFF00 || marker == 0xFFFF) {
                // fill bytes before a marker
                marker = ((marker & 0xFF) << 8) | readByte(input);
            }
            // The length counts its own two bytes, so any value below 2 is rejected.
            final int length = readShort(input) - 2;
            if (length < 0) {
                throw new IOException(Integer.toHexString(marker));
            }
            // Every segment is sought to its end, so a case that reads less than the whole segment
            // still leaves the stream aligned.
            final long next = input.getStreamPosition() + length;
            switch (marker) {
                case DHT:
                    readHuffmanTables(input, next);
                    break;
                case SOF3:
                    readFrame(input);
                    break;
                case SOS:
                    readScan(input);
                    // Skips any scan-header bytes that were not read, so the stream sits at the
                    // first entropy-coded byte.
                    input.seek(next);
                    // A new scan starts without a previous row, so its first row uses the
                    // first-row predictions.
                    previousRow = null;
                    return;
                default:
                    break;
            }
            input.seek(next);
        }
    }

    /**
     * Decodes the next row of the frame.
     *
     * @return the row's samples, the components of each column one after another
     */
    @Nonnull
    public short[] decodeSamples(@Nonnull final ImageStream stream) throws IOException {
        // Allowed only after readMarkers has reached a start of scan.
        if (scanTables == null) {
            throw new IllegalStateException();
        }
        final int count = width * components;
        final int[] row = new int[count];
        // samples hold precision bits; the sum wraps as the encoder's difference did
        final int mask = (1 << (precision - pointTransform)) - 1;
        for (int i = 0; i < count; i++) {
            final int component = i % components;
            final int diff = readDifference(stream, scanTables[component]);
            final int prediction;
            if (previousRow == null) {
                // first row: the left neighbour, the first sample takes half the range
                prediction = i < components ? 1 << (precision - pointTransform - 1) : row[i - components];
            } else if (i < components) {
                // first column: the sample above
                prediction = previousRow[i];
            } else {
                prediction = predict(row[i - components], previousRow[i], previousRow[i - components]);
            }
            row[i] = (prediction + diff) & mask;
        }
        previousRow = row;
        final short[] samples = new short[count];
        for (int i = 0; i < count; i++) {
            // Shifted back by the point transform; 16-bit values turn negative as a short, so read
            // them with & 0xFFFF.
            samples[i] = (short) (row[i] << pointTransform);
        }
        return samples;
    }

    /** The predictors of T.81 table H.1 from the left, upper and upper left samples. */
    private int predict(final int left, final int above, final int aboveLeft) {
        switch (predictor) {
            case 1:
                return left;
            case 2:
                return above;
            case 3:
                return aboveLeft;
            case 4:
                return left + above - aboveLeft;
            case 5:
                return left + ((above - aboveLeft) >> 1);
            case 6:
                return above + ((left - aboveLeft) >> 1);
            case 7:
                return (left + above) >> 1;
            default:
                // Predictor 0, or one out of range, predicts 0, so the difference is the sample
                // itself.
                return 0;
        }
    }

    /** Reads a Huffman-coded difference: the bit count, then that many bits of the value. */
    private static int readDifference(final ImageStream stream, final HuffmanTable table) throws IOException {
        final int bits = table.decode(stream);
        if (bits == 0) {
            return 0;
        }
        // Length 16 carries no extra bits and stands for 32768.
        if (bits == 16) {
            return 32768;
        }
        int value = (int) stream.readBits(bits);
        // A clear top bit marks a negative difference: with 3 bits, 010 (2) gives 2 - 7 = -5.
        if ((value & (1 << (bits - 1))) == 0) {
            value -= (1 << bits) - 1;
        }
        return value;
    }

    private void readHuffmanTables(final ImageInputStream input, final long end) throws IOException {
        while (input.getStreamPosition() < end) {
            final int classAndId = readByte(input);
            // Index 0 is unused, so counts[n] is the number of codes of length n.
            final int[] counts = new int[17];
            int total = 0;
            for (int length = 1; length <= 16; length++) {
                counts[length] = readByte(input);
                total += counts[length];
            }
            final int[] symbols = new int[total];
            for (int i = 0; i < total; i++) {
                symbols[i] = readByte(input);
            }
            // AC tables (class 1) are read past but not kept.
            if ((classAndId >> 4) == 0) {
                // the lossless process codes with the DC tables only
                tables[classAndId & 3] = new HuffmanTable(counts, symbols);
            }
        }
    }

    private void readFrame(final ImageInputStream input) throws IOException {
        precision = readByte(input);
        readShort(input); // the number of rows, which the caller knows
        width = readShort(input);
        components = readByte(input);
        componentIds = new int[components];
        for (int c = 0; c < components; c++) {
            componentIds[c] = readByte(input);
            readByte(input); // sampling factors
            readByte(input); // quantisation table, not used by the lossless process
        }
    }

    private void readScan(final ImageInputStream input) throws IOException {
        final int count = readByte(input);
        // The scan must come after the frame and cover every one of its components.
        if (componentIds == null || count != components) {
            throw new IOException(String.valueOf(count));
        }
        scanTables = new HuffmanTable[components];
        for (int i = 0; i < count; i++) {
            final int id = readByte(input);
            final int table = readByte(input) >> 4;
            // A component id that is not in the frame keeps its position in the scan order.
            int index = i;
            for (int c = 0; c < components; c++) {
                if (componentIds[c] == id) {
                    index = c;
                }
            }
            // Only the low two bits select a table, so ids run from 0 to 3.
            scanTables[index] = tables[table & 3];
            if (scanTables[index] == null) {
                throw new IOException(String.valueOf(table));
            }
        }
        predictor = readByte(input);
        readByte(input); // end of spectral selection, unused
        // The low nibble of the last byte is the point transform.
        pointTransform = readByte(input) & 0x0F;
    }

    private static int readByte(final ImageInputStream input) throws IOException {
        // End of stream throws instead of returning -1.
        final int b = input.read();
        if (b < 0) {
            throw new IOException();
        }
        return b;
    }

    private static int readShort(final ImageInputStream input) throws IOException {
        // Big-endian, as JPEG stores it.
        return (readByte(input) << 8) | readByte(input);
    }

    /** A canonical Huffman table as a DHT segment gives it. */
    private static final class HuffmanTable {

        /** per code length, the first code, the number of codes and the index of its first symbol */
        private final int[] firstCode = new int[17];
        private final int[] count;
        private final int[] firstSymbol = new int[17];
        private final int[] symbols;

        HuffmanTable(final int[] counts, final int[] symbols) {
            // The counts array is kept as given, not copied; it is indexed by code length from 1
            // to 16.
            this.count = counts;
            this.symbols = symbols;
            int code = 0;
            int index = 0;
            for (int length = 1; length <= 16; length++) {
                firstCode[length] = code;
                firstSymbol[length] = index;
                // The next length's codes start just after these, shifted left: one code of length
                // 1 (0) makes length 2 start at binary 10.
                code = (code + counts[length]) << 1;
                index += counts[length];
            }
        }

        int decode(final ImageStream stream) throws IOException {
            int code = 0;
            for (int length = 1; length <= 16; length++) {
                code = (code << 1) | stream.readBit();
                final int offset = code - firstCode[length];
                // A code matches once it falls within its length's range; 16 bits with no match
                // throws.
                if (offset >= 0 && offset < count[length]) {
                    return symbols[firstSymbol[length] + offset];
                }
            }
            throw new IOException(Integer.toBinaryString(code));
        }
    }
}
