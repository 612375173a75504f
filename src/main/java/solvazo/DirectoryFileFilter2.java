/*
 * A FileFilter that accepts a file exactly when it is a directory, including directories whose
 * names start with a dot.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

class DirectoryFileFilter2 implements FileFilter { final FolderManager manager;
      public boolean accept(File f) {
         return f.isDirectory();
      }
      DirectoryFileFilter2(FolderManager folderManager) { manager = folderManager;}
   }
