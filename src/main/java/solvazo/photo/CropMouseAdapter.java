/*
 * A mouse handler on the preview panel that turns a press and release into a rectangle stored as
 * image fractions. mousePressed records the anchor in panX/panY as a fraction of the drawn image
 * and seeds zoomX/zoomY with it; a double-click first resets every photo's settings. mouseReleased
 * takes the end point into zoomX/zoomY and maps both corners from the displayed orientation into
 * image coordinates. It then stores them in a TimelapseSettings or, for a rectangle that is too
 * small, may clear the active one. Both handlers return early on an empty list, a busy main
 * window, a hidden outline, a null overlay list or a negative current index.
 */
package solvazo.photo;

import com.twelvemonkeys.util.convert.ConversionException;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

import solvazo.SolvaZoMain;
import solvazo.Messages;

import unnamed.DialogStrings;
import unnamed.MessageDialogs;

public class CropMouseAdapter extends MouseAdapter { final PreviewPanel panel;
      public void mouseReleased(MouseEvent e) {
         // The static pressed flag is cleared before any early return, so it never stays set after
         // a release.
         PreviewPanel.pressed = false;
         if(panel.photoList == null || panel.photoList.size() == 0)
            return;
         if(SolvaZoMain.mainWindow.isBusy())
            return;
         if(!panel.showOutline) {
            return;
         }
         if(panel.overlayList == null) {
            return;
         }
         if(panel.currentIndex < 0)
            return;
         Preview t = (Preview) panel.photoList.get(panel.currentIndex);
         // For orientation values above 4, the point is measured against the panel's view size and
         // centre offset; otherwise it uses the static draw size and the left and top offsets.
         if(panel.orientation > 4) {
            panel.zoomX = (e.getX() - panel.centerOffsetX()) / panel.getViewWidth();
            panel.zoomY = (e.getY() - panel.centerOffsetY()) / panel.getViewHeight();
         }
         else {
            // The float cast makes the division fractional: x 150, offset 50 and draw width 400
            // give 0.25.
            panel.zoomX = (float) (e.getX() - PreviewPanel.offsetLeftPx) / PreviewPanel.drawWidth;
            panel.zoomY = (float) (e.getY() - PreviewPanel.offsetTopPx) / PreviewPanel.drawHeight;
         }

         // The end point is clamped to [0,1], so a release outside the image snaps to its nearest
         // edge.
         if(panel.zoomX > 1.0)
            panel.zoomX = 1.0;
         if(panel.zoomY > 1.0)
            panel.zoomY = 1.0;
         if(panel.zoomX < 0.0)
            panel.zoomX = 0.0;
         if(panel.zoomY < 0.0)
            panel.zoomY = 0.0;

         // x1/y1 is the press point and x2/y2 the release point; the branches below map them from
         // the displayed frame into image fractions.
         double x1 = panel.panX;
         double y1 = panel.panY;
         double x2 = panel.zoomX;
         double y2 = panel.zoomY;
         // Orientation 2 mirrors x, so a displayed 0.2 becomes 0.8.
         if(panel.orientation == 2) {
            x1 = 1.0 - x1;
            x2 = 1.0 - x2;
         }

         // Orientation 3 mirrors both axes.
         if(panel.orientation == 3) {
            x1 = 1.0 - x1;
            x2 = 1.0 - x2;
            y1 = 1.0 - y1;
            y2 = 1.0 - y2;
         }
         // Orientation 4 mirrors y only.
         if(panel.orientation == 4) {
            y1 = 1.0 - y1;
            y2 = 1.0 - y2;
         }
         // Values 5 to 8 swap the axes, so displayed y feeds image x, each with its own mirroring.
         // For 6, panX 0.3 and panY 0.1 give x1 0.1 and y1 0.7.
         if(panel.orientation == 5) {
            x1 = panel.panY;
            y1 = panel.panX;
            x2 = panel.zoomY;
            y2 = panel.zoomX;
         }
         if(panel.orientation == 6) {
            x1 = panel.panY;
            x2 = panel.zoomY;
            y1 = 1.0 - panel.panX;
            y2 = 1.0 - panel.zoomX;
         }
         if(panel.orientation == 7) {
            x1 = 1.0 - panel.panY;
            x2 = 1.0 - panel.zoomY;
            y1 = 1.0 - panel.panX;
            y2 = 1.0 - panel.zoomX;
         }
         if(panel.orientation == 8) {
            x1 = 1.0 - panel.panY;
            x2 = 1.0 - panel.zoomY;
            y1 = panel.panX;
            y2 = panel.zoomX;
         }

         if(x1 > 1.0)
            x1 = 1.0;
         if(y1 > 1.0)
            y1 = 1.0;
         if(x1 < 0.0)
            x1 = 0.0;
         if(y1 < 0.0)
            y1 = 0.0;
         if(x2 > 1.0)
            x2 = 1.0;
         if(y2 > 1.0)
            y2 = 1.0;
         if(x2 < 0.0)
            x2 = 0.0;
         if(y2 < 0.0)
            y2 = 0.0;

         // A plain click, with both corners equal, on a photo that has no active rectangle changes
         // nothing.
         if(!t.getSettings().isEnabled() && x2 == x1 && y2 == y1)
            return;

         // A side shorter than 20 drawn pixels counts as a click: 0.04 of a 400-pixel width is 16
         // pixels. Ctrl- or Shift-click on an active rectangle disables it, resets the view and
         // falls through to the update below; any other small drag is dropped after the repaint.
         if(Math.abs(x1 - x2) * PreviewPanel.drawWidth < 20 || Math.abs(y1 - y2) * PreviewPanel.drawHeight < 20) {
            Ha_repaint();
            if((e.isControlDown() || e.isShiftDown()) && t.getSettings().isEnabled()) {
               t.getSettings().setEnabled(false);
               panel.resetView();
            } else
               return;
         } else {
            // The corners are normalised so (x1,y1) is top-left and (x2,y2) bottom-right, whatever
            // the drag direction.
            if (x1 > x2) {
               double swap = x1;
               x1 = x2;
               x2 = swap;
            }
            if (y1 > y2) {
               double swap = y1;
               y1 = y2;
               y2 = swap;
            }

            TimelapseSettings target = t.getSettings();
            // In mode 1, when this photo has no active rectangle, a dialog picks the target.
            // Option 0 writes the shared settings and option 1 this photo's own; any other result,
            // such as closing the dialog, repaints and cancels.
            if (panel.photoList.getSettings().getMode() == 1 && !t.getSettings().isEnabled()) {
               int a = MessageDialogs.showOptionPane(SolvaZoMain.mainWindow, "" + Messages.getString2(ConversionException.F("")) + "",
                     Messages.getString2(DialogStrings.decode("")), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, new String[] {  //$NON-NLS-1$
                           Messages.getString2(ConversionException.F("")), //$NON-NLS-1$
                           Messages.getString2(DialogStrings.decode("")) }, Messages.getString2(ConversionException.F(""))); //$NON-NLS-1$

               if (a == 0) {
                  target = panel.photoList.getSharedSettings();
               } else if (a == 1) {
                  target = t.getSettings();
               } else {
                  panel.repaint();
                  return;
               }
            }

            // The corners are stored as floats in the order left, top, right, bottom, then the
            // rectangle is enabled.
            target.setFirst((float) x1);
            target.setSecond((float) y1);
            target.setThird((float) x2);
            target.setFourth((float) y2);
            target.setEnabled(true);
         }

         // Reached both after storing a rectangle and after a modifier-click disabled one.
         SolvaZoMain.mainWindow.updatePhotos(true, panel.photoList);

      }

      private void Ha_repaint() {
         panel.repaint();
      }

      /**
       * Uses the same guards as mouseReleased, but pressed is set only after they pass, so a
       * rejected press leaves the flag unchanged.
       */
      public void mousePressed(MouseEvent e) {
         if(panel.photoList == null || panel.photoList.size() == 0)
            return;
         if(SolvaZoMain.mainWindow.isBusy())
            return;
         if(!panel.showOutline) {
            return;
         }
         if(panel.overlayList == null) {
            return;
         }
         if(panel.currentIndex < 0)
            return;

         PreviewPanel.pressed = true;
         // Selects the first table row when none is selected.
         if(SolvaZoMain.mainWindow.getPhotoTable().getSelectedRowCount() <= 0)
            SolvaZoMain.mainWindow.getPhotoTable().getSelectionModel().setSelectionInterval(0, 0);
         // A double-click resets every photo's settings and pushes the update, then goes on to
         // record the press point like a single click.
         if(e.getClickCount() == 2) {
            for (int i = 0; i < panel.photoList.size(); i++) {
               Preview t = (Preview) panel.photoList.get(i);
               t.getSettings().reset();
               panel.repaint();
            }
            SolvaZoMain.mainWindow.updatePhotos(true, panel.photoList);
         }

         if(panel.orientation > 4) {
            panel.panX = (e.getX() - panel.centerOffsetX()) / panel.getViewWidth();
            panel.panY = (e.getY() - panel.centerOffsetY()) / panel.getViewHeight();
         }
         else {
            panel.panX = (float) (e.getX() - PreviewPanel.offsetLeftPx) / PreviewPanel.drawWidth;
            panel.panY = (float) (e.getY() - PreviewPanel.offsetTopPx) / PreviewPanel.drawHeight;
         }

         if(panel.panX > 1.0)
            panel.panX = 1.0;
         if(panel.panY > 1.0)
            panel.panY = 1.0;
         if(panel.panX < 0.0)
            panel.panX = 0.0;
         if(panel.panY < 0.0)
            panel.panY = 0.0;

         // Seeding the end point with the anchor makes the drag listener's first XOR erase draw a
         // degenerate rectangle at the anchor rather than a stale one.
         panel.zoomX = panel.panX;
         panel.zoomY = panel.panY;
      }

      public CropMouseAdapter(PreviewPanel previewPanel) {
         panel = previewPanel;
      }
   }
