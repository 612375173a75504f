package unnamed;

/**
 * A sampling profile: its code, its label and the sampling factors of its components.
 */
public abstract class ProfileDescriptor {

    public abstract short getCode();

    public abstract String getLabel();

    /**
     * One sampling factor per component of the profile.
     */
    public abstract short[] getFactors();
}
