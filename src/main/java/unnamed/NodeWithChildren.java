/*
 * A VectorFunction that exposes a tree root and children by index.
 */
package unnamed;

public interface NodeWithChildren extends VectorFunction {
	
			public TreeNode getRoot();
			
			public VectorFunction getChild(int index);
			
			
}
