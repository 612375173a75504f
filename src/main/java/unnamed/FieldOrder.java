package unnamed;

import com.twelvemonkeys.io.ole2.CorruptDocumentException;

public final class FieldOrder
{
    public static final FieldOrder ORDER_1 = new FieldOrder( CorruptDocumentException.F( "" ), FieldKind.BETA, FieldKind.ALPHA, FieldKind.GAMMA );
    public static final FieldOrder ORDER_2 = new FieldOrder( CorruptDocumentException.F( "" ), FieldKind.GAMMA, FieldKind.ALPHA, FieldKind.BETA );
    public static final FieldOrder ORDER_3 = new FieldOrder( TextDecoder.decode( "" ), FieldKind.GAMMA, FieldKind.BETA, FieldKind.GAMMA );
    public static final FieldOrder ORDER_4 = new FieldOrder( TextDecoder.decode( "" ), FieldKind.BETA, FieldKind.GAMMA, FieldKind.BETA );
    public static final FieldOrder ORDER_5 = new FieldOrder( CorruptDocumentException.F( "" ), FieldKind.ALPHA, FieldKind.BETA, FieldKind.GAMMA );
    public static final FieldOrder ORDER_6 = new FieldOrder( TextDecoder.decode( "" ), FieldKind.BETA, FieldKind.GAMMA, FieldKind.ALPHA );
    public static final FieldOrder ORDER_7 = new FieldOrder( CorruptDocumentException.F( "" ), FieldKind.BETA, FieldKind.ALPHA, FieldKind.BETA );
    public static final FieldOrder ORDER_8 = new FieldOrder( CorruptDocumentException.F( "" ), FieldKind.ALPHA, FieldKind.BETA, FieldKind.ALPHA );
    public static final FieldOrder ORDER_9 = new FieldOrder( TextDecoder.decode( "" ), FieldKind.ALPHA, FieldKind.GAMMA, FieldKind.ALPHA );
    public static final FieldOrder ORDER_10 = new FieldOrder( TextDecoder.decode( "" ), FieldKind.ALPHA, FieldKind.GAMMA, FieldKind.BETA );
    public static final FieldOrder ORDER_11 = new FieldOrder( TextDecoder.decode( "" ), FieldKind.GAMMA, FieldKind.BETA, FieldKind.ALPHA );
    public static final FieldOrder ORDER_12 = new FieldOrder( CorruptDocumentException.F( "" ), FieldKind.GAMMA, FieldKind.ALPHA, FieldKind.GAMMA );
    private final String    text;
    private final FieldKind first,   second,   third;

    @Override
    public String toString()
    {
        return text;
    }

    private FieldOrder( String text, FieldKind first, FieldKind second, FieldKind third )
    {
        this.text = text;
        this.first = first;
        this.second = second;
        this.third = third;
    }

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
