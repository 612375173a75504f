/*
 * FileFilter that rejects directories. It accepts a file only when its lowercased name, after a
 * pattern replacement, starts with the prefix normalized the same way, and also ends with one of
 * two suffixes.
 */
package solvazo;

import com.twelvemonkeys.lang.StringUtil;

import java.io.File;
import java.io.FileFilter;

import unnamed.Patterns;

class PrefixFileFilter implements FileFilter {

    @Override
    public boolean accept(File pathname) {
        if (pathname.isDirectory()) {
            return false;
        } else {
            String filename = pathname.getName().toLowerCase().replaceAll(Patterns.decode(""), StringUtil.F_18(""));
            // Normalizing the prefix the same way as the file name makes the match ignore case and
            // the replaced characters.
            String myPrefix = prefix.toLowerCase().replaceAll(Patterns.decode(""), StringUtil.F_18(""));
            boolean match = filename.startsWith(myPrefix);
            if (match) {
                // The name is already lowercase, so both suffix tests compare against the
                // lowercased name.
                if (filename.toLowerCase().endsWith(Patterns.decode("")) || filename.toLowerCase().endsWith(StringUtil.F_18(""))) {
                    return true;
                }
            }
            return false;
        }
    }
    final MainFrame frame;
    final String prefix;

    PrefixFileFilter(MainFrame a, String prefix) {
        this.frame = a;
        this.prefix = prefix;
    }
}
