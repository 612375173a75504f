/*
 * Backs a Swing list with a Vector of File objects and shows each entry by its file name;
 * addFileAt and removeFileAt change the vector without firing list events.
 */
package unnamed;

import java.io.File;
import java.util.Vector;

import javax.swing.AbstractListModel;

public class FileListModel extends AbstractListModel {
	
	
	public Vector files = new Vector<>();
	@Override
	public String getElementAt(int index){
		   return((File) files.get(index)).getName() ;
			
		}
	public void removeFileAt(int index){
		 files.remove(index);
		}
	@Override
	public int getSize() {
	    return(files.size());
	}
	public void addFileAt(int idx, File f){files.add(idx,f);}
	public File getFileAt(int i){return((File)files.get(i));}

}
