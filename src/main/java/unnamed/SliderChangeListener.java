package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Copies the slider values into the owner's view settings and repaints the preview.
 */
public class SliderChangeListener implements ChangeListener {
  public final SliderPanel owner;

/**
 * <p>Constructor for class SliderChangeListener.</p>
 *
 *@param owner  a {@link SliderPanel} object.
 */
public SliderChangeListener(
SliderPanel owner) {
  super();
  this.owner = owner;
}

  /**
   * Method stateChanged.
   *
   *@param AEvent a {@link javax.swing.event.ChangeEvent} object.
   */
  
  public void stateChanged(ChangeEvent AEvent) {
     // Update the preview with that new parameters
          this.owner.context.viewSettings.ratio = (double) this.owner.percentSlider.getValue() / 100.0;

          this.owner.context.viewSettings.tilt = this.owner.tiltSlider.getValue();
          this.owner.context.viewSettings.pan = this.owner.panSlider.getValue();
                  
          // Update the canvas
          this.owner.previewPanel.repaint();
        }
}
