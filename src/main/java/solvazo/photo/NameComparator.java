/*
 * Orders previews by file name, ignoring case, using compareToIgnoreCase; a null name in o1
 * throws.
 */
package solvazo.photo;

import java.util.Comparator;

class NameComparator implements Comparator<Preview> { public int compare(Preview o1, Preview o2) {
         String s1 = o1.getFileName();
         String s2 = o2.getFileName();

         return s1.compareToIgnoreCase(s2);
      }

   }
