package unnamed;

/**
 * A cached entry whose users are tracked.
 */
public interface Trackable {
}
