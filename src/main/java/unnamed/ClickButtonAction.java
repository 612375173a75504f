/*
 * Clicks the first JButton whose text equals buttonText inside the dialog that holds the event
 * source, searching the component tree depth first; if no button matches, it prints a message and
 * clicks nothing.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;

/**
 * Action that clicks a button of the enclosing dialog, found by its text.
 */
public class ClickButtonAction extends AbstractAction {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // The event source must be a JComponent whose top-level ancestor is a JDialog, or these
        // casts throw ClassCastException.
        JComponent component = (JComponent) actionEvent.getSource();
        JDialog dialog = (JDialog) component.getTopLevelAncestor();

        JButton targetButton = (JButton) findButtonByText(dialog, buttonText);
        if (targetButton != null) {
            targetButton.doClick();
        } else {
            System.out.println("Button not accessible ("+buttonText+").");
        }
    }

    private JComponent findButtonByText(Container parent, String buttonText) {
        JComponent result = null;

        for (Component component : parent.getComponents()) {
            if (component instanceof JButton) {
                String  componentText = ((JButton) component).getText();
                // The match is exact and case sensitive, and the first match in component order
                // wins, so of two buttons with the same text the earlier one is clicked.
                if (componentText.equals(buttonText))
                    return (JComponent) component;
            } else if (component instanceof Container) {
                // Only containers that are not buttons are searched further, so components nested
                // inside a JButton are never examined.
                result = findButtonByText( (Container) component, buttonText);
                if (result != null)
                    return result;
            }
        }
        return result;
    }

    /**
     * Text of the button to click.
     */
    public String buttonText;

    public ClickButtonAction(String buttonText) {
        super();
        this.buttonText = buttonText;
    }
}
