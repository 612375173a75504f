/*
 * Accepts a file name when it contains any of the patterns as a case-sensitive substring. The
 * directory is ignored, and an empty patterns array accepts nothing.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class ContainsAnyFilter implements FilenameFilter {
    public final String[] patterns;

    public ContainsAnyFilter(String[] patterns) {
        this.patterns = patterns;
    }

    public boolean accept(File dir, String name) {
        boolean matches = false;
        String[] patterns = this.patterns;
        int count = patterns.length;

        for(int i = 0; i < count; ++i) {
            String pattern = patterns[i];
            // Stops at the first matching pattern, so the order of patterns affects only speed,
            // not the result.
            if(name.indexOf(pattern) != -1) {
                matches = true;
                break;
            }
        }

        return matches;
    }
}
