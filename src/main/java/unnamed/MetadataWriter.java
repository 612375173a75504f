package unnamed;

import com.twelvemonkeys.io.NullOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract superclass of a writer working on packaged archive sources.
 * Subclasses must implement the {@link #writeTo(OutputStream)} method.
 *
 */
public abstract class MetadataWriter {

    public Archive source;
    public InputWrapper header;

    /** logger for this class */
    private static final AbstractLogger LOG = LoggerFactory.getLogger(MetadataWriter.class);

    /** cached primary entry if any was found */
    private PrimaryData primaryEntry;

    /** cached secondary entry if any was found */
    private DocumentProperties secondaryEntry;

    private boolean loaded = false;


    /**
     * @param   src  the source archive
     * @param   archive  the wrapper this writer works on
     */
    public MetadataWriter(Archive src, InputWrapper archive) {
        super();

        this.header=archive;
        this.source = src;
    }

    /**
     * Uses the root of the given wrapper as the source archive.
     * @param   src  the wrapper this writer works on
     */
    public MetadataWriter(InputWrapper src) {
        this(src.getRoot(), src);
    }


    /**
     * Loads the entries if needed and creates empty ones for any that are missing.
     */
    public void ensureLoaded() {

        if (!loaded) {
            loadEntries();
        }
        if (this.secondaryEntry == null) {
            this.secondaryEntry = ReaderFactory.createBinaryReader();
        }
        if (this.primaryEntry == null) {
            this.primaryEntry = ReaderFactory.createTextReader();
        }
    }


    /**
     * Writes the output of this writer to the given stream.
     *
     * @param   out    the stream to write to
     * @throws  IOException   if an error occurs during writing
     */
    public abstract void writeTo(OutputStream out) throws IOException;


    /**
     * Writes the secondary and the primary entry, where present, into the
     * given wrapper.
     *
     * @param       thisRoot        the wrapper to write into
     * @param       writtenNodes    if not null, receives the name of each
     *                              entry written
     * @throws      IOException     if an i/o error occurs during writing
     */
    public void writeAll(final InputWrapper thisRoot, final List writtenNodes) throws IOException {

        final DocumentProperties secondary = this.getSecondaryEntry();
        if (secondary != null) {
            this.writeEntry( "", secondary, thisRoot );
            if (writtenNodes != null) {
                writtenNodes.add("");
            }
        }

        final PrimaryData primary = this.getPrimaryEntry();
        if (primary != null) {
            this.writeEntry( "", primary, thisRoot );
            if (writtenNodes != null) {
                writtenNodes.add("");
            }
        }

    }


    /**
     * Attempts to open the indicated meta-data entry, returning null on
     * any error.
     */
    public Reader2 readEntry( final String entryName ) {
        Reader2 tmpRdr = null;
        if (this.source != null) {
            // open a new input stream
            EntryStream inStr = null;
            try {
                inStr = this.source.openEntry( entryName );
            }
            catch (IOException ex) {
                LOG.log( AbstractLogger.traceLevel,
                         StringDecoderA.decode("") +
                         entryName+"\n"+ex);
                return null;
            }
            // attempt to instantiate a suitable reader
            try {
                tmpRdr = ReaderFactory.openReader(inStr);
            }
            catch (IOException ex) {
                LOG.log( AbstractLogger.traceLevel,
                         NullOutputStream.F("") +
                         entryName+"\n"+ex);
                tmpRdr = null;
            }
            catch (BaseException2 ex) {
                LOG.log( AbstractLogger.traceLevel,
                         StringDecoderA.decode("") +
                         entryName+"\n"+ex);
                tmpRdr = null;
            }
        }
        return tmpRdr;
    }



    /**
     * Returns the secondary entry, loading the entries first if needed.
     *
     * @return the secondary entry, may be <code>null</code>
     */
    public DocumentProperties getSecondaryEntry() {
        if (!loaded){
            loadEntries();
        }
        return this.secondaryEntry;
    }

    /**
     * Convenience method to copy nodes from one archive to another as long
     * as their identifier is not contained in the excluded list. Performs a deep copy.
     *
     * @param       toCopy          the wrapper to copy from
     * @param       target          the wrapper to copy to
     * @param       excluded        a List of names not to copy
     */
    public void copyNodesExcept(final InputWrapper toCopy,
                                   final InputWrapper target,
                                   final List excluded)
    throws IOException {
        final ArchiveSource srcRoot = toCopy.getRoot();
        final ArchiveSource trgRoot = target.getRoot();
        final Iterator it = srcRoot.children();
        while (it.hasNext()) {
            final ArchiveReader node = (ArchiveReader)it.next();
            if (!this.containsName( node.getName(), excluded )) {
                this.copyNode( node, trgRoot );
            }
        }
        return;
    }

    /**
     * Looks for the given <code>key</code> in the given list and returns
     * <code>true</code> if it is contained in the list, <code>false</code>
     * otherwise.
     *
     * @param       key     the name we are searching for
     * @param       list    the list to search
     * @return      <code>true</code> if the name is in the list
     */
    private boolean containsName(final String key, final List list) {
        for (int index = 0;  index < list.size();  index++) {
            if (list.get(index).equals(key)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Serializes the given entry and puts it into the target under the
     * given name.
     *
     * @param       documentName    the name to store the entry under
     * @param       entryReader     the entry to write
     * @param       target          the wrapper to write to
     * @throws      IOException     if an error occurs during writing
     */
    public void writeEntry(final String documentName,
                              final Reader2 entryReader,
                              final InputWrapper target)
    throws IOException {

        try {

            TableWriter r = new TableWriter( entryReader );
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            r.writeTo( baos );
            final byte[] bytes = baos.toByteArray();
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);

            target.put(bais,documentName);
            LOG.log( AbstractLogger.warnLevel,
                     NullOutputStream.F("") +
                     documentName+
                     StringDecoderA.decode("")+bytes.length);
        }
        catch (WriteException ex) {
            // this exception is reported and ignored
            System.err.println(NullOutputStream.F("") +
                               documentName+
                    StringDecoderA.decode(""));        }

        return;

    }

    /**
     * Recursively copies one node from a source archive to a
     * target archive.
     *
     * @param       nodeToCopy      the node to copy
     * @param       target          where to copy the node to
     * @throws      IOException     if the read/write fails
     */
    private void copyNode( final ArchiveReader nodeToCopy,
                           final ArchiveSource target ) throws IOException {
        ArchiveSource newFolder = null;
        if (nodeToCopy.isFolder()) {
            newFolder = target.addFolder( nodeToCopy.getName() );
            final Iterator it = ((ArchiveSource)nodeToCopy).children();
            while (it.hasNext()) {
                this.copyNode( (ArchiveReader)it.next(), newFolder );
            }
        }
        else {
            final ArchiveLeaf fn = (ArchiveLeaf)nodeToCopy;
            final EntryStream fnStream = new EntryStream(fn);
            target.addFile( fn.getName(), fnStream );
            fnStream.close();
        }
        return;
    }



    /**
     * Returns the primary entry, loading the entries first if needed.
     *
     * @return the primary entry, may be <code>null</code>
     */
    public PrimaryData getPrimaryEntry() {
        if (!loaded){
            loadEntries();
        }
        return this.primaryEntry;
    }

    /**
     * Write the metadata to the target archive.
     *
     * @param       thisRoot        the wrapper in which to write this
     * @throws      IOException     if an error occurs while writing
     */
    public void write(final InputWrapper thisRoot) throws IOException {
        this.writeAll( thisRoot, null );
    }


    /**
     * Reads the known meta-data entries from the associated backing
     * archive.
     */
    public void loadEntries() {

        Reader2 rdr = this.readEntry("");
        if (rdr != null) {
            if(rdr instanceof PrimaryData) {
                this.primaryEntry = (PrimaryData)rdr;
            }
            else {
                LOG.log( AbstractLogger.traceLevel,
                         (Object) NullOutputStream.F(""),
                         (Object) rdr.getClass() );
            }
        }

        rdr = this.readEntry("");
        if (rdr instanceof DocumentProperties) {
            this.secondaryEntry = (DocumentProperties)rdr;
        }
        else if (rdr != null) {
            LOG.log( AbstractLogger.traceLevel,
                     (Object) StringDecoderA.decode(""),
                     (Object) rdr.getClass() );
        }

        loaded = true;
    }


}
