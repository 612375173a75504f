/*
 * Listens for property changes and enables the owner's cancelButton only when exactly one file is
 * selected in its fileChooser; no selection or several selections disable it.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class SelectionEnabler
  implements PropertyChangeListener
{
  public final ExportDialog2 owner;
  
  public SelectionEnabler(ExportDialog2 owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void propertyChange(PropertyChangeEvent propertychangeevent)
  {
    this.owner.cancelButton.setEnabled(this.owner.fileChooser.getSelectedFiles().length == 1);
  }
}
