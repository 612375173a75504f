/*
 * Reads a block from an ObjectReader in a fixed order: a BlockRecord header, child items up to an
 * EmptyMarker, then that marker. write sends the same shape to a Visitor. Items with a group code
 * are folded into one GroupTag: the first one creates it and is kept as a child, and later ones
 * are read as TagData and appended to it.
 */
package unnamed;

import com.twelvemonkeys.image.AbstractImageSource;

import java.util.ArrayList;
import java.util.List;

public final class ContainerBlock extends Visitable {
    private final BlockRecord header;
    private final List<Element2> children;
    private GroupTag groupTag;

    public ContainerBlock(final ObjectReader reader) {
        header = (BlockRecord) reader.readItem();

        final List kids = new ArrayList();
        while (reader.peekClass() != EmptyMarker.class) {
            final int tag = reader.peekCode();
            if (GroupTag.isGroupCode(tag)) {
                if (groupTag != null) {
                    // A group code seen after the GroupTag exists must be 2204, or reading stops
                    // with IllegalStateException.
                    if (reader.peekCode() != 2204) throw new IllegalStateException(StreamPumper.unscramble(""));
                    final TagData data = (TagData) reader.readItem();
                    groupTag.append(data);
                }
                else {
                    groupTag = new GroupTag(reader);//save a reference so we can append the next record
                    kids.add(groupTag);
                }
            }
            else {
                kids.add(reader.readItem());
            }
        }

        children = kids;

        // The closing item must be an EmptyMarker; anything else throws.
        final Event last = reader.readItem();
        if (!(last instanceof EmptyMarker)) {
            throw new IllegalStateException(AbstractImageSource.F(""));
        }
    }

    @Override
    public void write(final Visitor dispatcher) {
        // An empty block writes nothing, not even its header or closing marker.
        if (children.isEmpty()) {
            return;
        }

        dispatcher.visit(header);
        for (int i = 0; i < children.size(); i++) {
            final Element2 entry = (Element2) children.get(i);
            // Nested Visitable children write themselves; other children go to the dispatcher as
            // events.
            if (entry instanceof Visitable) {
                ((Visitable) entry).write(dispatcher);
            }
            else {
                dispatcher.visit((Event) entry);
            }
        }
        dispatcher.visit(EmptyMarker.INSTANCE);
    }
}
