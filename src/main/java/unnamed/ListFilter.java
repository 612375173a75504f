/*
 * Filters and rearranges lists of StreamWritable items in which Flag items are judged by
 * predicates or by isSet, writes such lists to a stream, and parses a data source into them.
 * Filtering and insertion build new lists and leave the input list unmodified. Parsing hands a
 * SegmentCollector, which fills an item list and a path list, to a JpegSegmentReader2 and wraps
 * both lists in a ParseResult.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ListFilter extends Decoder implements Scannable
{
    public ListFilter()
    {
        setIndex(DEFAULT_SIZE);
    }

    public List filterMajor(List list)
    {
        return filter(list, majorFilter);
    }

    public List filterDefault(List list)
    {
        return filter(list, defaultFilter);
    }

    public List filterInvertedMajor(List list)
    {
        // Keeps only Flag items that majorFilter accepts, dropping every non-Flag item.
        return filterByFlag(list, majorFilter, true);
    }

    public List filterMinor(List list)
    {
        return filter(list, minorFilter);
    }

    public List filter(List list, Acceptor predicate)
    {
        return filterByFlag(list, predicate, false);
    }

    // Drops flagged items the predicate accepts; inverted, keeps only those.
    public List filterByFlag(List list, Acceptor predicate, boolean inverted)
    {
        ArrayList<StreamWritable> result = new ArrayList<>();
        for(int i = 0; i < list.size(); i++) {
            StreamWritable item = (StreamWritable)list.get(i);
            if(item instanceof Flag) {
                Flag segmentFlag = (Flag)item;
                // XOR with !inverted keeps an accepted Flag only when inverted; e.g. for [X, F
                // accepted, G rejected] with X not a Flag, normal mode gives [X, G] and inverted
                // gives [F].
                if(predicate.test(segmentFlag) ^ !inverted)
                    result.add(item);
            } else
            if(!inverted)
                result.add(item);
        }

        return result;
    }

    public List insertAfterMarker(List list, List inserted)
        throws BuildException2
    {
        // i ends as the index of the last set Flag, since later matches overwrite it; e.g. set
        // Flags at 0 and 2 place the insertion at index 3.
        int i = -1;
        for(int j = 0; j < list.size(); j++) {
            StreamWritable item = (StreamWritable)list.get(j);
            if(item instanceof Flag) {
                Flag segmentFlag = (Flag)item;
                if(segmentFlag.isSet())
                    i = j;
            }
        }

        List<StreamWritable> result = new ArrayList<>(list);
        if(i == -1) {
            // With no set Flag the items go after the first element, which requires a non-empty
            // list.
            if(list.size() < 1)
                throw new BuildException2(DecompositionLevels.unscramble(""));
            result.addAll(1, inserted);
        } else {
            result.addAll(i + 1, inserted);
        }
        return result;
    }

    public List insertBeforeMarker(List list, List inserted)
        throws BuildException2
    {
        int i = -1;
        for(int j = 0; j < list.size(); j++) {
            StreamWritable item = (StreamWritable)list.get(j);
            if(item instanceof Flag) {
                Flag segmentFlag = (Flag)item;
                if(segmentFlag.isSet())
                    if(i == -1)
                        i = j;
            }
        }

        List<StreamWritable> result = new ArrayList<>(list);
        if(i == -1) {
            throw new BuildException2(LiteralsA.unscramble(""));
        } else {
            result.addAll(i, inserted);
            return result;
        }
    }

    public void writeItems(OutputStream out, List items)
        throws BuildException2, IOException
    {
        try {
            out.write(startMarker);
            for(int i = 0; i < items.size(); i++) {
                StreamWritable item = (StreamWritable)items.get(i);
                item.writeTo(out);
            }

            out.close();
            // Nulling out after a successful close keeps the finally block from closing it a
            // second time.
            out = null;
        } finally {
            try {
                // On failure the stream is still closed, and any close error is swallowed so the
                // original exception propagates.
                if(out != null)
                    out.close();
            }
            catch(Exception ignore) { }
        }
    }

    public ParseResult parse(DataSource2 dataSource)
        throws LookupException, IOException
    {
        ArrayList itemsList = new ArrayList<>();
        List streamPathsList = new ArrayList<>();
        SegmentVisitor itemSink = new SegmentCollector(this, itemsList, streamPathsList);
        JpegSegmentReader2 reader2 = new JpegSegmentReader2();
        reader2.readSegments(dataSource, itemSink);
        return new ParseResult(itemsList, streamPathsList);
    }

    public static byte[] encodeBytes(int i, int j)
    {
        // Both encode helpers pass their arguments unchanged to encode and return identical
        // results.
        return encode(i, j);
    }

    public static byte[] encodeBytesAlt(int i, int j)
    {
        return encode(i, j);
    }

    private static final Acceptor minorFilter = new ValidityCheck();
    private static final Acceptor defaultFilter = new DefaultFilter();
    private static final Acceptor majorFilter = new FlagPredicate();
    private static final int DEFAULT_SIZE = 77;
}
