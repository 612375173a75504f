/*
 * Holds an index and six int arrays that are read in parallel at the same position, and formats
 * them as text. The text starts with a header showing the index, then has one entry per position
 * in ranges.
 */
package unnamed;

public class CodingParams
{
    public int index;

    public int[] codes;
    public int[] ranges;
    public int[] sizes;
    public int[] steps;
    public int[] lengths;
    public int[] offsets;

    private final Renderer owner;

    public CodingParams( Renderer owner )
    {
        this.owner = owner;
    }

    public String toString()
    {
        String str = jj2000.j2k.util.prn.F( "" ) + index + LabelDecoder.decode( "" );
        str += jj2000.j2k.util.prn.F( "" );

        // Runs over ranges.length, so codes, sizes, steps, lengths and offsets must each be at
        // least that long, or an ArrayIndexOutOfBoundsException is thrown.
        for( int i = 0; i < ranges.length; i++ )
        {
            str += LabelDecoder.decode( "" ) + i + jj2000.j2k.util.prn.F( "" ) + ranges[i] + LabelDecoder.decode( "" ) + sizes[i] + jj2000.j2k.util.prn.F( "" ) + steps[i] + LabelDecoder.decode( "" ) + lengths[i] + jj2000.j2k.util.prn.F( "" ) + offsets[i];
            // Codes 0 to 4 each append their own label; any other code appends nothing after the
            // offset.
            switch( codes[i] )
            {
                case 0 :
                    str += LabelDecoder.decode( "" );
                    break;
                case 1 :
                    str += jj2000.j2k.util.prn.F( "" );
                    break;
                case 2 :
                    str += LabelDecoder.decode( "" );
                    break;
                case 3 :
                    str += jj2000.j2k.util.prn.F( "" );
                    break;
                case 4 :
                    str += LabelDecoder.decode( "" );
                    break;
                default :
                    break;
            }
        }

        return str + "\n";
    }
}
