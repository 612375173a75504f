/*
 * Visitor that forwards events downstream while creating the events missing between them. It
 * remembers the last open range as a start index and an end offset, with -1 meaning nothing is
 * open. When a header, segment or section list arrives, it first emits SegmentEndEvent for skipped
 * starts and SegmentMidEvent for skipped offsets. Counter events fill IndexEvent gaps tracked by
 * maxIndex.
 */
package unnamed;

public final class RangeTracker implements Visitor2 {

    private Visitor2 downstream;
    private int openEnd;
    private int openStart;
    private int maxIndex;

    private void reset() {
        this.maxIndex = -1;
        this.openStart = -1;
        this.openEnd = -1;
    }

    public RangeTracker(Visitor2 downstream) {
        reset();
        this.downstream = downstream;
    }

    public void accept(Event event) {
        int headerStart;
        int headerEnd;
        Segment3[] sections = null;
        if (event instanceof Segment3) {
            Segment3 segment = (Segment3) event;
            headerStart = segment.getStart();
            headerEnd = segment.getEnd();
        } else {
            headerStart = -1;
            headerEnd = -1;
            switch (event.getType()) {
                case 2057:
                    BlockRecord record = (BlockRecord) event;
                    if (record.getBlockType() == 5
                            || record.getBlockType() == 16) {
                        reset();
                    }
                    break;
                case 189:
                    TableEntry entry = (TableEntry) event;
                    sections = RecordFactory.toRecords(entry);
                    break;
                case 190:
                    SectionGroup group = (SectionGroup) event;
                    sections = RecordFactory.toSections(group);
                    break;
                case 520:
                    Counter counter = (Counter) event;
                    // Emits IndexEvent for each index above maxIndex and below the limit, then
                    // stores the limit itself: from -1, a limit of 3 emits 0, 1 and 2, and a later
                    // limit of 5 emits only 4.
                    if (maxIndex + 1 < counter.getLimit()) {
                        for (int idx = maxIndex + 1; idx < counter.getLimit(); idx++) {
                            IndexEvent indexEvent = new IndexEvent(idx);
                            downstream.accept(indexEvent);
                        }
                    }
                    this.maxIndex = counter.getLimit();
                    break;
                case 28:
                    Header header = (Header) event;
                    headerStart = header.getStart();
                    headerEnd = header.getEnd();
                    break;
                case 1212:
                    // Forwarded directly, leaving the open range untouched.
                    downstream.accept(event);
                    return;
                default:
                    break;
            }
        }

        if (sections != null && sections.length > 0) {
            headerStart = sections[0].getStart();
            headerEnd = sections[0].getEnd();
        }
        
        if (headerStart != openStart && openStart > -1)
        {
            // Closes every start from the open one up to the new one: with openStart 2, openEnd 4
            // and headerStart 5 this emits End(2, 4), End(3, -1) and End(4, -1). A new start below
            // the open one emits nothing here.
            for (int idx = openStart; idx < headerStart; idx++) {
                int offset = idx==openStart ? openEnd : -1;
                downstream.accept(new SegmentEndEvent(idx, offset));
            }
        }

        // An event carrying no header closes the open range.
        if (openStart != -1 && openEnd != -1 && headerStart == -1) {
            downstream.accept(new SegmentEndEvent(openStart, openEnd));
            this.openStart = -1;
            this.openEnd = -1;
        }

        if (headerStart != openStart) {
            this.openEnd = -1;
        }

        // Fills the offsets after the last seen one up to headerEnd - 1: with headerStart 5,
        // openEnd 2 and headerEnd 6 this emits Mid(5, 3), Mid(5, 4) and Mid(5, 5).
        if (openEnd != headerEnd - 1) {
            for (int offset = openEnd + 1; offset < headerEnd; offset++) {
                downstream.accept(new SegmentMidEvent(headerStart, offset));
            }
        }

        // Gaps are filled against the first section, but the range left open ends at the last
        // section's end.
        if (sections != null && sections.length > 0) {
            headerEnd = sections[sections.length - 1].getEnd();
        }

        if (headerEnd != -1) {
            this.openEnd = headerEnd;
            this.openStart = headerStart;
        }

        if (sections != null && sections.length > 0) {
            for (Segment3 section : sections) {
                downstream.accept((Event) (Segment2) section);
            }
        } else {
            downstream.accept(event);
        }
    }
}
