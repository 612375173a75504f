package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Dumps a document as indented lines of text.
 */
public class DirectoryDumper {

    private DirectoryDumper() {
    }

    /**
     * The lines describing the document, each indented {@code indentLevel} times by {@code indentString}: its own
     * line and, when drilling down, the lines of the entries it holds, each one level deeper.
     */
    public static List<String> dump(InputReader input, boolean drilldown, int indentLevel, String indentString) {
        // The indent is indentString repeated indentLevel times; level 0 gives no indent.
        StringBuilder indent = new StringBuilder();
        for (int i = 0; i < indentLevel; i++) {
            indent.append(indentString);
        }
        List<String> lines = new ArrayList<String>();
        // Each line ends in its own newline, so callers join the lines with no separator.
        lines.add(indent + input.getDescription() + "\n");
        if (drilldown) {
            for (InputReader entry : input.getEntries()) {
                // Each entry goes one level deeper; the recursion stops at entries that hold no
                // entries.
                lines.addAll(dump(entry, drilldown, indentLevel + 1, indentString));
            }
        }
        return lines;
    }
}
