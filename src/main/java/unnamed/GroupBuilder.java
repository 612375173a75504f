/*
 * Sits in a Visitor2 chain: accept records each event by type, then forwards it to the next
 * visitor. Frames and IndexMap records are kept in arrival order, but only the last Footer is
 * kept. build hands all three to ChainBuilder, so it belongs after the events have passed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GroupBuilder implements Visitor2 {
	private List frames = new ArrayList();
	private List records = new ArrayList();
	private Footer footer = null;
	private Visitor2 sink;

	public IndexMap[] getRecords() {
		return (IndexMap[]) records.toArray(new IndexMap[records.size()]);
	}

	public GroupBuilder(Visitor2 next) {
		sink = next;
	}

	public void accept(Event e) {
		collect(e);
		sink.accept(e);
	}

	public OptionGroup build() {
		return ChainBuilder.buildChainWith(getRecords(), getFrames(),
				getFooter());
	}

	public Footer getFooter() {
		return footer;
	}

	public OptionList buildDocument() {
		return OptionList.fromGroup(build());
	}

	public Frame3[] getFrames() {
		return (Frame3[]) frames.toArray(new Frame3[frames.size()]);
	}

	public void collect(Event e) {
		if (e instanceof Frame3) {
			frames.add(e);
		} else if (e instanceof IndexMap) {
			records.add(e);
		} else if (e instanceof Footer) {
			footer = (Footer) e;
		}
	}
}
