/*
 * Element2 whose restoreState copies the accessors, type and flags from a BaseNode and stores the
 * given data; the node's extra value is copied only when the node is active, and otherwise clear
 * is called. Its start and reset hooks do nothing.
 */
package unnamed;

public final class TileReaderState extends Element2 {

	public final TableModelBase owner;

	@Override
	public final void onStart() {
	}

	@Override
	public final void onReset() {
	}

	public void restoreState(BaseNode node, Object data) {
		this.setSourceAccessor(node.getSourceAccessor());
		this.setTargetAccessor(node.getTargetAccessor());
		this.setData(data);
		this.setType(node.getType());
		this.setFlags(node.getFlags());
		if (node.isActive()) {
			this.setExtra(node.getExtra());
		} else {
			this.clear();
		}
	}

	public TileReaderState(TableModelBase owner, BaseNode node) {
		super(null, node.getSourceAccessor(), null, node.getTargetAccessor(), null);
		this.owner = owner;
	}
}
