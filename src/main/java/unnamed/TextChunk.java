/*
 * Parses a record body laid out as a keyword, a zero byte and then text, decoding both parts as
 * ISO-8859-1, and returns the pair through getPayload.
 */
package unnamed;

import java.io.IOException;

public class TextChunk extends BaseRecord {

    public TextChunk(final int rawLength, final int dataLength, final int code,
            final byte[] data) throws LookupException, IOException {

        super(rawLength, dataLength, code, data);

        // read keyword
        int nullPos = indexOfNull(data);
        // A body with no zero byte is rejected. A zero at index 0 gives an empty keyword.
        if (nullPos < 0)
            throw new LookupException(StringsB.decode(""));
        keyword = new String(data, 0, nullPos, "ISO-8859-1");

        // read text
        final int remainingLength = data.length - (nullPos + 1);
        text = new String(data, nullPos + 1, remainingLength,
                "ISO-8859-1");

        // dump
        if (isVerbose()) {
            System.out.println(new StringBuffer().append(StringTable.decode("")).append(keyword)
                    .toString());
            System.out.println(new StringBuffer().append(StringsB.decode("")).append(text)
                    .toString());
        }
    }

    public KeyValue getPayload() {
        return new StringPair(keyword, text);
    }

    public String getName() {
        return text;
    }

    public String getDescription() {
        return keyword;
    }

    final public String keyword;
    final public String text;
}
