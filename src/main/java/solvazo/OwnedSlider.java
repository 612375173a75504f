package solvazo;

import javax.swing.JSlider;

/**
 *
 * Slider that keeps a reference to its owner frame.
 */
class OwnedSlider extends JSlider {
   OwnedSlider(final MainFrame aMainFrame, final int anOrientation, final int aMin, final int aMax, final int aVal) {
      super(anOrientation, aMin, aMax, aVal);
      owner = aMainFrame;
   }

   final MainFrame owner;
}
