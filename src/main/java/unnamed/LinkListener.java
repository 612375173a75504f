/*
 * A HyperlinkListener that opens the target of a clicked link with the desktop's default browser.
 */
package unnamed;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URISyntaxException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Opens activated hyperlinks of a message in the browser.
 */
public class LinkListener implements HyperlinkListener {

    @Override
    public void hyperlinkUpdate(HyperlinkEvent e) {
        // Only ACTIVATED events open the link; entering or leaving a link does nothing.
        if (e.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
            try {
                // A URL that fails as a URI, or a browser that fails to start, only prints a stack
                // trace.
                Desktop.getDesktop().browse(e.getURL().toURI());
            } catch (URISyntaxException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
