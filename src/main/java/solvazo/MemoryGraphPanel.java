/*
 * Panel that draws a faint grid and a red bar graph of the frame's history list. Each entry
 * becomes one pixel column, scaled against the JVM's maximum heap in megabytes.
 */
package solvazo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

class MemoryGraphPanel extends JPanel {
   int width;
   /**
    * Zero means not yet read; the value is filled in on the first paint.
    */
   long maxMemoryMb = 0L;
   final MainFrame owner;
   int height;

   public Dimension getPreferredSize() {
      return new Dimension(MainFrame.DEFAULT_FPS + MainFrame.defaultPageSize, UiScale.getInstance().scaleInt(16));
   }

   public MemoryGraphPanel(MainFrame owner) {
      this.owner = owner;
      this.width = 0;
      this.height = 0;
   }

   public void paint(Graphics g) {
      super.paint(g);
      Dimension size = this.getSize();
      // Recomputed on every paint from the current size, one less in each direction.
      this.width = size.width - 1;
      this.height = size.height - 1;
      g.setColor(new Color(30, 30, 30, 50));
      g.drawRect(0, 1, this.width - 1, this.height - 2);

      int chunkCount;
      // Vertical lines fall every 10 px. A panel 101 px wide (width 100) gets lines at x = 0, 10,
      // … 90.
      for(chunkCount = 0; chunkCount < this.width / 10; ++chunkCount) {
         g.drawLine(chunkCount * 10, 1, chunkCount * 10, this.height);
      }

      for(chunkCount = 0; chunkCount < this.height / 9; ++chunkCount) {
         g.drawLine(0, chunkCount * 9 + 1, this.width, chunkCount * 9 + 1);
      }

      g.setColor(new Color(160, 10, 10, 50));
      if (this.maxMemoryMb == 0L) {
         this.maxMemoryMb = Runtime.getRuntime().maxMemory() / 1024L / 1024L;
      }

      for(chunkCount = 0; chunkCount < this.owner.history.size(); ++chunkCount) {
         // Bar height is height times entry divided by maxMemoryMb, truncated. With height 15, a
         // 1024 MB maximum and an entry of 512, the bar rises 7 px from the bottom.
         g.drawLine(chunkCount, this.height, chunkCount, this.height - (int)((float)this.height * (((Long)this.owner.history.get(chunkCount)).floatValue() / (float)this.maxMemoryMb)));
      }

   }
}
