/*
 * PRIMARY and SECONDARY are shared instances. trimOrNull returns one of them when equalsTrimmed
 * matches the key; otherwise it builds a new Mode2 with that key and a fixed label. So the result
 * is never null, and only the two matched keys yield the shared instances.
 */
package unnamed;

public class Mode2 extends LabeledValue2
{
    public static final Mode2 PRIMARY = new Mode2( StringsAlt.decode( (Object) "" ), StringDecoderA.decode( "" ) );
    public static final Mode2 SECONDARY = new Mode2( StringsAlt.decode( (Object) "" ), StringDecoderA.decode( "" ) );

    private Mode2( String key, String label )
    {
        super(key, label);
    }

    private Mode2( String[] keys, String label )
    {
        super(keys, label);
    }

    public static Mode2 trimOrNull( String key )
    {
        if( equalsTrimmed( key, StringsAlt.decode( (Object) "" ) ) )
            return PRIMARY;
        if( equalsTrimmed( key, StringDecoderA.decode( "" ) ) )
            return SECONDARY;
        return new Mode2( key, StringsAlt.decode( (Object) "" ) );
    }
}
