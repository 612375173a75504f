/*
 * Pulls events from a LabelResolver over an input stream and hands each one to the context until
 * the context returns a non-zero type id or no record remains. The parse overloads return that id
 * and let LiteralsA propagate; the process overloads discard it and return quietly on LiteralsA.
 * The provider and wrapper overloads open or unwrap a stream and then run the same loop.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class SegmentReader
{
	public void process(Context context, InputStream segmentValueStream)
    {
        try
        {
            parseStream(context, segmentValueStream);
        }
        catch (LiteralsA ex)
        {
            return;
        }
    }

    private short parseStream(Context context, InputStream segmentValueStream) throws LiteralsA
    {
        short typeId = 0;
        LabelResolver str = new LabelResolver(segmentValueStream, false);

        Event current;
        // The context's return value decides whether to continue: zero keeps reading, so 0 is also
        // what comes back when the stream ends first.
        do
        {
            current = str.nextRecord();
            if (current == null)
            {
                break; // this is the normal end of stream condition
            }
            typeId = context.handleEvent(current);
        } while (typeId == 0);

        return typeId;
    }

    public short parse(Context context, StreamProvider segmentValueProvider) throws IOException, LiteralsA
    {
        InputStream segmentValueStream = segmentValueProvider.openStream(Greeter.decodeText(""));
        return readStream(context, segmentValueStream);
    }

	public short parse(Context context, InputWrapper segmentValueInput) throws IOException, LiteralsA
    {
        return parse(context, segmentValueInput.getRoot());
    }

	public void process(Context context, StreamProvider segmentValueProviderr) throws IOException
    {
        InputStream segmentValueStream = segmentValueProviderr.openStream(XorStringCodec.xorDecode(""));
        process(context, segmentValueStream);
    }

	public void process(Context context, InputWrapper segmentValueInput) throws IOException
    {
        process(context, segmentValueInput.getRoot());
    }

    public short readStream(Context context, InputStream segmentValueStream) throws LiteralsA
    {
        return parseStream(context, segmentValueStream);
    }

    /**
     * XORs characters from the last index downward, alternating key4 and key3, so the last
     * character always uses key4; for length 3, indices 2 and 0 use key4 and index 1 uses key3.
     * Applying it twice restores the input. A non-String input throws ClassCastException.
     */
    public static String xorChars(Object input) {
        int key1 = 3 ^ 5;
		int key2 = key1 << 4 ^ 3;
        int key3 = 3 << 3 ^ 5;
        int key4 = key1 << 4 ^ 5 << 1;

        String txt = (String)input;
        input = txt;
        int len = txt.length();
        char[] buf = new char[len];
        int i;
        for (i = len - 1; i >= 0; i--) {
            buf[i] = (char)(((String)input).charAt(i) ^ key4);
            i--;
            if (i < 0) break;
            buf[i] = (char)(((String)input).charAt(i) ^ key3);
        }
		return new String(buf);
	}
}
