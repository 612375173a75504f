/*
 * A WrappedNode that also returns another WrappedNode from getDelegate.
 */
package unnamed;

public interface Wrapper extends WrappedNode {
	public WrappedNode getDelegate();
}
