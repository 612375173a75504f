/*
 * Type-safe enumeration of twelve fixed orders, each an ordered triple of FieldKind values with a
 * display text returned by toString. Six orders use three distinct kinds, and six repeat the first
 * kind as the third. The constructor is private, so these constants are the only instances.
 * Because equals is not overridden, callers can compare orders by identity.
 */
package unnamed;

import com.twelvemonkeys.io.ole2.CorruptDocumentException;

public final class FieldOrder
{
    /**
     * In each constant's name the letters give its kinds in order: X is ALPHA, Y is BETA and Z is
     * GAMMA.
     */
    public static final FieldOrder YXZ = new FieldOrder( CorruptDocumentException.F( "" ), FieldKind.BETA, FieldKind.ALPHA, FieldKind.GAMMA );
    public static final FieldOrder ZXY = new FieldOrder( CorruptDocumentException.F( "" ), FieldKind.GAMMA, FieldKind.ALPHA, FieldKind.BETA );
    public static final FieldOrder ZYZ = new FieldOrder( TextDecoder.decode( "" ), FieldKind.GAMMA, FieldKind.BETA, FieldKind.GAMMA );
    public static final FieldOrder YZY = new FieldOrder( TextDecoder.decode( "" ), FieldKind.BETA, FieldKind.GAMMA, FieldKind.BETA );
    public static final FieldOrder XYZ = new FieldOrder( CorruptDocumentException.F( "" ), FieldKind.ALPHA, FieldKind.BETA, FieldKind.GAMMA );
    public static final FieldOrder YZX = new FieldOrder( TextDecoder.decode( "" ), FieldKind.BETA, FieldKind.GAMMA, FieldKind.ALPHA );
    public static final FieldOrder YXY = new FieldOrder( CorruptDocumentException.F( "" ), FieldKind.BETA, FieldKind.ALPHA, FieldKind.BETA );
    public static final FieldOrder XYX = new FieldOrder( CorruptDocumentException.F( "" ), FieldKind.ALPHA, FieldKind.BETA, FieldKind.ALPHA );
    public static final FieldOrder XZX = new FieldOrder( TextDecoder.decode( "" ), FieldKind.ALPHA, FieldKind.GAMMA, FieldKind.ALPHA );
    public static final FieldOrder XZY = new FieldOrder( TextDecoder.decode( "" ), FieldKind.ALPHA, FieldKind.GAMMA, FieldKind.BETA );
    public static final FieldOrder ZYX = new FieldOrder( TextDecoder.decode( "" ), FieldKind.GAMMA, FieldKind.BETA, FieldKind.ALPHA );
    public static final FieldOrder ZXZ = new FieldOrder( CorruptDocumentException.F( "" ), FieldKind.GAMMA, FieldKind.ALPHA, FieldKind.GAMMA );
    /**
     * Display text returned unchanged by toString; it is fixed per constant.
     */
    private final String    text;
    private final FieldKind first,   second,   third;

    @Override
    public String toString()
    {
        return text;
    }

    /**
     * Private so that no orders beyond the twelve constants can be created.
     */
    private FieldOrder( String text, FieldKind first, FieldKind second, FieldKind third )
    {
        this.text = text;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * getFirst, getSecond and getThird return the kinds in the order the constant's name spells
     * them; for example, ZXY gives GAMMA, ALPHA, BETA.
     */
    public FieldKind getFirst()
    {
        return first;
    }

    public FieldKind getSecond()
    {
        return second;
    }

    public FieldKind getThird()
    {
        return third;
    }
}
