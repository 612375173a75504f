/*
 * Clears the selection of the held ToolHandle whenever a list selection change is reported; the
 * event's contents are never read.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ClearSelectionListener2 implements ListSelectionListener
{
    public final ToolHandle table;

    public ClearSelectionListener2(final ToolHandle table)
    {
        this.table = table;
    }

    @Override
    public void valueChanged(final ListSelectionEvent evt)
    {
        table.clearSelection();
    }
}
