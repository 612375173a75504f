/*
 * Orders strings alphabetically without regard to case, so "apple" and "Apple" compare as 0.
 */
package unnamed;

import java.util.Comparator;

public class CaseInsensitiveComparator implements Comparator<String> {

    public final EnvironmentMap source;

    public CaseInsensitiveComparator(EnvironmentMap source) {
        this.source = source;
    }

    public int compare(String a, String b) {
        return a.compareToIgnoreCase(b);
    }
}
