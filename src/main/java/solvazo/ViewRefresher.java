/*
 * A Runnable that asks the frame to resync its selection to the slider each time it runs.
 */
package solvazo;

class ViewRefresher implements Runnable {
   final MainFrame frame;
   public void run() {
      frame.syncSelectionToSlider();
   }
   ViewRefresher(MainFrame mainFrame) { frame = mainFrame;}
}
