/*
 * Parses a byte array as a nested stream: encode wraps the bytes in an in-memory stream, reads
 * them with a BitReader4 and passes two fixed strings to its parse call.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class NamedBytesResource extends OutputPropertyKeys {
    public void encode(String key, byte[] value) throws LookupException, IOException {
        BitReader4 nested = new BitReader4(new ByteArrayInputStream(value), 0x4d);
        nested.parse(RangeMapper.decodeString(""), de.schlichtherle.xml.prn.F(""));
    }

    public NamedBytesResource(String name, int type) {
        super(name, type);
    }


}
