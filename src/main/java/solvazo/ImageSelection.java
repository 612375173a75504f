/*
 * Pairs an image index with a selected flag for a TimelapseProcessor; the constructor overwrites
 * the defaults of -1 and false.
 */
package solvazo;

class ImageSelection { public boolean selected = false;
      public int index = -1;
      final TimelapseProcessor processor;

      public ImageSelection(TimelapseProcessor timelapseProcessor, int imageIndex, boolean isSelected) {
         processor = timelapseProcessor;
         index = imageIndex;
         selected = isSelected;
      }

   }
