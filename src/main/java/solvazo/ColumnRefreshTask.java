/*
 * Runnable built by ApplyRangeTask. It refreshes two photo-table model columns, the given index
 * plus the meta-column offset and column 1, then repaints the photo list.
 */
package solvazo;

class ColumnRefreshTask implements Runnable {
   final int rowIndex;
   final ApplyRangeTask owner;

   public void run() {
      ((PhotoTableModel) this.owner.frame.photoTable.getModel()).refreshColumn(this.rowIndex + PhotoTableModel.metaColumnOffset);
      ((PhotoTableModel) this.owner.frame.photoTable.getModel()).refreshColumn(1);
      this.owner.frame.getPhotoList().repaint();
   }

   ColumnRefreshTask(ApplyRangeTask owner, int rowIndex) {
      this.owner = owner;
      this.rowIndex = rowIndex;
   }
}
