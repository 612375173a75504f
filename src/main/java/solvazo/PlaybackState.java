package solvazo;

/**
 * A state of the main window that an options panel switches.
 */
public interface PlaybackState {

	public void clear();

	public void applyState(boolean enabled, boolean refresh);
}
