package unnamed;

/**
 * The anchor of a shape that lies inside another shape ({@link StyledNode#getParent()} is set).
 */
public abstract class ChildStyle extends TextUtil {
}
