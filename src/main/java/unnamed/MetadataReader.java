/*
 * Parses a tree of entry tables from an ImageStream, where each block ends with a four-byte offset
 * to its table, relative to the block start. readEntries adds every entry of the table to this
 * object. It then parses each valid entry whose offset and length fit as a child reader, recursing
 * into it. Properties loaded once at class initialization map the type id to a description.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import solvazo.photo.PhotoProcessLauncher;

public class MetadataReader extends ImageTags {
    private static final ImageLog log;
    private static final String className = MetadataReader.class.getName();
    private static Properties properties;

    static {
        log = ImageLog.getLogger(className);
        properties = new Properties();
        try {
            InputStream input = MetadataReader.class.getResourceAsStream(PhotoProcessLauncher.decryptLiteral(""));
            properties.load(input);
            input.close();
        } catch (IOException e) {
            log.logSevere(e.toString(), new Object[0]);
            log.logThrowing(className, StringDecryptorB.decrypt(""), e);
        }
    }

    public int getTypeId() {
        // The type id is element 22 of the int array returned by getIntArray4141.
        return this.getIntArray4141()[22];
    }

    public String getDescription() {
        // Property keys are the decimal form of the id, for example "5" for id 5.
        return properties.getProperty("" + this.getTypeId());
    }

    @Override
    public void read(ImageStream stream, long base) throws IOException {
        log.logFine(PhotoProcessLauncher.decryptLiteral(""), stream, base);
        // A length of 0 makes the block run from base to the end of the stream.
        this.readEntries(stream, base, 0);
    }

    private void readEntries(ImageStream stream, long base, int length) throws IOException {
        log.logFine(StringDecryptorB.decrypt(""), stream, base, length);
        // the table offset sits in the last four bytes of the block, or of the stream when no length is given
        long blockLength = length <= 0 ? stream.length() - base : (long)length;
        if (blockLength < 4L) {
            throw new IOException();
        }

        if (length <= 0) {
            stream.seek(stream.length() - 4L);
        } else {
            stream.seek(base + (long)length - 4L);
        }

        // Example: with blockLength 100, an offset of 90 passes because the table's count ends by
        // byte 92, while 99 fails.
        int tableOffset = stream.readInt();
        log.logFiner(PhotoProcessLauncher.decryptLiteral(""), tableOffset);
        if (tableOffset < 0 || (long)tableOffset + 2L > blockLength) {
            throw new IOException();
        }
        stream.seek(base + (long)tableOffset);
        // The count is read as a signed short, so a negative value reads no entries.
        int count = stream.readShort();
        log.logFiner(StringDecryptorB.decrypt(""), count);
        List children = new ArrayList();

        for(int i = 0; i < count; ++i) {
            int tag = stream.readUnsignedShort();
            IfdEntry entry = new IfdEntry(this.getTagTable(), tag, (int)base);
            entry.read(stream);
            this.addEntry(entry);
            if (entry.isValid()) {
                children.add(entry);
            }
        }

        log.logFine(PhotoProcessLauncher.decryptLiteral(""), count, this);
        MetadataReader parent = this;
        Iterator iterator = children.iterator();

        while(iterator.hasNext()) {
            IfdEntry entry = (IfdEntry)iterator.next();
            int childOffset = entry.getOffset();
            int childLength = entry.getLength();
            // a sub-block has to lie inside this block, before its table offset
            if (childOffset < 0 || childLength <= 0 || (long)childOffset + (long)childLength > blockLength - 4L) {
                continue;
            }

            MetadataReader child = new MetadataReader();
            // Child offsets are relative to this block's base, so the child's base is base plus
            // the offset.
            child.readEntries(stream, base + (long)childOffset, childLength);
            parent.addDirectory(child);
            // After an entry with tag 12299, later children are added under that child rather than
            // under this reader.
            if (entry.getTag() == 12299) {
                log.logFiner(StringDecryptorB.decrypt(""), child);
                parent = child;
            }
        }

        log.logFine(PhotoProcessLauncher.decryptLiteral(""));
    }

}
