package unnamed;

import javax.swing.JSpinner;

/**
 * The bound "value" of a spinner, made by {@link SpinnerValueAccessor}: while it has listeners, a
 * {@link SyncListener} on the spinner (and on its model being replaced) reports each change of the value.
 */
public final class SpinnerValueHandler extends ModelComponent {

    private final JSpinner spinner;

    private SyncListener listener;

    /**
     * The spinner stays fixed for the handler's life; the listener exists only while someone
     * listens.
     */
    public SpinnerValueHandler(JSpinner spinner, SyncListenerAccess access) {
        super("value");
        this.spinner = spinner;
    }

    @Override
    public Object currentModel() {
        return spinner.getValue();
    }

    @Override
    public void onFirstListenerAdded() {
        // The current value is set before listening starts, so the first change is reported
        // against it.
        setModelOf(this, spinner.getValue());
        listener = new SyncListener(this, null);
        spinner.addChangeListener(listener);
        spinner.addPropertyChangeListener("model", listener);
    }

    @Override
    public void onLastListenerRemoved() {
        // The same listener object is removed from both registrations; it is null again until the
        // next first listener.
        spinner.removeChangeListener(listener);
        spinner.removePropertyChangeListener("model", listener);
        listener = null;
    }
}
