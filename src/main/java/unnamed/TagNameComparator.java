/*
 * Orders directory entries by name. Shorter names come first. Among names of equal length, a
 * marker name sorts after the others, then prefix tests decide, then a case-insensitive
 * comparison. equals is identity-based.
 */
package unnamed;

import com.twelvemonkeys.image.InverseColorMapIndexColorModel;

import java.util.Comparator;

public class TagNameComparator implements Comparator<DirectoryEntry>
    {
      @Override
      public boolean equals(Object other)
      {
         return this == other;
      }

      public int compare(DirectoryEntry e1, DirectoryEntry e2)
      {
         String   marker = InverseColorMapIndexColorModel.F("");
         String   n1   = e1.getName();
         String   n2   = e2.getName();

         // The length difference is the result unless it is zero; for example, "ab" against "abc"
         // gives -1.
         int      res  = n1.length() - n2.length();

         if( res == 0 )
         {
            // The marker name sorts after any other name of the same length, and it is checked for
            // n1 before n2.
            if( n1.compareTo( marker ) == 0 )      res = 1;
            else if( n2.compareTo( marker ) == 0 ) res = -1;
            else if( !n1.startsWith( TagFilter.decodeText("") ) || !n2.startsWith( InverseColorMapIndexColorModel.F("") ) )
            {
               // A name that passes the first prefix test sorts after the other name. A name that
               // passes the second test sorts before it. When neither test passes, the names
               // compare ignoring case.
               if( n1.startsWith( TagFilter.decodeText("") ) )           res = 1;
               else if( n2.startsWith( InverseColorMapIndexColorModel.F("") ) )  res = -1;
               else                                                    res = n1.compareToIgnoreCase( n2 );
            }
            else                                                      res = n1.compareToIgnoreCase( n2 );
         }

         return res;
      }

}
