/*
 * Abstract codec that forwards count, limit, support checks and descriptor lookups to the
 * CodecSource it was built with, and leaves applyPair and applyFilter to subclasses. The static
 * create method is the factory: it returns a WorkerPool built from the source, the time structure,
 * the segment and the seven specs.
 */
package unnamed;

import com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageWriteParamJava;
import com.twelvemonkeys.image.BufferedImageFactory;

public abstract class DelegatingCodec extends CodecBase implements IndexFunction, CodecExtension
{
    public static final char MARKER = 'C';

    /**
     * Shared static table of nine rows with four strings each; the last entry of the last row is
     * null.
     */
    private static final String[][] table = new String[][]{{"", StringHelper.decodeString(""), BufferedImageFactory.F(""), ""}, {StringHelper.decodeString(""), BufferedImageFactory.F(""), StringHelper.decodeString(""), BufferedImageFactory.F("")}, {StringHelper.decodeString(""), BufferedImageFactory.F(""), StringHelper.decodeString(""), BufferedImageFactory.F("")}, {StringHelper.decodeString(""), BufferedImageFactory.F(""), StringHelper.decodeString(""), BufferedImageFactory.F("")}, {StringHelper.decodeString(""), BufferedImageFactory.F(""), StringHelper.decodeString(""), BufferedImageFactory.F("")}, {StringHelper.decodeString(""), BufferedImageFactory.F(""), StringHelper.decodeString(""), BufferedImageFactory.F("")}, {StringHelper.decodeString(""), BufferedImageFactory.F(""), StringHelper.decodeString(""), BufferedImageFactory.F("")}, {StringHelper.decodeString(""), BufferedImageFactory.F(""), StringHelper.decodeString(""), BufferedImageFactory.F("")}, {"", StringHelper.decodeString(""), BufferedImageFactory.F(""), null}};

    /**
     * Public and reassignable: the forwarding methods read this field on each call, so replacing
     * it redirects getCount, getLimit, isSupported and getDescriptor at once.
     */
    public CodecSource delegate;

    public DelegatingCodec(CodecSource source)
    {
        super(source);
        // The same source goes to the superclass and is kept here for forwarding.
        delegate = source;
    }

    @Override
    public int getCount()
    {
        return delegate.getCount();
    }

    @Override
    public abstract int applyPair(int first, int second);

    /**
     * Returns the static array itself rather than a copy, so a caller that changes an element
     * changes it for every other caller.
     */
    public static String[][] getTable()
    {
        return table;
    }

    @Override
    public int getLimit()
    {
        return delegate.getLimit();
    }


    @Override
    public abstract int applyFilter(int first, int second);

    public static DelegatingCodec create(CodecSource source, J2KImageWriteParamJava writeParam, StructureOfTime structureOfTime, Segment segment, jj2000.j2k.cOn firstSpec, jj2000.j2k.cOn secondSpec, jj2000.j2k.cOn thirdSpec, jj2000.j2k.cOn fourthSpec, jj2000.j2k.cOn fifthSpec, jj2000.j2k.cOn sixthSpec, jj2000.j2k.cOn seventhSpec)
    {
        return new WorkerPool(source, structureOfTime, segment, firstSpec, secondSpec, thirdSpec, fourthSpec, fifthSpec, sixthSpec, seventhSpec);

    }

    /**
     * The pair of arguments is passed through unchanged, so their meaning and range are whatever
     * the delegate defines.
     */
    @Override
    public boolean isSupported(int first, int second)
    {
        return delegate.isSupported(first, second);

    }

    @Override
    public CodecDescriptor getDescriptor(int first, int second)
    {
        return delegate.getDescriptor(first, second);

    }

}
