package unnamed;

/**
 * What a {@link Wrapper} is and hands on to; not the mesh point class {@link Node2}. The code calls no member
 * through this type.
 */
public interface WrappedNode {
}
