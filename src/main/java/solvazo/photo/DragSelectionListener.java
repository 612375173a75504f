/*
 * Draws a rubber-band rectangle while the mouse is dragged over the preview panel. Each event
 * redraws the previous outline in XOR mode to erase it, moves the end point zoomX/zoomY to the
 * cursor as a fraction of the drawn image, and draws the new outline. This works because drawing
 * the same shape twice in XOR restores the pixels. The anchor panX/panY normally comes from the
 * press handler. Coordinates use the same orientation-dependent spaces as the press and release
 * handlers.
 */
package solvazo.photo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import solvazo.SolvaZoMain;
import solvazo.UiScale;

public class DragSelectionListener extends MouseMotionAdapter { final PreviewPanel panel;
      public DragSelectionListener(PreviewPanel inst) {
         super();
         this.panel = inst;
      }
      public void mouseDragged(MouseEvent me) {
         double width;
         double height;
         if (panel.photoList == null || panel.photoList.size() == 0)
            return;
         if (!panel.showOutline)
            return;
         if (SolvaZoMain.mainWindow.isBusy())
            return;
         // Selects the first table row when the photo table has no selection.
         if(SolvaZoMain.mainWindow.getPhotoTable().getSelectedRowCount() <= 0)
            SolvaZoMain.mainWindow.getPhotoTable().getSelectionModel().setSelectionInterval(0, 0);
       
         // Only when panX and zoomX are exactly 0 and panY and zoomY exactly 1 is the anchor taken
         // from the drag position; any other state keeps the press anchor.
         if (panel.panX == 0 && panel.zoomX == 0 && panel.panY == 1 && panel.zoomY == 1) {
            // nur bei neuem sample raum ziehen
            if(panel.orientation > 4 ) {
               panel.panX = (me.getX() - panel.centerOffsetX()) / panel.getViewWidth();
               panel.panY = (me.getY() - panel.centerOffsetY()) / panel.getViewHeight();
            }
            else {
               panel.panX = (float) (me.getX() - PreviewPanel.offsetLeftPx) / PreviewPanel.drawWidth;
               panel.panY = (float) (me.getY() - PreviewPanel.offsetTopPx) / PreviewPanel.drawHeight;
            }
           
         }

         if (panel.panX > 1.0)
            panel.panX = 1.0;
         if (panel.panY > 1.0)
            panel.panY = 1.0;
         if (panel.panX < 0.0)
            panel.panX = 0.0;
         if (panel.panY < 0.0)
            panel.panY = 0.0;
         // This paints straight onto the panel's Graphics outside paint(), so the outline lasts
         // only until the next repaint.
         Graphics2D g2 = (Graphics2D) panel.getGraphics();
         // With XOR against light grey, drawing the same rectangle twice cancels out; the first
         // drawRect below relies on this to erase the old outline.
         g2.setXORMode(Color.LIGHT_GRAY);
         Stroke oldStroke = g2.getStroke();
         // A dashed, square-capped stroke whose width comes from UiScale.interpolateScale(2, 0.5);
         // dashes are 3 on and 6 off, with a miter limit and dash phase of 2, all scaled.
         Stroke stroke = new BasicStroke(UiScale.getInstance().interpolateScale(2.0f, 0.5f), BasicStroke.CAP_SQUARE,
               BasicStroke.JOIN_MITER, UiScale.getInstance().scaleFloat(2.0f), new float[] { UiScale.getInstance().scaleFloat(3.0f), UiScale.getInstance().scaleFloat(6.0f) }, UiScale.getInstance().scaleFloat(2.0f));

         // set new stroke
         g2.setStroke(stroke);
         // This first pass uses the end point left by the previous event, so it redraws the old
         // outline and so erases it.
         width = (panel.zoomX - panel.panX);
         height = (panel.zoomY - panel.panY);

         int x1;
         int y1;
         int w;
         int h;
         // Fractions are turned back into pixels in the space they were measured in: view size
         // plus centre offset above orientation 4, otherwise draw size plus the left and top
         // offsets.
         if(panel.orientation > 4) {
            x1 = (int) (panel.panX * panel.getViewWidth());
            y1 = (int) (panel.panY * panel.getViewHeight());
            w = (int) (width * panel.getViewWidth());
            h = (int) (height * panel.getViewHeight());
         }
         else {
            x1 = (int) (panel.panX * PreviewPanel.drawWidth);
            y1 = (int) (panel.panY * PreviewPanel.drawHeight);
            w = (int) (width * PreviewPanel.drawWidth);
            h = (int) (height * PreviewPanel.drawHeight);
         }

         try {
            // drawRect draws nothing for a negative size, so a leftward or upward drag moves the
            // origin to the opposite corner: x1 200 with w -50 becomes x1 150 with w 50.
            if(w < 0) {
               x1 += w;
               w = -w;
            }
            if(h < 0) {
               y1 += h;
               h = -h;
            }
            
            if(panel.orientation > 4)
               g2.drawRect(x1 + (int) panel.centerOffsetX(), y1 + (int) panel.centerOffsetY(), w, h);               
            else
               g2.drawRect(x1 + PreviewPanel.offsetLeftPx, y1 + PreviewPanel.offsetTopPx, w, h);
         } catch (Throwable t) {
         }
         
         // The end point now follows the cursor and is clamped to [0,1] like the anchor.
         if(panel.orientation > 4) {
            panel.zoomX = (me.getX() - panel.centerOffsetX()) / panel.getViewWidth();
            panel.zoomY = (me.getY() - panel.centerOffsetY()) / panel.getViewHeight();
         }
         else {
            panel.zoomX = (float) (me.getX() - PreviewPanel.offsetLeftPx) / PreviewPanel.drawWidth;
            panel.zoomY = (float) (me.getY() - PreviewPanel.offsetTopPx) / PreviewPanel.drawHeight;
         }

         if (panel.zoomX > 1.0)
            panel.zoomX = 1.0;
         if (panel.zoomY > 1.0)
            panel.zoomY = 1.0;
         if (panel.zoomX < 0.0)
            panel.zoomX = 0.0;
         if (panel.zoomY < 0.0)
            panel.zoomY = 0.0;

         // This second pass draws the new outline, which the next drag event erases.
         width = (panel.zoomX - panel.panX);
         height = (panel.zoomY - panel.panY);
         
         if(panel.orientation > 4 ) {
            x1 = (int) (panel.panX * panel.getViewWidth());
            y1 = (int) (panel.panY * panel.getViewHeight());
            w = (int) (width * panel.getViewWidth());
            h = (int) (height * panel.getViewHeight());
         }
         else {
            x1 = (int) (panel.panX * PreviewPanel.drawWidth);
            y1 = (int) (panel.panY * PreviewPanel.drawHeight);
            w = (int) (width * PreviewPanel.drawWidth);
            h = (int) (height * PreviewPanel.drawHeight);
         }

         try {
            if(w < 0) {
               x1 += w;
               w = -w;
            }
            if(h < 0) {
               y1 += h;
               h = -h;
            }
            
            if(panel.orientation > 4)
               g2.drawRect(x1 + (int) panel.centerOffsetX(), y1 + (int) panel.centerOffsetY(), w, h);               
            else
               g2.drawRect(x1 + PreviewPanel.offsetLeftPx, y1 + PreviewPanel.offsetTopPx, w, h);
         } catch (Throwable t) {
         }
         // switch to old stroke
         g2.setStroke(oldStroke);

      }
      
   }
