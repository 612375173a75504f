/*
 * Abstract ChangeListener2 with empty default handlers; the two IfAllowed methods forward to the
 * deprecated begin and end hooks only when the event allows it.
 */
package unnamed;

@SuppressWarnings("deprecation")
public abstract class ListenerAdapter implements ChangeListener2 {
	
	public void onStartWithContext(Element2 element, Result result){};

	public void onUpdate(Element2 element) {
	}

	@Deprecated
	public void onBegin(Element2 element) {}

	@Deprecated
	public void onEnd(Element2 element) {
	}
	/**
	 * A disallowed event is dropped silently and never reaches onBegin.
	 */
	public void onBeginIfAllowed(Element2 el, CellChangeEvent event) {if (event.isAllowed()) {onBegin(el);}}
	public void onFinish(Element2 el) {}
	public void onEndIfAllowed(Element2 el, CellChangeEvent event) {if (event.isAllowed()) {onEnd(el);}}
	public void onCancel(Element2 el) {}
}
