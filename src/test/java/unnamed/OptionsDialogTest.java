/*
 * The test clicks the second item of the fourth menu bar menu through invokeLater. It then polls
 * every window for up to 10 s for a showing OptionsDialog owned by the frame. It checks that the
 * dialog is modal and clicks the button whose listener is an ActionRelay. The dialog must then be
 * neither showing nor displayable. The finally block disposes the dialog, if one was found, and
 * the frame.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import solvazo.FolderLoading;
import solvazo.MainFrame;

/**
 * Behind the licence gate: the options menu's entry beside the options command shows the options
 * dialog on the window, and its OK button closes it.
 */
public class OptionsDialogTest {

    @Test
    public void optionsEntryShowsTheDialogAndOkClosesIt() throws Exception {
        final MainFrame frame = FolderLoading.newWindow();
        OptionsDialog dialog = null;
        try {
            // the dialog is modal: the click returns once it is closed
            SwingUtilities.invokeLater(() -> frame.getJMenuBar().getMenu(3).getItem(1).doClick());
            long end = System.currentTimeMillis() + 10000;
            while (dialog == null && System.currentTimeMillis() < end) {
                for (Window w : Window.getWindows()) {
                    // The owner check skips options dialogs that belong to other windows.
                    if (w instanceof OptionsDialog && w.isShowing() && w.getOwner() == frame) {
                        dialog = (OptionsDialog) w;
                    }
                }
                Thread.sleep(100);
            }
            assertNotNull("the options dialog is shown on the window", dialog);
            assertTrue(dialog.isModal());
            final OptionsDialog shown = dialog;
            SwingUtilities.invokeAndWait(() -> okButton(shown.getContentPane()).doClick());
            // Lets events posted by the click run before the dialog's state is read.
            SwingUtilities.invokeAndWait(() -> { });
            assertFalse("OK closes the dialog", dialog.isShowing());
            // Not displayable means the dialog was disposed, not only hidden.
            assertFalse("and lets it go", dialog.isDisplayable());
        } finally {
            // Copied into a final local so the lambda can capture it.
            final OptionsDialog shown = dialog;
            SwingUtilities.invokeAndWait(() -> {
                if (shown != null) {
                    shown.dispose();
                }
                frame.dispose();
            });
        }
    }

    /** The button whose listener is the dialog's OK action. */
    private static AbstractButton okButton(Container container) {
        // Searches the component tree depth first, buttons included, and returns the first button
        // with an ActionRelay listener, or null.
        for (Component c : container.getComponents()) {
            if (c instanceof AbstractButton) {
                for (Object listener : ((AbstractButton) c).getActionListeners()) {
                    if (listener instanceof ActionRelay) {
                        return (AbstractButton) c;
                    }
                }
            }
            if (c instanceof Container) {
                AbstractButton found = okButton((Container) c);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
