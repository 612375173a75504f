/*
 * A Runnable that installs a Swing look and feel. It scans the installed list for the entry whose
 * name equals a looked-up string and sets that entry's class. If anything throws, it falls back to
 * the system look and feel, and it logs a fatal error only when that fallback also fails.
 */
package solvazo;

import javax.swing.UIManager;

import unnamed.StringTable2;

class LookAndFeelSetter implements Runnable { final SolvaZoMain main;

      public void run() {
         try {
            UIManager.LookAndFeelInfo lafList[] = UIManager
                  .getInstalledLookAndFeels();

            // The first matching name wins. If no name matches and nothing throws, the current
            // look and feel stays as it is.
            for (UIManager.LookAndFeelInfo element : lafList) {
               if(StringTable2.decode((Object) "").equals(element.getName())) {
                  UIManager.setLookAndFeel(element.getClassName());
                  return;
               }
            }

         } catch (Exception ex) {
            try {
               UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            } catch (Exception ex2) {
               SolvaZoMain.logger.fatal(FileEntry.decode((Object) ""), ex);
            }
         }
      }

      LookAndFeelSetter(SolvaZoMain solvaZoMain) { main = solvaZoMain;}
   }
