package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The document dumper tool (ImageFileDumper) lists the storages and streams of a small compound document, with the
 * streams' sizes, each storage's entries indented under it.
 */
public class ImageFileDumperTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void dumpListsStoragesAndStreamsWithTheirSizes() throws Exception {
        File document = tmp.newFile("small.doc");
        Files.write(document.toPath(), compoundDocument());

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures what main prints. Autoflush is on, so nothing is still buffered when the bytes
        // are read back.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            ImageFileDumper.main(new String[] { document.getPath() });
        } finally {
            // Restored in finally, so a failing main does not leave System.out redirected for
            // later tests.
            System.setOut(out);
        }

        // The order follows the directory tree. Thumbs' left sibling is Image1, so Image1 is
        // listed before it.
        assertEquals("Root Entry (storage)\n"
                + "  Contents (stream, 5000 bytes)\n"
                + "  Pictures (storage)\n"
                + "    Image1 (stream, 4200 bytes)\n"
                + "    Thumbs (stream, 4096 bytes)\n", printed.toString("UTF-8"));
    }

    /**
     * A compound document of 512-byte sectors: sector 0 the allocation table, sectors 1 and 2 the directory, then the
     * streams' data (each stream at least 4096 bytes, so none is in the small-stream area).
     */
    private static byte[] compoundDocument() {
        int[] sizes = { 5000, 4200, 4096 };
        // Sectors 0 to 2 hold the allocation table and the directory, so stream data starts at
        // sector 3.
        int sectors = 3;
        int[] starts = new int[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            starts[i] = sectors;
            // Sizes round up to whole sectors: 5000 → 10, 4200 → 9, 4096 → 8. That gives starts 3,
            // 13 and 22, and 30 sectors in all.
            sectors += (sizes[i] + 511) / 512;
        }
        // One extra 512 bytes comes first for the header, so sector n lies at byte 512 * (n + 1).
        ByteBuffer b = ByteBuffer.allocate(512 * (sectors + 1)).order(ByteOrder.LITTLE_ENDIAN);
        // header
        b.putLong(0, 0xE11AB1A1E011CFD0L);
        b.putShort(24, (short) 0x3E);
        b.putShort(26, (short) 3);
        b.putShort(28, (short) 0xFFFE);
        b.putShort(30, (short) 9);
        b.putShort(32, (short) 6);
        b.putInt(44, 1);
        b.putInt(48, 1);
        b.putInt(56, 4096);
        b.putInt(60, -2);
        b.putInt(68, -2);
        for (int i = 0; i < 109; i++) {
            // Only the first slot names a table sector (sector 0); the other slots are marked
            // unused.
            b.putInt(76 + 4 * i, i == 0 ? 0 : -1);
        }
        // allocation table: itself, the directory's two sectors, then each stream's chain
        int fat = 512;
        // 512 / 4 = 128 entries, enough to cover sectors 0 to 29.
        for (int i = 0; i < 128; i++) {
            b.putInt(fat + 4 * i, -1);
        }
        // -3 marks the table's own sector. The directory chains 1 → 2, and -2 ends the chain.
        b.putInt(fat, -3);
        b.putInt(fat + 4, 2);
        b.putInt(fat + 8, -2);
        for (int s = 0; s < sizes.length; s++) {
            int count = (sizes[s] + 511) / 512;
            for (int k = 0; k < count; k++) {
                // Each sector points to the next and the last holds -2, so Contents runs 3 → 4 → …
                // → 12.
                b.putInt(fat + 4 * (starts[s] + k), k == count - 1 ? -2 : starts[s] + k + 1);
            }
        }
        // directory: the root holds Contents and Pictures (its right sibling); Pictures holds Image1 and Thumbs
        int dir = 1024;
        // Entries are 128 bytes, so five need 640 and the fifth (Thumbs) lands in sector 2. That
        // is why the directory takes two sectors.
        entry(b, dir, "Root Entry", 5, -1, -1, 1, -2, 0);
        entry(b, dir + 128, "Contents", 2, -1, 2, -1, starts[0], sizes[0]);
        entry(b, dir + 256, "Pictures", 1, -1, -1, 4, 0, 0);
        entry(b, dir + 384, "Image1", 2, -1, -1, -1, starts[1], sizes[1]);
        entry(b, dir + 512, "Thumbs", 2, 3, -1, -1, starts[2], sizes[2]);
        return b.array();
    }

    private static void entry(ByteBuffer b, int base, String name, int type, int left, int right, int child,
            int start, int size) {
        for (int i = 0; i < name.length(); i++) {
            // The buffer is little-endian, so each char goes out as UTF-16LE.
            b.putChar(base + 2 * i, name.charAt(i));
        }
        // The length is in bytes and counts the terminating zero char, so "Root Entry" gives 2 *
        // 11 = 22.
        b.putShort(base + 64, (short) (2 * (name.length() + 1)));
        b.put(base + 66, (byte) type);
        b.put(base + 67, (byte) 1);
        b.putInt(base + 68, left);
        b.putInt(base + 72, right);
        b.putInt(base + 76, child);
        b.putInt(base + 116, start);
        b.putInt(base + 120, size);
    }
}
