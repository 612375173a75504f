/*
 * Reacts only to activated links: the link URL is turned into a URI and handed to the desktop,
 * with its scheme choosing the target application. Conversion or launch failures are printed and
 * dropped.
 */
package solvazo;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import unnamed.SchemeKeyA;
import unnamed.SchemeKeyB;

// opens activated hyperlinks in the browser or the mail client
class HyperlinkOpener implements HyperlinkListener {
   final HtmlPanelTask owner;

   HyperlinkOpener(final HtmlPanelTask anOwner) {
      owner = anOwner;
   }

   @Override
   public void hyperlinkUpdate(final HyperlinkEvent e) {
      if (e.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
         try {
            final URI uri = e.getURL().toURI();
            // Any scheme other than the two decoded keys goes to the mail client; only those two
            // open in the browser.
            if (!uri.getScheme().equals(SchemeKeyA.decode("")) && !uri.getScheme().equals(SchemeKeyB.decode(""))) //$NON-NLS-1$ //$NON-NLS-2$
               Desktop.getDesktop().mail(uri);
            else
               Desktop.getDesktop().browse(uri);
         } catch (final URISyntaxException ex) {
            ex.printStackTrace();
         } catch (final IOException ex) {
            ex.printStackTrace();
         }
      }
   }
}
