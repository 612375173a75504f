package unnamed;

/**
 * Holds the control state that a {@link ModeController} works on.
 */
public interface ControlStateOwner {

    /**
     * The state a mode controller reads and changes through this owner.
     */
    ControlState getControlState();
}
