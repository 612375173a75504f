/*
 * Rebuilds a row of bytes by undoing an average predictor: each output byte is the filtered byte
 * plus the floored mean of the decoded byte bytesPerPixel to its left and the byte at the same
 * index in the previous row.
 */
package unnamed;

import java.io.IOException;

public class AverageFilterDecoder extends PlaneCodec
{
    private final int bytesPerPixel;

    public AverageFilterDecoder(int bytesPerPixel)
    {
        this.bytesPerPixel = bytesPerPixel;
    }

    @Override
    public void encodePlanes(byte[] filtered, byte[] output, byte[] previousRow) throws LookupException, IOException
    {
        // Reverses the average filter: each byte adds the mean of its left and upper neighbours.
        for (int i = 0; i < filtered.length; i++)
        {
            int left = 0;
            int leftIndex = i - bytesPerPixel;
            if (leftIndex >= 0)
            {
                // The left value comes from output, not filtered, so the loop must run left to
                // right so that byte is already decoded.
                left = output[leftIndex];
            }
            int above = 0;
            if (previousRow != null)
            {
                above = previousRow[i];
            }

            // Masking makes both bytes unsigned: left -1 and above 1 become 255 and 1, giving (255
            // + 1) / 2 = 128.
            int average = ((255 & left) + (255 & above)) / 2;
            output[i] = (byte) ((filtered[i] + average) % 256);
        }
    }

}
