package unnamed;

import solvazo.SolvaZoMain;

/**
 * Task which passes the checkbox state of a {@link TimelapseOptionsPanel2} on to the
 * main application.
 */
public class ApplySelectionTask implements Runnable {
   /**
    * The panel whose checkbox state is applied.
    */
   public final TimelapseOptionsPanel2 panel;

   /**
    * <p>run.</p>
    */
   @Override
   public void run() {
      SolvaZoMain.instance
         .settings.apply(
            panel.enableBox.isSelected(),
            true);
   }

   /**
    * Constructor.
    *
    * @param pan a {@link unnamed.TimelapseOptionsPanel2} object.
    */
   public ApplySelectionTask(final TimelapseOptionsPanel2 pan) {
      this.panel = pan;
   }
}
