/*
 * Models one 128-byte directory record whose fields sit at fixed offsets in a private buffer: a
 * UTF-16 name of up to 31 characters from offset 0, its byte length at 64, kind and version bytes,
 * three int link slots where -1 means none, a 16-byte hash at 80, and int slots for type, time,
 * size, record size and attributes. Field wrappers read from and store into that buffer, and
 * writeTo sends the buffer with whatever the setters stored. One constructor builds an empty
 * record and the other parses one out of a larger byte array; subclasses supply isValid and
 * encodeBody.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

public abstract class DirectoryEntry implements DirectoryNode, EntryInfo {
   
     private Guid hash;
    
     private BoundedValue2 type;
   
     private String name;
   
     private static final int HASH_OFFSET = 80;
   
     private BoundedValue2 childLink;
   
     private static final int NAME_LENGTH_OFFSET = 64;
   
     private DirectoryNode sibling;
   
     private static final int ATTRIBUTES_OFFSET = 120;
   
     private ByteField kind;
   
     private BoundedValue2 timeLow;
   
     private static final int SIZE_HIGH_OFFSET = 112;
   
     private static final int VERSION_OFFSET = 67;
   
     private DirectoryNode parent;
   
    /**
     * Backing store for every field; writeTo writes all 128 bytes as they are.
     */
    private byte[] buffer = new byte[128];
   
     private static final int CHILD_LINK_OFFSET = 72;
   
     private int index;
   
     public static final byte KIND_FILE = 1;
    /**
     * Matches the -1 that the link slots hold when empty and that isLinked tests against.
     */
    public static final int NO_LINK = -1;
   
     private BoundedValue2 prevLink;
   
     private static final byte ZERO_BYTE = 0;
   
     public static final byte KIND_NONE = 0;
   
     private static final int TIME_HIGH_OFFSET = 104;
   
     private BoundedValue2 recordSize;
   
     private static final int TYPE_OFFSET = 96;
   
     private BoundedValue2 timeHigh;
    
     public abstract void encodeBody();

    private BoundedValue2 nextLink;
    
    private ShortField nameLength;
   
    private ByteField version;
    
    private static final int PREV_LINK_OFFSET = 68;
    
    private static final int MAX_SMALL_SIZE = 4096;
    
    private static final int SIZE_LOW_OFFSET = 108;
    
    private static final int RECORD_SIZE_OFFSET = 116;
    
    /**
     * Caps the stored name: 31 characters plus a zero terminator fill the 64 bytes before
     * NAME_LENGTH_OFFSET.
     */
    private static final int MAX_NAME_CHARS = 31;
    
    private static final int TIME_LOW_OFFSET = 100;
    
	private BoundedValue2 sizeLow;
    
    private static final int NEXT_LINK_OFFSET = 76;
    
    private BoundedValue2 attributes;
    
    private BoundedValue2 sizeHigh;

    public Guid getHash() {
        return this.hash;
    }

    public int getChildLink() {
        return this.childLink.getValue();
    }

    public boolean isFinished() {
        return true;
    }

    /**
     * Starts an empty record. Link slots get -1 and the other int slots 0, and index stays -1
     * until setIndex. The setName, setParent and setSibling calls then write an empty name and -1
     * links into the buffer.
     */
    public DirectoryEntry() {
        Arrays.fill(this.buffer, ZERO_BYTE);
        this.nameLength = new ShortField(NAME_LENGTH_OFFSET);
        this.kind = new ByteField(66);
        this.version = new ByteField(VERSION_OFFSET);
        this.prevLink = new BoundedValue2(PREV_LINK_OFFSET, -1, this.buffer);
        this.childLink = new BoundedValue2(CHILD_LINK_OFFSET, -1, this.buffer);
        this.nextLink = new BoundedValue2(NEXT_LINK_OFFSET, -1, this.buffer);
        this.hash = new Guid(this.buffer, HASH_OFFSET);
        this.type = new BoundedValue2(TYPE_OFFSET, ZERO_BYTE, this.buffer);
        this.timeLow = new BoundedValue2(TIME_LOW_OFFSET, ZERO_BYTE, this.buffer);
        this.timeHigh = new BoundedValue2(TIME_HIGH_OFFSET, ZERO_BYTE, this.buffer);
        this.sizeLow = new BoundedValue2(SIZE_LOW_OFFSET, ZERO_BYTE, this.buffer);
        this.sizeHigh = new BoundedValue2(SIZE_HIGH_OFFSET, ZERO_BYTE, this.buffer);
        this.recordSize = new BoundedValue2(RECORD_SIZE_OFFSET);
        this.attributes = new BoundedValue2(ATTRIBUTES_OFFSET, (int) ZERO_BYTE, this.buffer);
        this.index = -1;
        setName("");
        setParent(null);
        setSibling(null);
    }

      public abstract boolean isValid();

    public void setNextLink(int index) {
        this.nextLink.setAndStore(index, this.buffer);
    }

    public int getNextLink() {
        return this.nextLink.getValue();
    }

    public int getPrevLink() {
        return this.prevLink.getValue();
    }

    public void writeTo(OutputStream output) throws IOException {
        output.write(this.buffer);
    }

    public void setParent(DirectoryNode parent) {
        this.parent = parent;
        // Copies the parent's index into the slot at offset 72 (childLink), or -1 for null. The
        // parent must be a DirectoryEntry or the cast throws, and its index should already be set
        // because it is copied at this moment.
        this.childLink.setAndStore(parent == null ? -1 : ((DirectoryEntry) parent).getIndex(), this.buffer);
    }

    public void setKind(byte index) {
        this.kind.setAndStore(index, this.buffer);
    }

    /**
     * Any value below 4096 counts as small, including zero and negatives.
     */
    public static boolean isSmall(int val) {
        return val < MAX_SMALL_SIZE;
    }

    /**
     * Parses the record that starts at offset in buffer; at least 128 bytes must remain there or
     * arraycopy throws. Parent and sibling objects stay null, and only the stored link indexes
     * carry over.
     */
    public DirectoryEntry(int index, byte[] buffer, int offset) {
        System.arraycopy(buffer, offset, this.buffer, 0, 128);
        this.nameLength = new ShortField(NAME_LENGTH_OFFSET, this.buffer);
        this.kind = new ByteField(66, this.buffer);
        this.version = new ByteField(VERSION_OFFSET, this.buffer);
        this.prevLink = new BoundedValue2(PREV_LINK_OFFSET, this.buffer);
        this.childLink = new BoundedValue2(CHILD_LINK_OFFSET, this.buffer);
        this.nextLink = new BoundedValue2(NEXT_LINK_OFFSET, this.buffer);
        this.hash = new Guid(this.buffer, HASH_OFFSET);
        this.type = new BoundedValue2(TYPE_OFFSET, (int) ZERO_BYTE, this.buffer);
        this.timeLow = new BoundedValue2(TIME_LOW_OFFSET, this.buffer);
        this.timeHigh = new BoundedValue2(TIME_HIGH_OFFSET, this.buffer);
        this.sizeLow = new BoundedValue2(SIZE_LOW_OFFSET, this.buffer);
        this.sizeHigh = new BoundedValue2(SIZE_HIGH_OFFSET, this.buffer);
        this.recordSize = new BoundedValue2(RECORD_SIZE_OFFSET, this.buffer);
        this.attributes = new BoundedValue2(ATTRIBUTES_OFFSET, this.buffer);
        this.index = index;
        // The length field counts bytes including the terminator, so 8 gives 8/2-1 = 3 characters,
        // while 0 or 2 gives an empty name.
        int len = (this.nameLength.getValue() / 2) - 1;
        if (len < 1) {
            this.name = "";
        } else {
            char[] chars = new char[len];
            int pos = ZERO_BYTE;
            for (int i = ZERO_BYTE; i < len; i++) {
                chars[i] = (char) new ShortField(pos, this.buffer).getValue();
                pos += 2;
            }
            this.name = new String(chars, (int) ZERO_BYTE, len);
        }
        this.parent = null;
        this.sibling = null;
    }

        /**
         * Truncates to 31 characters and writes each one as a two-byte unit from offset 0. It then
         * zero-fills the rest of the 32 slots and stores the byte length with the terminator:
         * "abc" gives (3+1)*2 = 8.
         */
        public void setName(String val) {
        char[] chars = val.toCharArray();
        int len = Math.min(chars.length, MAX_NAME_CHARS);
        this.name = new String(chars, (int) ZERO_BYTE, len);
        short pos = ZERO_BYTE;
        int index = ZERO_BYTE;
        while (index < len) {
            new ShortField(pos, (short) chars[index], this.buffer);
            pos += 2;
            index++;
        }
        // Pad the remaining name characters with zeros
        while (index < MAX_NAME_CHARS + 1) {
            // The loop stops at slot 32, which is offset 64. A 31-character name still gets one
            // zero slot at offset 62, and the length field is never overwritten.
            index++;
            new ShortField(pos, (short) 0, this.buffer);
            pos += 2;
        }
        this.nameLength.setAndStore((short) ((len + 1) * 2), this.buffer);
    }

    /**
     * An entry has no children of its own, so the iterator is always empty.
     */
    public Iterator childIterator() {
        return Collections.EMPTY_LIST.iterator();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSibling(DirectoryNode sibling) {
        this.sibling = sibling;
        // Puts the sibling's index into the slot at offset 68 (prevLink), or -1 for null. As with
        // setParent, it needs a DirectoryEntry whose index is already set.
        this.prevLink.setAndStore(sibling == null ? -1 : ((DirectoryEntry) sibling).getIndex(), this.buffer);
    }

    public DirectoryNode getSibling() {
        return this.sibling;
    }

    public int getIndex() {
        return this.index;
    }

    public String getName() {
        return this.name;
    }

    public int getAttributes() {
        return this.attributes.getValue();
    }

    public void setRecordSize(int val) {
        this.recordSize.setAndStore(val, this.buffer);
    }

    public boolean isAttributeSmall() {
        return isSmall(this.attributes.getValue());
    }

    public static boolean isLinked(int val) {
        return val != -1;
    }

    public void setAttributes(int attrs) {
        this.attributes.setAndStore(attrs, this.buffer);
    }

    public Object[] getSummary() {
        Object[] summary = new Object[5];
        // Builds five labelled strings: name, kind, version, then the time and the size, each
        // joined from a high and a low 32-bit slot.
        summary[ZERO_BYTE] = new StringBuilder().append(QualifiedName.unscramble("")).append(getName()).append("").toString();
        summary[KIND_FILE] = new StringBuilder().append(LiteralsC.unscramble((Object) "")).append((int) this.kind.getValue()).toString();
        summary[2] = new StringBuilder().append(QualifiedName.unscramble("")).append((int) this.version.getValue()).toString();
        long date = this.timeHigh.getValue();
        date <<= 32;
        // The low half is masked to unsigned before adding. High 1 and low -1 give 4294967296 +
        // 4294967295 = 8589934591, where an unmasked -1 would give 4294967295.
        date += 4294967295L & ((long) this.timeLow.getValue());
        summary[3] = new StringBuilder().append(LiteralsC.unscramble((Object) "")).append(date).toString();
        long size = this.sizeHigh.getValue();
        size <<= 32;
        size += 4294967295L & ((long) ((long) this.sizeLow.getValue()));
        summary[4] = new StringBuilder().append(QualifiedName.unscramble("")).append(size).toString();
        return summary;
    }

    public DirectoryNode getParent() {
        return this.parent;
    }

    public int getRecordSize() {
        return this.recordSize.getValue();
    }

    public void setVersion(byte value) {
        this.version.setAndStore(value, this.buffer);
    }

    /**
     * A null hash zeroes bytes 80 to 95. Otherwise the hash writes itself at the same offset
     * through storeSwapped, and the Guid object is kept for getHash.
     */
    public void setHash(Guid hash) {
        this.hash = hash;
        if (hash == null) {
            Arrays.fill(this.buffer, 80, 96, ZERO_BYTE);
        } else {
            hash.storeSwapped(this.buffer, HASH_OFFSET);
        }
    }

    public String describe() {
        StringBuffer buff = new StringBuffer();
        buff.append(LiteralsC.unscramble((Object) "")).append(getName()).append("");
        return buff.toString();
    }
}
