/*
 * On construction, builds a header from the text settings and offset, clears a flag on every
 * message segment and inserts a binary record after the last one. filterAttributes removes entries
 * of a fixed set of kinds, then appends three tagged records, one of which depends on whether the
 * settings are enabled.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/** Collection filter applying complex stateful tag filters. */
public final class TagFilter2 extends RgbConverter {

	private Header header;

	@Override
	public int filterAttributes(StyledNode original, BorderStyle shell) {
		super.filterAttributes(original, shell);
		List entries = shell.getEntries();
		for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
			SortableItem sortableItem = (SortableItem) iterator.next();
			// Kind 959 is added again below, so an earlier 959 entry is replaced rather than
			// duplicated.
			switch (sortableItem.getKind()) {
			case 129:
			case 130:
			case 131:
			case 132:
			case 387:
			case 448:
			case 959:
				iterator.remove();
			}
		}

		// The original node must be a TextSettings, or this cast fails.
		TextSettings imageSource = (TextSettings) original;

		shell.add(new TaggedRecord2(
				(short) 959,
				imageSource.isEnabled() ? 655360
						: 655362));
		shell.add(new TaggedRecord2((short) 575,
				196611));
		shell.add(new TaggedRecord2((short) 513,
				0));

		shell.finish();

		return shell.getEntries().size();
	}

	public TagFilter2(TextSettings builder, int offset) {
		super(builder, offset);
		this.header = createHeader(builder, offset);
		SegmentContainer segmentContainer = getContainer();
		List segments = segmentContainer.getSegments();
		// With no message segment, index stays 0 and the binary record goes in at position 1.
		int index = 0;
		for (int i = 0; i < segments.size(); i++) {
			Object segment = segments.get(i);
			if (segment instanceof MessageRecord) {
				MessageRecord app = (MessageRecord) segment;
				app.setFlag8192(false);
				index = i;
			}
		}
		BinaryRecord binaryRecord = new BinaryRecord();
		segmentContainer.insertSegment(index + 1, binaryRecord);
	}

	public Header getHeader() {

		return header;
	}

	private Header createHeader(TextSettings builder,
			int imageOffset) {
		Header header = new Header();
		header.setWidth(builder.getSize());
		header.setHeight(builder.getCount2());
		header
				.setKind((short) (builder.isEnabled() ? 2
						: 0));
		header.setIndex(imageOffset);
		header.setName(builder.getText() == null ? "" : builder
				.getText());
		return header;
	}
}
