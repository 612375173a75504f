package unnamed;

public class CellUpdateTask implements Runnable {
    @Override
    public void run() {
        /* Refresh the cell in column 4 of this row. */
        owner.frame.getToolPanel().fireTableCellUpdated(row, 4);
    }

    public final int row;
    public final NormalizeAction owner;

    public CellUpdateTask(NormalizeAction owner, int index1) {
        this.owner = owner;
        this.row = index1;
    }
}
