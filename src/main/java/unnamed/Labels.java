/*
 * LZW compressor. Byte-slice keys map to Integer codes in a dictionary, and the codes are written
 * through a BitOutputStream at a width that grows from minCodeSize + 1 up to 12 bits. When the
 * table is full at 12 bits, a clear code is written and the table is rebuilt. The optional
 * listener is told the clear and end codes at construction and then sees every code that is
 * emitted. compress rebuilds the table on each call, so one instance can compress several arrays
 * in sequence.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Utility class for performing LZW compression.
 * </p>
 */
public class Labels {
    /**
     * Next code to hand out. After initDictionary it is (1 << minCodeSize) + 2, the first code
     * past the end code.
     */
    private int nextCode = -1;
    private final int eofCode;
    private final Map dictionary = new HashMap();
    private final boolean earlyChange;
    private int codeSize;
    private final CodeListener listener;
    private final int minCodeSize;
    private final int bitOrder;
    private final int clearCode;

    public Labels(final int minCodeSize, final int bitOrder, final boolean earlyChange) {
        this(minCodeSize, bitOrder, earlyChange, null);
    }

    public Labels(final int minCodeSize, final int bitOrder, final boolean earlyChange, final CodeListener listener) {
        this.listener = listener;
        this.bitOrder = bitOrder;
        this.earlyChange = earlyChange;
        this.minCodeSize = minCodeSize;
        // For a minCodeSize of 8, clearCode is 256 and eofCode is 257, the two codes right after
        // the single-byte range.
        clearCode = 1 << minCodeSize;
        eofCode = clearCode + 1;
        if (null != listener) {
            listener.initialize(clearCode, eofCode);
        }
        initDictionary();
    }

    /**
     * When nextCode reaches 1 << codeSize (one less with earlyChange), the width grows. At width
     * 12 it instead writes a clear code at the old width, rebuilds the table and returns true
     * without adding str. For example, at width 9 with earlyChange, nextCode 511 raises the width
     * to 10 before 511 is assigned.
     */
    private final boolean addEntry(final BitOutputStream bitOut, final Object str) throws IOException {
        boolean clear = false;
        int maxcode = 1 << codeSize;
        if (earlyChange) {
            maxcode--;
        }
        if (nextCode == maxcode) {
            if (codeSize < 12) {
                increaseCodeSize();
            } else {
                emitClear(bitOut);
                resetDictionary();
                clear = true;
            }
        }
        if (!clear) {
            dictionary.put(str, new Integer(nextCode));
            nextCode++;
        }
        return clear;
    }

    private final Object makeKey(final byte[] buf, final int off, final int len) {
        return new ByteArraySlice(buf, off, len);
    }

    /**
     * Leaves the width at minCodeSize + 1, because initDictionary first sets it back to
     * minCodeSize.
     */
    private final void resetDictionary() {
        initDictionary();
        increaseCodeSize();
    }

    private final void emitClear(final BitOutputStream bitOut) throws IOException {
        if (null != listener) {
            listener.onCode(clearCode);
        }
        writeCode(bitOut, clearCode);
    }

    private final void emitEndCode(final BitOutputStream bitOut) throws IOException {
        if (null != listener) {
            listener.onEnd(eofCode);
        }
        writeCode(bitOut, eofCode);
    }

    /**
     * Visits codes 0 through (1 << minCodeSize) + 1 and skips clearCode and eofCode. The loop ends
     * with nextCode at the first free code, for example 258 for a minCodeSize of 8.
     */
    private final void initDictionary() {
        codeSize = minCodeSize;
        final int reset = (1 << codeSize) + 2;
        dictionary.clear();
        nextCode = 0;
        while (nextCode < reset) {
            if ((nextCode != clearCode) && (nextCode != eofCode)) {
                final Object key = makeByteKey((byte) nextCode);
                dictionary.put(key, new Integer(nextCode));
            }
            nextCode++;
        }
    }

    private final boolean containsSequence(final byte[] buf, final int off, final int len) {
        final Object key = makeKey(buf, off, len);
        return dictionary.containsKey(key);
    }

    private final boolean addSequence(final BitOutputStream bitOut, final byte[] buf, final int off, final int len)
            throws IOException {
        final Object key = makeKey(buf, off, len);
        return addEntry(bitOut, key);
    }

    /**
     * Greedy longest match. The current match grows by one byte while the dictionary holds the
     * extension. Otherwise the match's code is emitted, the extended sequence is added, and the
     * match restarts at the current byte. Lookups can find a sequence only if ByteArraySlice keys
     * with equal content compare equal.
     */
    public byte[] compress(final byte[] value) throws IOException {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream(value.length);
        final BitOutputStream bitOut = new BitOutputStream(bos, bitOrder);
        // Calling both gives a fresh table at width minCodeSize + 1, so the opening clear code is
        // written at that width.
        initDictionary();
        resetDictionary();
        emitClear(bitOut);
        int curOff = 0;
        int ncBytes = 0;
        boolean added = false;
        for (int i = 0; i < value.length; i++) {
            if (containsSequence(value, curOff, ncBytes + 1)) {
                ncBytes++; // just append
                added = false;
            } else {
                final int code = lookupCode(value, curOff, ncBytes);
                emitCode(bitOut, code);
                added = addSequence(bitOut, value, curOff, ncBytes + 1);
                curOff = i;
                ncBytes = 1;
            }
        }
        // After the loop the last match is still pending, so its code is written before the end
        // code and the final flush of buffered bits.
        final int code = lookupCode(value, curOff, ncBytes);
        emitCode(bitOut, code);
        emitEndCode(bitOut);
        bitOut.flush();
        return bos.toByteArray();
    }

    /**
     * The width never exceeds 12. addEntry relies on this cap to switch to writing a clear code.
     */
    private final void increaseCodeSize() {
        if (codeSize != 12) {
            codeSize++;
        }
    }

    /**
     * Clear and end codes are also written at the current width, so the order of width changes and
     * writes decides how a decoder must read the stream.
     */
    private final void writeCode(final BitOutputStream bitOut, final int code) throws IOException {
        bitOut.writeBits(code, codeSize);
    }

    private final void emitCode(final BitOutputStream bitOut, final int code) throws IOException {
        if (null != listener) {
            listener.onCode(code);
        }
        writeCode(bitOut, code);
    }

    private final Object makeByteKey(final byte b) {
        return makeKey(new byte[] {}, 0, 1);
    }

    public static String decode(final Object text) {
        return text.toString();
    }

    public static String lookup(final Object text) {
        return text.toString();
    }

    public static String resolve(final Object text) {
        return text.toString();
    }

    // Decodes a string masked with two alternating XOR keys, starting from the last character
    public static String decodeString(final Object string) {
        int unusedKey = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
        final String text = (String) string;
        final int length = text.length();
        final char[] result = new char[length];
        final int secondKey = (2 ^ 5) << 3 ^ 3;
        final int firstKey = (2 ^ 5) << 4 ^ 3;
        // Same backward walk as in ImageFileDumper: the last character always gets firstKey, and
        // the keys then alternate toward index 0.
        int i = length - 1;
        while (i >= 0) {
            result[i] = (char) (text.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            result[i] = (char) (text.charAt(i) ^ secondKey);
            i--;
        }
        return new String(result);
    }

    /**
     * Throws IOException if the slice is not in the dictionary, which stops compress.
     */
    private final int lookupCode(final byte[] buf, final int off, final int len) throws IOException {
        final Object key = makeKey(buf, off, len);
        final Object code = dictionary.get(key);
        if (code == null) {
            throw new IOException(AbstractStore.xorDecode((Object) ""));
        } else {
            return ((Integer) code).intValue();
        }
    }
}
