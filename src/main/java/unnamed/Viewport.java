package unnamed;

/**
 * The evaluation cache, with the listener told of cleared entries.
 */
public class Viewport {

    /**
     * Null until a listener is assigned directly. There is no setter.
     */
    public Update listener;
}
