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
		this.setName(node.getName());
		this.setValue(node.getValue());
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
		super(null, node.getName(), null, node.getValue(), null);
		this.owner = owner;
	}
}
