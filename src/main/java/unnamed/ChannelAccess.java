package unnamed;

/**
 * The access token that the constructors of {@link ReadWriteChannel} and {@link ChannelFactory} take; callers
 * pass null, and it carries nothing.
 */
public final class ChannelAccess {

    /**
     * No instance can be made, so null is the only value callers can pass.
     */
    private ChannelAccess() {
    }
}
