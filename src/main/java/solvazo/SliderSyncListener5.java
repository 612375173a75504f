package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class listens to a slider and syncs the current folder's slider with it.<br>
 */
class SliderSyncListener5 implements ChangeListener {
   SliderSyncListener5(final MainFrame aMainFrame) {
      owner = aMainFrame;
   }

   /*
    * (non-Javadoc)
    * 
    * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
    */
   @Override
   public void stateChanged(final ChangeEvent aE) {
      final JSlider source = (JSlider) aE.getSource();
      final unnamed.ControlPanel context = owner.controlPanel;
      final JSlider toUpdate = context.getOptions().getSlider();
      if (source.getValue() != toUpdate.getValue())
         toUpdate.setValue(source.getValue());
   }

   final MainFrame owner;
}
