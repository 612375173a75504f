package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * A compound document (OLE2 structured storage) read whole from a stream, whose streams open by name. As an
 * {@link InputReader} it is its root storage: its entries are the storages and streams the document holds.
 */
public class InputWrapper implements InputReader {
    private static final long SIGNATURE = 0xE11AB1A1E011CFD0L;
    private static final int ENTRY_SIZE = 128;
    private static final int STREAM_ENTRY = 2;
    private static final int STORAGE_ENTRY = 1;

    private final ByteBuffer file;
    private final int sectorSize;
    private final int miniSectorSize;
    private final int miniCutoff;
    private final int[] fat;
    private final int[] miniFat;
    private final ByteBuffer directory;
    private final byte[] miniStream;
    private ArchiveSource root;

    public InputWrapper(InputStream in) throws IOException {
        // The whole document is held in memory; every number in it is little-endian.
        file = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
        // The header takes 512 bytes and opens with the format's 8-byte signature.
        if (file.capacity() < 512 || file.getLong(0) != SIGNATURE) {
            throw new IOException("Not a compound document");
        }
        // Sizes are stored as powers of two: a shift of 9 gives 512-byte sectors, and 12 gives
        // 4096.
        sectorSize = 1 << file.getShort(30);
        miniSectorSize = 1 << file.getShort(32);
        int fatSectors = file.getInt(44);
        miniCutoff = file.getInt(56);
        // Table entries are 4 bytes, so a 512-byte sector holds 128.
        int perSector = sectorSize / 4;

        // the sectors of the allocation table: 109 in the header, the rest in a chain of their own
        int[] fatSectorList = new int[fatSectors];
        int count = 0;
        for (int i = 0; i < 109 && count < fatSectors; i++) {
            fatSectorList[count++] = file.getInt(76 + 4 * i);
        }
        // Each sector of this chain lists perSector - 1 table sectors, and its last int is the
        // next sector. A negative number ends the chain.
        for (int sector = file.getInt(68); count < fatSectors && sector >= 0; sector = file.getInt(offset(sector) + 4 * (perSector - 1))) {
            for (int i = 0; i < perSector - 1 && count < fatSectors; i++) {
                fatSectorList[count++] = file.getInt(offset(sector) + 4 * i);
            }
        }
        // fat[n] is the sector that follows sector n.
        fat = new int[fatSectors * perSector];
        for (int i = 0; i < fatSectors; i++) {
            for (int j = 0; j < perSector; j++) {
                fat[i * perSector + j] = file.getInt(offset(fatSectorList[i]) + 4 * j);
            }
        }

        // Needs fat filled above, because every chain is followed through it.
        directory = ByteBuffer.wrap(readChain(file.getInt(48), -1)).order(ByteOrder.LITTLE_ENDIAN);
        ByteBuffer miniFatData = ByteBuffer.wrap(readChain(file.getInt(60), -1)).order(ByteOrder.LITTLE_ENDIAN);
        miniFat = new int[miniFatData.capacity() / 4];
        miniFatData.asIntBuffer().get(miniFat);
        // the root entry holds the stream of the small streams
        miniStream = readChain(directory.getInt(116), directory.getInt(120) & 0xFFFFFFFFL);
    }

    private int offset(int sector) {
        // Sector 0 starts after the header, which takes one sector's slot: with 512-byte sectors,
        // sector 0 is at 512 and sector 3 at 2048.
        return (sector + 1) * sectorSize;
    }

    private byte[] readChain(int start, long size) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A negative marker or a number past the table ends the chain, and the step count stops a
        // chain that loops. A sector past the end of the file adds nothing.
        for (int sector = start, steps = 0; sector >= 0 && sector < fat.length && steps <= fat.length; sector = fat[sector], steps++) {
            int from = offset(sector);
            out.write(file.array(), from, Math.max(0, Math.min(sectorSize, file.capacity() - from)));
        }
        byte[] data = out.toByteArray();
        // A negative size asks for the whole chain; a chain shorter than size is returned as it
        // is, not padded.
        if (size < 0 || size >= data.length) {
            return data;
        }
        byte[] result = new byte[(int) size];
        System.arraycopy(data, 0, result, 0, result.length);
        return result;
    }

    private byte[] readMiniChain(int start, int size) {
        byte[] result = new byte[size];
        int done = 0;
        // The mini stream has no header: mini sector n starts at n * miniSectorSize. Each copy is
        // cut at size and at the mini stream's end, and a chain shorter than size leaves zeros.
        for (int sector = start, steps = 0; sector >= 0 && sector < miniFat.length && done < size && steps <= miniFat.length; sector = miniFat[sector], steps++) {
            int length = Math.min(miniSectorSize, Math.min(size - done, miniStream.length - sector * miniSectorSize));
            System.arraycopy(miniStream, sector * miniSectorSize, result, done, Math.max(0, length));
            done += length;
        }
        return result;
    }

    /** Opens the stream of the given name. */
    public InputStream openStream(String name) throws IOException {
        for (int base = 0; base + ENTRY_SIZE <= directory.capacity(); base += ENTRY_SIZE) {
            // Byte 66 is the entry kind. The directory is scanned flat, so the first stream of
            // that name in any storage is opened.
            if (directory.get(base + 66) == STREAM_ENTRY && name.equals(entryName(base))) {
                return new ByteArrayInputStream(entryData(base));
            }
        }
        throw new FileNotFoundException(name);
    }

    /** The root storage, with the streams and storages below it. */
    public ArchiveSource getRoot() {
        if (root == null) {
            // One seen flag per directory entry, so a tree that links back, or links twice to an
            // entry, lists it once.
            root = new ArchiveSource(entryName(0), children(0, new boolean[directory.capacity() / ENTRY_SIZE]));
        }
        return root;
    }

    /** The root storage's line: its name and kind. */
    @Override
    public String getDescription() {
        return getRoot().getDescription();
    }

    /** The storages and streams that the root storage holds. */
    @Override
    public List<InputReader> getEntries() {
        return getRoot().getEntries();
    }

    /** Opens the stream of the given name in the root storage. */
    public EntryStream open(String name) throws IOException {
        return new EntryStream(rootFile(name));
    }

    /** Opens the encrypted package stream of the given name in the root storage. */
    public EncryptedStream getStream(String name) throws IOException {
        return new EncryptedStream(rootFile(name));
    }

    private ArchiveFile rootFile(String name) throws FileNotFoundException {
        ArchiveReader entry = getRoot().open(name);
        if (!(entry instanceof ArchiveFile)) {
            throw new FileNotFoundException(name);
        }
        return (ArchiveFile) entry;
    }

    private String entryName(int base) {
        // Offset 64 holds the name length in bytes with its closing 0: 12 gives 5 characters. At
        // most 31 are read.
        int nameLength = Math.max(0, Math.min(31, directory.getShort(base + 64) / 2 - 1));
        char[] chars = new char[nameLength];
        for (int i = 0; i < nameLength; i++) {
            chars[i] = directory.getChar(base + 2 * i);
        }
        return new String(chars);
    }

    private byte[] entryData(int base) {
        int start = directory.getInt(base + 116);
        long size = directory.getInt(base + 120) & 0xFFFFFFFFL;
        // Streams under the header's cutoff live in the mini stream, larger ones in ordinary
        // sectors.
        return size < miniCutoff ? readMiniChain(start, (int) size) : readChain(start, size);
    }

    /** The entries of a storage: its child and all the child's siblings, in the order of the tree. */
    private List<ArchiveReader> children(int index, boolean[] seen) {
        List<ArchiveReader> result = new ArrayList<ArchiveReader>();
        // Offset 76 holds a storage's child, while 68 and 72 hold an entry's left and right
        // sibling. Walking left, self, then right gives the tree's order.
        addTree(directory.getInt(index * ENTRY_SIZE + 76), result, seen);
        return result;
    }

    private void addTree(int index, List<ArchiveReader> result, boolean[] seen) {
        if (index < 0 || index >= seen.length || seen[index]) {
            return;
        }
        seen[index] = true;
        int base = index * ENTRY_SIZE;
        addTree(directory.getInt(base + 68), result, seen);
        byte type = directory.get(base + 66);
        if (type == STREAM_ENTRY) {
            // Each stream's data is read whole as the tree is built.
            result.add(new ArchiveFile(entryName(base), entryData(base)));
        } else if (type == STORAGE_ENTRY) {
            result.add(new ArchiveSource(entryName(base), children(index, seen)));
        }
        addTree(directory.getInt(base + 72), result, seen);
    }
}
