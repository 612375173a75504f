package unnamed;

import solvazo.SolvaZoMain;

/**
 * Task which passes the checkbox state of a {@link SettingsPanel} on to the
 * main application.
 */
public class ApplySelectionTask implements Runnable {
   /**
    * The panel whose checkbox state is applied.
    */
   public final SettingsPanel panel;

   /**
    * <p>run.</p>
    */
   @Override
   public void run() {
      SolvaZoMain.instance
         .settings.apply(
            panel.checkBox.isSelected(),
            true);
   }

   /**
    * Constructor.
    *
    * @param pan a {@link unnamed.SettingsPanel} object.
    */
   public ApplySelectionTask(final SettingsPanel pan) {
      this.panel = pan;
   }
}
