/*
 * Opens an input stream as a Reader2 and returns the matching view. A properties stream becomes
 * DocumentProperties, an uncompressed stream is returned as the Reader2 itself, and anything else
 * is wrapped in a TableReader. The two create methods build empty readers from a fresh TableWriter
 * whose first entry uses a preset template. Parse failures surface as an UnexpectedException from
 * openReader, or as a WrappedException from the create methods.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.rmi.UnexpectedException;

public class ReaderFactory {
    public static Reader2 openReader(InputStream stream)
            throws ReadException, DataException2,
		    UnsupportedEncodingException, IOException 
	{

        Reader2 reader = new Reader2(stream);
        
        try {
            // The properties check comes first, so a properties stream becomes DocumentProperties
            // whether or not it is compressed.
            if (reader.isProperties()) {
                return new DocumentProperties(reader);
            }

            if (!reader.isCompressed()) {
                return reader;
            }

            return new TableReader(reader);

        } catch (ParseException2 e) {
            // UnexpectedException is an IOException subtype, so it fits the declared throws
            // clause; only the parse error's text is carried over.
            throw new UnexpectedException(e.toString());
        }
    }
    
    public static TableReader createTextReader() {
        TableWriter writer = new TableWriter();

        // The entry must exist with its template set before the writer is handed to the reader
        // constructor.
        EntryRecord e = (EntryRecord)writer.createEntry();
        e.setTemplate(Presets.templates[0]);
        
        try {
            return new TableReader(writer);
        } catch (ParseException2 e1) {
            throw new WrappedException(e1);
        }
    }
    public static DocumentProperties createBinaryReader() {
        TableWriter writer = new TableWriter();
        
        EntryRecord e = (EntryRecord)writer.createEntry();
        e.setTemplate(Presets.properties);
        
        try {
            return new DocumentProperties(writer);
        } catch (ParseException2 e1) {
            throw new WrappedException(e1);
        }
    }
}
