/*
 * Chooses one of several argument expressions by number. The first argument is evaluated to an int
 * and used as a 1-based index into the rest, and the chosen argument is evaluated through
 * Blend.blend over the same startIndex..endIndex range. With three args, index 2 picks args[2],
 * while 0 or 3 gives Levels.NONE.
 */
package unnamed;

public final class IndexedLookup implements BaseTransform
{
    public ColorValue select(ColorValue[] args, int startIndex, int endIndex)
    {
        if (args.length < 2)
        {
            return Levels.NONE;
        }
        try
        {
            int index = evaluateInt(args[0], startIndex, endIndex);
            if (index < 1 || index >= args.length)
            {
                return Levels.NONE;
            }

            ColorValue selectedColor = Blend.blend(args[index], startIndex, endIndex);

            // A result equal to Markers.DEFAULT is handed back as EmptyItem.INSTANCE.
            if (!(selectedColor != Markers.DEFAULT))
            {
                selectedColor = EmptyItem.INSTANCE;
            }
            return selectedColor;
        }
        catch (LookupException e)
        {
            // An evaluation error comes back as the exception's own code value instead of
            // propagating.
            return e.getCode();
        }
    }

    public static int evaluateInt(ColorValue expr, int startIndex, int endIndex) throws LookupException {
        expr = Blend.blend(expr, startIndex, endIndex);
        return Blend.toInt(expr);
    }
}
