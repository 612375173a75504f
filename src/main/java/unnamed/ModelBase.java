/*
 * Swing panel base made non-opaque, leaving the update and render steps to subclasses.
 */
package unnamed;

import javax.swing.JPanel;

public abstract class ModelBase extends JPanel {
   public abstract void update();

   public abstract void render();

   public ModelBase() {
      this.setOpaque(false);
   }
}
