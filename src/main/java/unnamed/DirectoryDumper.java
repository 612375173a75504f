package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Dumps a document as indented lines of text.
 */
public class DirectoryDumper {

    private DirectoryDumper() {
    }

    /**
     * The lines describing the document, each indented {@code indentLevel} times by {@code indentString}.
     * With {@code drilldown}, a compound document is listed entry by entry: each storage with its entries
     * indented below it, each stream with its size.
     */
    public static List<String> dump(InputReader input, boolean drilldown, int indentLevel, String indentString) {
        List<String> lines = new ArrayList<String>();
        if (drilldown && input instanceof InputWrapper) {
            dumpEntry(((InputWrapper) input).getRoot(), indentLevel, indentString, lines);
        } else {
            lines.add(indent(indentLevel, indentString) + String.valueOf(input) + "\n");
        }
        return lines;
    }

    private static void dumpEntry(ArchiveReader entry, int indentLevel, String indentString, List<String> lines) {
        if (entry instanceof ArchiveFile) {
            lines.add(indent(indentLevel, indentString) + entry.getName() + " " + ((ArchiveFile) entry).getSize() + "\n");
            return;
        }
        lines.add(indent(indentLevel, indentString) + entry.getName() + "\n");
        for (Iterator<ArchiveReader> it = ((ArchiveSource) entry).entries(); it.hasNext();) {
            dumpEntry(it.next(), indentLevel + 1, indentString, lines);
        }
    }

    private static String indent(int indentLevel, String indentString) {
        StringBuilder indent = new StringBuilder();
        for (int i = 0; i < indentLevel; i++) {
            indent.append(indentString);
        }
        return indent.toString();
    }
}
