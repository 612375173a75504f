/*
 * Extracts archives named on the command line into the current directory. Each file is opened and
 * wrapped in an InputWrapper. The tree under its root source is then copied out recursively:
 * sources become directories and file entries become files. Every output path goes through
 * resolveInside, which rejects any entry name whose canonical path would land outside the
 * directory it is written into. unscrambleString is a standalone XOR helper that BoolValue also
 * calls for its text.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

public class ArchiveExtractor {

    // Walks the string from its end, XOR-ing characters alternately with two keys.
    public static String unscrambleString(Object value) {
        int seed = (2 ^ 5) << 3 ^ 4;
        value = ((String) value);
        int length = ((String) value).length();
        char[] chars = new char[length];
        int oddKey = (2 ^ 5) << 4 ^ 3 << 1;
        int index = length - 1;
        int evenKey = 5 << 4 ^ (3 ^ 5) << 1;
        // Characters are handled in pairs from the end. The last index always uses evenKey and the
        // one before it uses oddKey, so the key a position gets depends on its distance from the
        // end, not from the start.
        while ((index >= 0)) {
            chars[index] = ((char) (((String) value).charAt(index--) ^ evenKey));
            // For an odd length the loop finishes with an evenKey step at index 0, and this break
            // stops the oddKey step from reading index -1.
            if (index < 0) {
                break;
            }
            chars[index] = ((char) (((String) value).charAt(index--) ^ oddKey));
        }

        return (new String(chars));
    }

    public static void main(final String[] args) throws Exception {
        for (int i = 0; i < args.length; i++) {
            System.out.println(TextResource.decode(
                "") + args[i]);

            final FileInputStream in = new FileInputStream(args[i]);
            final InputWrapper wrapper = new InputWrapper(in);
            // The stream is closed before getRoot and every entry read, so those steps rely only
            // on what the InputWrapper constructor took in.
            in.close();

            final ArchiveSource root = wrapper.getRoot();
            // The root's own name becomes the top-level output directory under the working
            // directory, and it is checked by resolveInside like every other name.
            final File dir = resolveInside(new File("."), root.getName());
            dir.mkdir();

            extractTree(root, dir);
        }
    }

    /**
     * Copies one level of source into target and recurses into child sources, so the output
     * folders mirror how the entries are nested.
     */
    public static void extractTree(final ArchiveSource source,
        final File target) throws IOException {
        final Iterator entries = source.entries();
        while (entries.hasNext()) {
            final ArchiveReader entry = (ArchiveReader) entries.next();
            if (entry instanceof ArchiveFile) {
                final ArchiveFile file = (ArchiveFile) entry;
                final ArchiveFileInputStream in = new ArchiveFileInputStream(file);
                final byte[] data = new byte[file.getSize()];
                in.read(data);
                in.close();

                // File names are trimmed of surrounding whitespace before resolving, while
                // directory names are used as stored.
                final FileOutputStream out = new FileOutputStream(resolveInside(
                    target, file.getName().trim()));
                out.write(data);
                out.close();
            } else if (entry instanceof ArchiveSource) {
                final ArchiveSource child = (ArchiveSource) entry;
                final File dir = resolveInside(target, entry.getName());
                dir.mkdir();
                extractTree(child, dir);
            } else {
                // Entries that are neither files nor sources are reported on standard error and
                // skipped, so extraction continues with the next entry.
                System.err.println(ErrorText.decode("") +
                    entry);
            }
        }
    }

    /**
     * Returns base/name only when its canonical path starts with base's canonical path plus a
     * separator. For example, base /out with name ../etc/x resolves to /etc/x, which lacks the
     * prefix /out/, so an IOException is thrown.
     */
    private static File resolveInside(final File base, final String name)
        throws IOException {
        final File resolved = new File(base, name);
        final String basePath = base.getCanonicalPath();
        // Appending the separator stops a sibling such as /outside from passing as a path inside
        // /out. A base that already ends in a separator, such as a filesystem root, is used as is.
        final String prefix = basePath.endsWith(File.separator) ? basePath
            : basePath + File.separator;
        if (!resolved.getCanonicalPath().startsWith(prefix)) {
            throw new IOException("Entry name leaves the target directory: "
                + name);
        }
        return resolved;
    }
}
