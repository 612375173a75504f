package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Writes a table file.
 */
public class TableWriter extends Reader2 {
	/**
	 * Saves the table to a file.
	 * @param vfs The archive file system.
	 * @param file The file to save this table to.
	 * @throws ArchiveException
	 * @throws IOException
	 * @see #toStream()
	 */
	public void save(ArchiveSource vfs, String file) throws ArchiveException, IOException {
		try {
			ArchiveReader ar = vfs.open(file);
			ar.close();
		} catch (FileNotFoundException e) {
			// do nothing. this is the expected behavior.
		}
		vfs.write(file, toStream());
	}
	
	/**
	 * Sets the stride of the entries.
	 * @param stride The new stride.
	 */
	public void setStride(int stride) {
		this.stride = stride;
	}
	
	/**
	 * Clears all entries.
	 */
	public void clearEntries() {
		entries = null;
	}
	
	/**
	 * Sets the header GUID.
	 * @param id The new header GUID.
	 */
	public void setHeader(Guid id) {
		header = id;
	}

	/**
	 * Adds an entry.
	 * @param e The entry.
	 */
	public void addEntry(Entry2 e) {
		if (entries == null) { // NPE check.
			entries = new LinkedList<Entry2>();
		}
		entries.add(e);
	}
	
	/**
	 * Sets the delta.
	 * @param delta The new delta.
	 */
	public void setDelta(int delta) {
		this.delta = delta;
	}
	
	/**
	 * Creates a new TableWriter with the default offset, stride and delta, a new header GUID and one empty entry.
	 */
	public TableWriter() {
		offset = ArrayUtil.toInt(DEFAULT_OFFSET);
		stride = ArrayUtil.toInt(DEFAULT_STRIDE);
		delta = 133636;
		header = new Guid();
		entries = new LinkedList<Entry2>();
		entries.add(new EntryRecord());
	}

	/**
	 * Writes the table file to a stream. Does not close the stream.
	 * @param o The stream to write to.
	 * @throws ArchiveException If an entry has no id or its length cannot be computed.
	 * @throws IOException
	 */
	@SuppressWarnings("unchecked")
	public void writeTo(OutputStream o) throws ArchiveException, IOException {
		int num = entries.size(); // number of entries. 
		int tally = 0;
		tally += StreamUtil.writeShort(o, (short) getOffset()); // offset.
		tally += StreamUtil.writeShort(o, (short) getStride()); // stride.
		tally += StreamUtil.writeInt(o, getDelta()); // delta.
		tally += StreamUtil.writeGuid(o, getHeader()); // header GUID.
		tally += StreamUtil.writeInt(o, num); // number of entries.
		int offset = headerSize; // header size.
		offset += (num * 20); // length of the entry records.
		int tRem = offset; // tally remember.
		ListIterator li = entries.listIterator();
		while (li.hasNext()) {
			final EntryRecord ee = (EntryRecord) li.next();
			{
				Guid g = ee.getId();
				if (g == null) {
					throw new MetadataException(); // entry without an id.
				}
			}
			tally += StreamUtil.writeGuid(o, ee.getId());
			tally += StreamUtil.writeOffset(o, offset);
			try {
				offset += ee.getLength();
			} catch (WrappedException e) {
				Throwable w = e.getWrapped();
				if (w instanceof UnsupportedEncodingException) {
					throw new EncodingException(w);
				} else {
					throw e;
				}
			}
		}
		offset = tRem;
		li = entries.listIterator();
		while (li.hasNext()) {
			final EntryRecord ee = (EntryRecord) li.next();
			offset += ee.write(o);
		}
	}
	
	/**
	 * Length of the table header, not counting the entry records.
	 */
	private final int headerSize = DEFAULT_OFFSET.length + DEFAULT_STRIDE.length + 4 + 16 + 4;
	
	/**
	 * Copies the settings and entries of another table.
	 * @param a The table to copy.
	 */
	@SuppressWarnings("unchecked")
	public TableWriter(Reader2 a) {
		super();
		offset = a.getOffset();
		stride = a.getStride();
		delta = a.getDelta();
		setHeader(a.getHeader());
		clearEntries();
		if (entries == null) {
			entries = new LinkedList<Entry2>();
		}
		Iterator i = a.getEntries().iterator();
		while (i.hasNext()) {
			Entry2 entr = (Entry2) i.next();
			addEntry(new EntryRecord(entr));
		}
	}
	
	/**
	 * Writes the table file to a byte array, and then returns a stream to read from that array.
	 * @return A stream whose content is the table file.
	 * @throws IOException
	 * @throws ArchiveException 
	 * @see #writeTo(OutputStream)
	 */
	public InputStream toStream() throws IOException, ArchiveException {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		writeTo(o);
		o.close();
		byte[] b = o.toByteArray();
		return new ByteArrayInputStream(b);
	}

	/**
	 * Sets the offset.
	 * @param n The new offset.
	 */
	public void setOffset(int n) {
		offset = n;
	}
}
