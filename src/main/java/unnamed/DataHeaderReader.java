/*
 * Checks for an 8-byte marker at the given position and, only when it matches, skips the next 4
 * bytes and hands the rest of the stream to the inherited header parser.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class DataHeaderReader extends ConfigKeys
{

    private static final long serialVersionUID = 6347805620960118907L;

    @Override
    public void readHeader(@Nonnull ImageStream iis, final long headerPstnRel) throws IOException
    {
        iis.seek(headerPstnRel);
        final byte[] readbfr = new byte[8];
        iis.readFully(readbfr);
        final String tstr = new String(readbfr);
        if (tstr.equals(Strings.decode((Object) "")))
        {
            iis.skipBytes(4);
            super.parseHeader(iis, iis.getStreamPosition());
        }
    }
}
