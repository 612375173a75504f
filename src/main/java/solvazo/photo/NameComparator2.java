/*
 * Orders previews by a named value, compared ignoring case, and falls back to file names.
 */
package solvazo.photo;

import java.util.Comparator;

import unnamed.BezierPatch;
import unnamed.XorStringCodec;

class NameComparator2 implements Comparator<Preview>
{
    @Override public int compare(final Preview o1, final Preview o2)
    {
        String s1,s2;
        
        s1 = (String) o1.getValueByName(XorStringCodec.decode(""));
        s2 = (String) o2.getValueByName(BezierPatch.decode(""));
        
        // A missing value becomes empty. If either preview lacks the value, both are then ordered
        // by file name instead.
        if (s1 == null)
            s1 = "";
        
        if (s2 == null)
            s2 = "";
        
        // If both previews hold "x", the values are blanked, so the file names decide the order.
        if (s1.equals(s2))
            s2 = s1 = "";
        
        // fall back to the file names when the values are equal or missing
        if (s1.length() == 0 || s2.length() == 0)
        {
            s1 = o1.getFileName();
            s2 = o2.getFileName();
        }
        
        return s1.compareToIgnoreCase(s2);
    }
}
