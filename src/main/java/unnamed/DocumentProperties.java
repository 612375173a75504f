/*
 * Exposes document summary fields (title, author, dates, counts, thumbnail and others) as typed
 * getters, setters and clear methods over a property set keyed by numeric ids. Getters read
 * through getValue or readByte and cast the result to the expected type, so a stored value of
 * another type fails with ClassCastException. Setters and clear methods go through getOptions(),
 * cast it to EntryRecord, and call setField or clearField; the date and thumbnail setters pass an
 * extra type argument alongside the id. Each call gives its id directly, so a getter and a setter
 * share a field only when they use the same number.
 */
package unnamed;

import java.util.Date;

public final class DocumentProperties extends ForwardingWrapper {
	public static final String EMPTY = "";
	
	@Override
    public FormatTable createDecoder() {
     return FormatTable.getAlternateTable();
    }
    
    public byte[] getThumbnail() {
        return (byte[])getValue(17);
    }
	
	public void setRevision(final int revision) {
     ((EntryRecord)getOptions()).setField(15, revision);
	}
	
	public Date getPublishDate() {
     return (Date)getValue(11);
	}
	
	public void setSubjectTitle(String value) {
     ((EntryRecord)getOptions()).setField(4, value);
	}
	
	/**
	 * Converts the given file-time value to a Date before storing it, and getCreated converts it
	 * back through toFileTime.
	 */
	public void setCreated(long val) {
     Date created = DataUtils.fileTimeToDate(val);
     ((EntryRecord)getOptions()).setField(10, 64L, created);
	}
	
	public String getKeywords() {
     return (String)getValue(5);
	}
	
	public void clearManager() {
     ((EntryRecord)getOptions()).clearField(14L);
	}
	
	public void setProducer(String prod) {
     ((EntryRecord)getOptions()).setField(7, prod);
	}
	
	public String getAuthor() {
     return (String)getValue(3);
	}
	
	public void clearProducer() {
     ((EntryRecord)getOptions()).clearField(13L);
	}
	
	public void setAuthor(String value) {
     ((EntryRecord)getOptions()).setField(3, value);
	}
	
	public String getTitle() {
     return (String)getValue(2);
	}
	
	public void setPublishDate(Date value) {
     ((EntryRecord)getOptions()).setField(11, 64L, value);
	}
	
	public long getCreated() {
     // Returns 0 when no created date is stored, otherwise the stored Date converted back to a
     // file-time value.
     Date created = (Date)getValue(10);
     if (created == null) {
      return 0l;
     }
     return DataUtils.toFileTime(created);
	}
	
	public int getPages() {
     // Pages, lines, words and revision are read with readByte by id rather than through getValue.
     return readByte(14);
	}
	
	public void setLastSaved(Date date) {
     ((EntryRecord)getOptions()).setField(12, 64L, date);
	}
	
	public void clearKeywords() {
     ((EntryRecord)getOptions()).clearField(7L);
	}
	
	public void clearAuthor() {
     ((EntryRecord)getOptions()).clearField(10L);
	}
	
	public void clearSubject() {
     ((EntryRecord)getOptions()).clearField(4L);
	}
	
	public void clearCompany() {
     ((EntryRecord)getOptions()).clearField(19L);
	}
	
	public void setCreator(String creator) {
     ((EntryRecord)getOptions()).setField(6, creator);
	}
	
	public DocumentProperties(Reader2 byteStore) throws ParseException2 {
     super(byteStore);
     // Construction fails with ParseException2, with the class name appended to its message,
     // unless isClosed() is true once the superclass constructor has run.
     if (!isClosed()) {
      throw new ParseException2(ResourceIOException.unscramble("")+this.getClass().getName());
     }
	}
	
	/**
	 * Writes id 5, the same id getKeywords reads.
	 */
	public void setKeywordList(String keywords) {
     ((EntryRecord)getOptions()).setField(5, keywords);
	}
	
	public int getLines() {
     return readByte(19);
	}
	
	public void clearPages() {
     ((EntryRecord)getOptions()).clearField(12L);
	}
	
	public void setManager(String str) {
     ((EntryRecord)getOptions()).setField(8, str);
	}
	
	public void setCategory(String category) {
     ((EntryRecord)getOptions()).setField(18, category);
	}
	
	public void clearCategory() {
     ((EntryRecord)getOptions()).clearField(18L);
	}
	
	public void setKeywords(String kwds) {
     ((EntryRecord)getOptions()).setField(9, kwds);
	}
	
	public void setModified(Date dateLastModified) {
     ((EntryRecord)getOptions()).setField(13, 64L, dateLastModified);
	}
	
	public void clearWords() {
     ((EntryRecord)getOptions()).clearField(6L);
	}
	
	public String getSubject() {
     return (String)getValue(4);
	}
	
	public String getCompany() {
     return (String)getValue(9);
	}
	
	public void clearRevision() {
     ((EntryRecord)getOptions()).clearField(17L);
	}
	
	public void clearLastSaved() {
     ((EntryRecord)getOptions()).clearField(8L);
	}
	
	public void setPages(int pages) {
     ((EntryRecord)getOptions()).setField(14, pages);
	}
	
	public String getManager() {
     return (String)getValue(8);
	}
	
	public void setTitle(final String value) {
     ((EntryRecord)getOptions()).setField(2, value);
	}
	
	public void clearThumbnail() {
     ((EntryRecord)getOptions()).clearField(16L);
	}
	
	public String getProducer() {
     return (String)getValue(7);
	}
	
	public void clearLines() {
     ((EntryRecord)getOptions()).clearField(9L);
	}
	
	public void setWords(int numWords) {
     ((EntryRecord)getOptions()).setField(16, numWords);
	}
	
	public void clearModified() {
     ((EntryRecord)getOptions()).clearField(11L);
	}
	
	public void clearCreated() {
     ((EntryRecord)getOptions()).clearField(3L);
	}
	
	public int getRevision() {
     return readByte(15);
	}
	
	public void setLines(int lines) {
     ((EntryRecord)getOptions()).setField(19, lines);
	}
	
	public Date getLastSaved() {
     return (Date)getValue(12);
	}
	
	public String getCreator() {
     return (String)getValue(6);
	}
	
	public void clearTitle() {
     ((EntryRecord)getOptions()).clearField(5L);
	}
	
	public String getCategory() {
     return (String)getValue(18);
	}
	
	public void clearCreator() {
     ((EntryRecord)getOptions()).clearField(2L);
	}
	
	public void clearCompanyName() {
     ((EntryRecord)getOptions()).clearField(15L);
	}
	
	/**
	 * Stores the raw thumbnail bytes under id 17, the id getThumbnail reads back.
	 */
	public void setThumbnail(byte[] data) {
     ((EntryRecord)getOptions()).setField(17, 30L, data);
	}
	
	public int getWords() {
     return readByte(16);
	}
	
	public Date getModified() {
     return (Date)getValue(13);
	}
}
