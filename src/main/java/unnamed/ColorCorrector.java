package unnamed;

import java.util.Properties;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Gives the colour matrix that corrects the colours of a {@link Canvas}, or none.
 */
public abstract class ColorCorrector {

    /**
     * Null means no correction applies to the canvas, so callers must check for it.
     */
    @CheckForNull
    public abstract Matrix3x3 correctColor(@Nonnull Canvas canvas);

    /**
     * @return the properties of the given class (its resources, as {@link ImageProcessor#loadPropertiesFor} reads
     *         them)
     */
    @Nonnull
    public static Properties loadProperties(@Nonnull final Class clazz) {
        // Only delegates; reading the resources is left to ImageProcessor.
        return ImageProcessor.loadPropertiesFor(clazz);
    }
}
