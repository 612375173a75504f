package unnamed;

/**
 * How a {@link ComponentDescriptor} is drawn.
 */
public class ComponentStyle {
}
