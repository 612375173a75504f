package unnamed;

/**
 * For use as swing code in event loop.
 */
public class TableRowUpdater implements Runnable {

    /** 
     * Origin of this update
     */
    public final SmoothingTableAction owner;
    
    /** 
     * Swing row to be updated.
     */
    public final int rowIndex;

    @Override
    public void run() {
        owner.frame.getToolPanel().fireTableCellUpdated(rowIndex, 4);
    }

    public TableRowUpdater(final SmoothingTableAction owner2, int rowIndex2) {
        owner = owner2;
        rowIndex = rowIndex2;
    }
}
