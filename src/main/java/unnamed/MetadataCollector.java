/*
 * Acts as a MetadataCallback that stores a header and gathers fields and entries as they are
 * reported, then packs the header and the entries into a SectionTable in buildResult. Every
 * callback answers true, and a READ_THUMBNAILS parameter, if given, decides what
 * shouldReadThumbnails reports.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public class MetadataCollector implements MetadataCallback {
    private SizeInfo pane = null;

    private ArrayList entries = new ArrayList();

    private ArrayList fields;

    private final boolean readThumbnails;

    public boolean setHeader (SizeInfo pane) {

        this.pane = pane;

        return true;
    }

    public boolean addField(Handle field) {

        fields.add ( field );

        return true;
    }

    public boolean addEntry(Container2 entry) {

        entries.add ( entry );

        return true;
    }

    public boolean isEnabled() {

        return true;
    }

    public MetadataCollector () {
        this ( null );
    }

    public MetadataCollector(Map params) {
        fields = new ArrayList();

        boolean readThumbs = true;
        // Thumbnails default to on; a READ_THUMBNAILS key that is present with any value other
        // than Boolean.TRUE, null included, turns them off.
        if (params != null && params.containsKey("READ_THUMBNAILS"))
            readThumbs = Boolean.TRUE.equals(params.get("READ_THUMBNAILS"));

        readThumbnails = readThumbs;
    }

    public boolean shouldReadThumbnails () {
        return readThumbnails;
    }

    public SectionTable buildResult () {
        return new SectionTable ( pane, entries );
    }

}
