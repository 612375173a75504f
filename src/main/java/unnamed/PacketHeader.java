/*
 * Holds a packet's id, raw flag word, declared length and payload, and at construction splits the
 * flag word into four booleans, one per byte.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public class PacketHeader extends Decoder
{
    public final int id;
    public final int rawFlags;
    public final int length;
    public final byte[] payload;

    public final boolean[] flags;
    public final boolean flag0;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;

    public ByteArrayInputStream getPayloadStream()
    {
        // Each call wraps the same payload array in a new stream positioned at its start.
        ByteArrayInputStream result = new ByteArrayInputStream(this.payload);
        return result;
    }

    public PacketHeader(int id, int flags, int length, byte[] payload)
    {
        this.id = id;
        this.rawFlags = flags;
        this.length = length;
        this.payload = payload;

        int totalBits = 32; // sizeof(int)
        this.flags = new boolean[4];

        int x = totalBits - 8;
        int maxFlags = 4;

        // One flag per byte, taken from bit 5 of each byte, most significant byte first
        for (int i = 0; i < maxFlags; ++i)
        {
            // Example: flags 0x00200000 gives byte 0x00 at x = 24, then byte 0x20 at x = 16, so
            // flags[1] is true and the rest are false.
            int flag = (flags >> x) & 0xff;
            x -= 8;
            this.flags[i] = (flag & (1 << 5)) > 0;
        }

        // Synonyms
        this.flag0 = this.flags[0];
        // flag0 to flag3 copy the booleans now, so later writes to the public flags array do not
        // change them.
        this.flag1 = this.flags[1];
        this.flag2 = this.flags[2];
        this.flag3 = this.flags[3];
    }
}
