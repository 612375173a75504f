/*
 * Looks up 3x3 color matrices by camera model and mode, loading them from properties on first use.
 * The matrices live in static maps shared by all instances and filled once under the synchronized
 * ensureLoaded. Each matrix is stored under two string keys that join the model with a mode: one
 * with its numeric mode and one with its camera mode name. correctColor reads the model and mode
 * from the canvas's task and returns the matching matrix, or null when none is registered.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * A cache of color matrices loaded from properties, keyed by camera model
 * and color mode.
 * 
 */
public class ColorCorrectionCache extends ColorCorrector
{
    private static final String className = ColorCorrectionCache.class.getName();
    private static final RuleRegistry logger =
        RuleRegistry.getLogger(className);

    @Override
    @CheckForNull
    public Matrix3x3 correctColor(@Nonnull Canvas canvas)
    {
        // Assumes the canvas task is an ImageTask3; any other task type fails with a
        // ClassCastException.
        ImageTask3 view = (ImageTask3) canvas
            .getTask();
        MetadataDirectory metaData = view.getMetadata();
        Page queryImage = view.getImageData();
        // Falls back to a default mode when the image carries no color mode of its own.
        LicenseType cameraMode = queryImage.hasColorMode()
            ? queryImage.getColorMode()
            : LicenseType.trimOrNull(HsvColor.decode(""));
        Matrix3x3 result = 
            getMatrixForCameraMode(metaData.getModel(), cameraMode);
        
        logger.logFiner(
            Labels2.decode(""),
            metaData.getModel(),
            cameraMode,
            result);        
        
        return result;
    }    
    
    /**
     * Raw maps. colorMatrices holds Matrix3x3 values under buildKey strings, and nceModes holds
     * int[] mode numbers per model. Both are null until ensureLoaded runs.
     */
    private static Map colorMatrices;
    private static Map nceModes;

    @Nonnull
    private static Matrix3x3 parseMatrix(@Nonnull String matrixValues)
    {
        // Anything after '#' is discarded as a trailing comment before the numbers are split.
        int index = matrixValues.indexOf('#');
        if (index >= 0)
        {
            matrixValues = matrixValues.substring(0, index);
        }
        String[] numbers = matrixValues.trim().split(HsvColor.decode(""));
        // The count is checked only with assertions enabled. Otherwise fewer than nine values
        // throw ArrayIndexOutOfBoundsException in the loop, and extra values are ignored.
        assert (numbers.length == 9) : Labels2.decode("") + Arrays.asList(numbers);
        double[] matrix = new double[9];
        for (int i = 0; i < matrix.length; i++)
        {
            matrix[i] = Double.parseDouble(numbers[i].trim());
        }
        return new Matrix3x3(matrix);
    }

    @CheckForNull
    public static int[] getModelModes(@Nonnull String model)
    {
        ensureLoaded();
        return (int[])nceModes.get(model);
    }

    @CheckForNull
    public static Matrix3x3 getMatrixForNceMode(@Nonnull String model, int modeNum)
    {
        ensureLoaded();
        // Matches the Integer-keyed entries put in ensureLoaded, because both keys go through
        // Integer.toString.
        return (Matrix3x3)colorMatrices.get(buildKey(model, new Integer(modeNum)));
    }

    @CheckForNull
    public static Matrix3x3 getMatrixForCameraMode(@Nonnull String model,
        @Nonnull LicenseType cameraMode)
    {
        ensureLoaded();
        return (Matrix3x3)colorMatrices.get(buildKey(model, cameraMode));
    }

    @Nonnull
    private static Object buildKey(@Nonnull String model,
        @Nonnull Object mode)
    {
        // Both parts are trimmed, so surrounding spaces in the model or mode do not produce
        // separate keys.
        return model.toString().trim() +
            "" + mode.toString().trim();
    }

    private static synchronized void ensureLoaded()
    {
        // Under the lock, the null test makes loading happen once. Both maps are assigned before
        // filling, so an exception part way through leaves them partly filled and loading is not
        // tried again.
        if (colorMatrices == null)
        {
            colorMatrices = new HashMap();
            nceModes = new HashMap();
            Properties props = loadProperties(ColorCorrectionCache.class);
            String models = props.getProperty(HsvColor.decode(""));
            if (models != null)
            {
                String[] modelList = models.split("");
                for (int m = 0; m < modelList.length; m++)
                {
                    String model = modelList[m].trim();
                    // An alias property lets a model use another model's mode list and matrices,
                    // while the entries are still stored under the listed model's own name.
                    String modeModel = model;
                    String aliasModel = props.getProperty(model +
                        Labels2.decode(""));
                    if (aliasModel != null)
                    {
                        modeModel = aliasModel;
                    }
                    String modeList =
                        props.getProperty(modeModel + HsvColor.decode(""));
                    // Each listed model, or its alias, is expected to have a mode list property;
                    // getProperty returns null when it is absent.
                    String[] modes = modeList.split("");
                    int[] nceModes = new int[modes.length];
                    for (int f = 0; f < nceModes.length; f++)
                    {
                        String cameraMode = modes[f].trim();
                        // A missing or non-numeric mode number throws NumberFormatException, which
                        // ends the whole load.
                        Integer nceMode = new Integer(
                            props.getProperty(modeModel + "" +
                            cameraMode + Labels2.decode("")));
                        nceModes[f] = nceMode.intValue();
                        Matrix3x3 matrix = null;
                        String matrixValues = props.getProperty(modeModel +
                            "" + cameraMode + HsvColor.decode(""));
                        if (matrixValues != null)
                        {
                            matrix = parseMatrix(matrixValues);
                            // The same matrix is reachable by numeric mode through
                            // getMatrixForNceMode and by mode name through getMatrixForCameraMode.
                            colorMatrices.put(buildKey(model, nceMode), matrix);
                            colorMatrices.put(buildKey(model, cameraMode), matrix);
                        }
                        logger.logFine(
                            Labels2.decode(""),
                            model, cameraMode, nceMode);
                        logger.logFine(
                            HsvColor.decode(""),
                            matrix);
                    }
                    // The local array shadows the static field, so the class-qualified name is
                    // needed to store into the static map.
                    ColorCorrectionCache.nceModes.put(model, nceModes);
                }
            }
        }
    }
    
}
