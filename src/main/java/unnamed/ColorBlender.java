/*
 * Picks a color value in three steps. It resolves a pixel from the first source, turns the second
 * source into a row source of samples, and uses an index read from the third source to choose one
 * sample. It then returns that sample's value at a computed position. Any CodeException is turned
 * into its own code value, so callers always get a ColorValue.
 */
package unnamed;

public final class ColorBlender extends ColorOp {
    private static final ColorValue DEFAULT_COLOR = ColorConstants.DEFAULT;

    public ColorValue blend(final int xpos, final int ypos,
                            final ColorValue sourceAData,
                            final ColorValue sourceBTables,
                            final ColorValue sourceCIndices,
                            final ColorValue alpha)
    {
        try {
            final ColorValue alphaPixels = Blend.resolve(sourceAData, xpos, ypos);
            final RowSource channelA = Pixels.toRowSource(sourceBTables);
            final boolean interleaved = Pixels.toBoolean(alpha, xpos, ypos);
            // The position is the resolved pixel's index within channelA's first sample, with
            // alpha's boolean passed as a flag.
            final int groupA = Pixels.indexOf(alphaPixels, Pixels.sampleAt(channelA, 0), interleaved);
            final int groupB = Pixels.toInt(sourceCIndices, xpos, ypos);
            final Sample output = lookup(channelA, groupB);
            return output.valueAt(groupA);
        }
        catch (CodeException ex) {
            return ex.getCode();
        }
    }

    /**
     * Same as blend, with ColorConstants.DEFAULT as the last source.
     */
    public ColorValue blendWithDefault(final int xpos, final int ypos,
                                       final ColorValue sourceAData,
                                       final ColorValue sourceBTables,
                                       final ColorValue sourceCIndices)
    {
        return blend(xpos, ypos, sourceAData, sourceBTables, sourceCIndices,
                     ColorBlender.DEFAULT_COLOR);
    }

    /**
     * Returns a sample only for an index below channel.size(); otherwise throws an invalid-format
     * CodeException, which blend catches.
     */
    private Sample lookup(final RowSource channel, final int index)
        throws CodeException
    {
        if (index < channel.size()) {
            return Pixels.sampleAt(channel, index);
        }
        throw CodeException.invalidFormat();
    }
}
