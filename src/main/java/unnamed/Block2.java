/*
 * Holds one length/offset/flags record tied to an owning LabeledValue and, once parse has run on a
 * buffer, that buffer plus a code read from it and the matching entry from KNOWN_KEYS. dump writes
 * a text report of these fields to a PrintWriter. What it prints depends on whether parse has run
 * and whether the code matched a known key.
 */
package unnamed;

import com.twelvemonkeys.image.GrayFilter;
import com.twelvemonkeys.imageio.spi.ProviderInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class Block2 implements BitStream, Dumpable {
    public final int length;
    public final int offset;
    public final int flags;
    public final LabeledValue owner;
    private int     checksum;
    public byte  data[] = null;
    private OutputPropertyKeys keyInfo = null;
    
    public Block2(int length, int offset, int flags, LabeledValue owner) {
        this.length = length;
        this.offset = offset;
        this.flags  = flags;
        this.owner  = owner;
    }
    /**
     * Wraps System.out for one report and flushes it instead of closing it, since closing the
     * writer would also close System.out.
     */
    public void dump(String indentIn) throws LookupException, IOException {
        PrintWriter w = new PrintWriter(new OutputStreamWriter(System.out));
        dump(w, indentIn);
        w.flush();
    }
    public void dump(PrintWriter w, String indentIn) throws LookupException, IOException {
        w.println(indentIn + GrayFilter.F("") + Integer.toHexString(length) + ProviderInfo.F("") +
                         new String(new byte[] {
                                                               }) + GrayFilter.F("")
        );
        // data is only set by parse, so this branch separates parsed records from ones that were
        // only constructed.
        if (data != null) {
            w.println(indentIn + GrayFilter.F("") + data.length);
            w.println(indentIn + ProviderInfo.F("") + Integer.toHexString(checksum) + GrayFilter.F("") +
                             new String(new byte[] {
                                                                   }) + ProviderInfo.F("")
            );
            if (keyInfo == null)
                w.println(indentIn + GrayFilter.F("") + ProviderInfo.F(""));
            else {
                w.println(indentIn + GrayFilter.F("") + keyInfo.name);
                // A matched key gets the raw buffer along with the indent so it can add its own
                // output.
                keyInfo.encode(indentIn, data);
            }
        } else
            w.println(indentIn + ProviderInfo.F("") + data);
        w.println("");
        w.flush();
    }
    public void parse(byte inBuffer[]) throws LookupException, IOException {
        // data keeps a reference to the caller's array rather than a copy, so later changes to
        // that array show up in dump.
        data = inBuffer;
        BitReader4 strr = new BitReader4(new ByteArrayInputStream(inBuffer), 77);
        checksum  = strr.readField(ProviderInfo.F(""), GrayFilter.F("")   );
        keyInfo = findKey(checksum);
    }
    /**
     * Linear scan that returns the first KNOWN_KEYS entry whose code equals the value, or null
     * when none does; dump reports the null case on its own line.
     */
    private OutputPropertyKeys findKey(int keyprotect) {
        int i;
        for (i = 0; i < KNOWN_KEYS.length; i++) {
            if (KNOWN_KEYS[i].code == keyprotect) {
                return KNOWN_KEYS[i];
            }
        }
        return null;
    }
}
