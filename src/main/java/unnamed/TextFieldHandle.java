/*
 * Binds a JTextComponent's text to a BindableBase property. Component and document listeners are
 * wired only while the binding has listeners. onFirstListenerAdded caches the text and attaches
 * one FieldUpdateListener. For the "text" mode it is a document filter when possible and a
 * document listener otherwise; other modes also get a focus listener, and the action-or-focus-lost
 * mode on a JTextField also gets an action listener. onLastListenerRemoved undoes the same steps.
 * Static helpers expose private state to code outside the class.
 */
package unnamed;

import com.drew.lang.Iterables;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

public final class TextFieldHandle extends BindableBase {

    private FieldUpdateListener listener;
    public final TextBindingProvider owner;
    /**
     * Holds the text last set or seen, and is null while no listeners are attached.
     */
    private String cachedText;
    /**
     * Records which of the two ways the listener went onto the document, so removal uses the same
     * way.
     */
    private boolean filterInstalled;
    private JTextComponent component;
    private Document document;
    private boolean suppressed;

    public String getText() { return component.getText(); }

    public void setText(String text) {
        component.setText(text);
        // Moves the caret to the start so the beginning of a long value is what shows.
        component.setCaretPosition(0);
        cachedText = text;
    }

    public void applyText(String text) {
        setText(text);
    }

    public String getValue() { return getText(); }

    public void assignText(String text) { setText(text); }

    /**
     * propertyName is compared with ==, so only an identical String instance, such as another
     * "text" literal, which Java interns, selects document tracking.
     */
    private void installDocumentFilter() {
        if (propertyName != "text")
            return;
        // A document filter is not used on a JFormattedTextField, or on a document that already
        // has a filter, so an existing filter is never replaced.
        boolean canUseFilter = !(component instanceof JFormattedTextField);
        if (canUseFilter && (document instanceof AbstractDocument) && ((AbstractDocument) document).getDocumentFilter() == null) {
            ((AbstractDocument) document).setDocumentFilter(listener);
            filterInstalled = true;
        } else {
            document.addDocumentListener(listener);
            filterInstalled = false;
        }
    }

    /**
     * Must run before onLastListenerRemoved, which assumes listener and document are set.
     */
    @Override
    public void onFirstListenerAdded() {
        cachedText = component.getText();
        listener = new FieldUpdateListener(this, null);
        component.addPropertyChangeListener(Iterables.F(""), listener);
        // Every mode except plain "text" also listens for focus changes.
        if (propertyName != "text")
            component.addFocusListener(listener);
        if (propertyName == "text_ON_ACTION_OR_FOCUS_LOST" && (component instanceof JTextField))
            ((JTextField) component).addActionListener(listener);
        // The document is stored here because the uninstall step has to reach this same document
        // later.
        document = component.getDocument();
        installDocumentFilter();
    }

    public String getCurrentText() {
        return getText();
    }

    private void uninstallDocumentFilter() {
        if (propertyName != "text")
            return;
        if (filterInstalled) {
            AbstractDocument doc = (AbstractDocument) document;
            // The filter is cleared only if it is still this listener, so a filter installed by
            // someone else in the meantime stays.
            if (doc.getDocumentFilter() == listener)
                doc.setDocumentFilter(null);
        } else {
            document.removeDocumentListener(listener);
        }
    }

    /**
     * Undoes onFirstListenerAdded in the same shape. The document is uninstalled before the field
     * is nulled, because uninstalling reads that field.
     */
    @Override
    public void onLastListenerRemoved() {
        cachedText = null;
        component.removePropertyChangeListener(StringTable.lookup(""), listener);
        if (propertyName != "text")
            component.removeFocusListener(listener);
        if (propertyName == "text_ON_ACTION_OR_FOCUS_LOST" && (component instanceof JTextField))
            ((JTextField) component).removeActionListener(listener);
        uninstallDocumentFilter();
        document = null;
        listener = null;
    }

    private TextFieldHandle(TextBindingProvider owner, JTextComponent component, String propertyName) {
        super(propertyName);
        this.owner = owner;
        this.component = component;
    }

    /**
     * Each static setter returns the value it stored. Install and uninstall both read the document
     * field, so a setDocument call between them decides which document gains or loses the
     * listener.
     */
    public static String setCachedText(TextFieldHandle instance, String value) { instance.cachedText = value; return value; }

    public TextFieldHandle(TextBindingProvider owner, JTextComponent component, String propertyName, FilterOwner marker) { this(owner, component, propertyName); }

    public static Document setDocument(TextFieldHandle instance, Document value) { instance.document = value; return value; }

    public static String getCachedText(TextFieldHandle instance) { return instance.cachedText; }

    public static JTextComponent getComponent(TextFieldHandle instance) { return instance.component; }

    public static boolean setSuppressed(TextFieldHandle instance, boolean value) { instance.suppressed = value; return value; }

    public static void installDocument(TextFieldHandle instance) { instance.installDocumentFilter(); }

    public static void uninstallDocument(TextFieldHandle instance) { instance.uninstallDocumentFilter(); }
}
