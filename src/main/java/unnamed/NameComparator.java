/*
 * Orders entries by NamedEntry.nameOf, char by char.
 */
package unnamed;

import java.util.Comparator;

public final class NameComparator
  implements Comparator<NamedEntry>
{
  /**
   * Returns the first char difference. A name that is a prefix of the other sorts first: "ab"
   * against "abc" gives -1, and "b" against "a" gives 1.
   */
  public int compare(NamedEntry o1, NamedEntry o2)
  {
    for (int i = 0; i < NamedEntry.nameOf(o1).length(); i++)
    {
      if (i >= NamedEntry.nameOf(o2).length())
        return 1;
      int c = NamedEntry.nameOf(o1).charAt(i) - NamedEntry.nameOf(o2).charAt(i);
      if (c != 0)
        return c;
    }
    if (NamedEntry.nameOf(o1).length() < NamedEntry.nameOf(o2).length())
      return -1;
    return 0;
  }
}
