/*
 * Resets the photo table's selection: the lead index is moved to row 0 first, then every row is
 * deselected.
 */
package solvazo;

class ClearSelectionTask implements Runnable {
   final MainFrame owner;

   public void run() {
      this.owner.photoTable.getSelectionModel().setLeadSelectionIndex(0);
      this.owner.photoTable.getSelectionModel().clearSelection();
   }

   ClearSelectionTask(MainFrame owner) {
      this.owner = owner;
   }
}
