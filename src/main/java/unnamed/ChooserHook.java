package unnamed;

/**
 * Marks the chooser UIs that a {@link ToolbarHost} accepts.
 */
public interface ChooserHook {
}
