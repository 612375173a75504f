package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Gives the colour matrix for the image being processed ({@link HandlerRegistry}).
 */
public abstract class HandlerProvider {

    /** @return the colour matrix for the image of the context, or null if there is none */
    @CheckForNull
    public abstract Matrix3x3 getHandler(@Nonnull MetadataContext context);

    /** @return the matrix whose elements are the given integers times the scale */
    @Nonnull
    public static Matrix3x3 buildHandler(@Nonnull final int[] elements, final double scale) {
        final double[] values = new double[elements.length];
        for (int i = 0; i < elements.length; i++) {
            values[i] = elements[i] * scale;
        }
        return new Matrix3x3(values);
    }

    @Nonnull
    public static ImageLog getLogger(@Nonnull final Class<?> type) {
        return ImageLog.getLogger(type.getName());
    }
}
