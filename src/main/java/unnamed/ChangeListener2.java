package unnamed;

/**
 * Listener for what happens to a binding ({@link Element2}): it was bound or unbound, its values were copied or
 * the copy failed, its source or its target property changed.
 * <p>
 * The listeners take some of these under one of two names; the first name (the one the binding calls) reaches the
 * second, so a listener that takes it under either hears of it: bound as {@link #onDeactivated} or
 * {@link #onFinish}; unbound as {@link #onActivated} or {@link #onCancel}; a failed copy as {@link #onResult} or
 * {@link #onStartWithContext}; a change of the source property as {@link #onRemoveDetail} or
 * {@link #onBeginIfAllowed}; a change of the target property as {@link #onUpdateDetail} or {@link #onEndIfAllowed}.
 * A copy done is {@link #onUpdate}.
 */
public interface ChangeListener2 {

    /** The values of the binding were copied. */
    void onUpdate(Element2 element);

    // ---- bound

    default void onDeactivated(Element2 element) {
        // The first names forward to the second, and the second do nothing by default, so
        // overriding the second hears both.
        onFinish(element);
    }

    default void onFinish(Element2 element) {
    }

    // ---- unbound

    default void onActivated(Element2 element) {
        onCancel(element);
    }

    default void onCancel(Element2 element) {
    }

    // ---- the copy failed

    default void onResult(Element2 element, Result result) {
        // A listener overriding only onStartWithContext still hears the binding's call to
        // onResult.
        onStartWithContext(element, result);
    }

    default void onStartWithContext(Element2 element, Result result) {
    }

    // ---- the source property changed

    default void onRemoveDetail(Element2 element, CellChangeEvent event) {
        onBeginIfAllowed(element, event);
    }

    default void onBeginIfAllowed(Element2 element, CellChangeEvent event) {
    }

    // ---- the target property changed

    default void onUpdateDetail(Element2 element, CellChangeEvent event) {
        onEndIfAllowed(element, event);
    }

    default void onEndIfAllowed(Element2 element, CellChangeEvent event) {
    }
}
