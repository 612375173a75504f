/*
 * Writes a BufferedImage as a greyscale PNM file. The header holds the magic number, the width,
 * the height and one further decoded field. It is followed by one grey value per pixel, row by
 * row. Binary mode writes one byte per pixel; text mode writes decimal values separated by spaces,
 * with no line breaks.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class PnmImageWriter extends PnmWriterBase
{
    public PnmImageWriter( boolean binary )
    {
        super( binary );
    }

    public void writePnm( BufferedImage b, OutputStream o, Map p ) throws BuildException2, IOException
    {
        o.write( 'P' );
        o.write( binary ? '5' : '2' );
        o.write( ' ' );
        int w = b.getWidth();
        int h = b.getHeight();
        o.write( ( w + "" ).getBytes() );
        o.write( ' ' );
        o.write( ( h + "" ).getBytes() );
        o.write( ' ' );
        o.write( HeaderDecoder.decode( "" ).getBytes() );
        o.write( '\n' );

        for( int y = 0; y < h; y++ )
        {
            for( int x = 0; x < w; x++ )
            {
                int rgbpix = b.getRGB( x, y );
                int red = 0xFF & rgbpix >> 16;
                int green = 0xFF & rgbpix >> 8;
                int blue = 0xFF & rgbpix >> 0;
                // Grey is the plain average of red, green and blue, and alpha is ignored. Pure red
                // (255,0,0) gives 255/3 = 85; results stay within 0–255, so each fits in one byte.
                int greypix = ( red + green + blue ) / 3;

                if( binary ) o.write( (byte) greypix );
                else
                {
                    o.write( ( greypix + "" ).getBytes() );
                    o.write( ' ' );
                }
            }
        }
    }
}
