package solvazo;

import com.drew.lang.BufferBoundsException;
import com.drew.metadata.Tag;

import unnamed.CurveSolver;
import unnamed.MessageDialogs;
import unnamed.SolverException;

/**
 * Provides curve filters.
 */
public class CurveFitter {

   /**
    * Calculates the average of all values.<br>
    * 
    * @param aData
    *           Double array to flatten.
    */
   public static double[] flatten(final double[] aData) {
      return flattenWithOffset(aData, 0.0);
   }

   /**
    * Calculates the average of all values and adds an offset.<br>
    * 
    * @param aData
    *           Double array to flatten.
    * @param anOffset
    *           Offset that will be added to the average.
    */
   public static double[] flattenWithOffset(final double[] aData, final double anOffset) {
      double average = 0.0;
      for (int i = 0; i < aData.length; i++)
         average += aData[i];
      average /= aData.length;
      average += anOffset;
      if (average > 1.0)
         average = 1.0;
      else if (average < 0.0)
         average = 0.0;
      for (int i = 0; i < aData.length; i++)
         aData[i] = average;
      return aData;
   }

   /**
    * Creates a linear ramp between first and last value.<br>
    * 
    * @param aData
    *           Double array to ramp.
    */
   public static double[] linearRamp(final double[] aData) {
      final double first = aData[0];
      final double last = aData[aData.length - 1];
      final double factor = (last - first) / (aData.length - 1);
      for (int i = 0; i < aData.length; i++)
         aData[i] = first + i * factor;
      return aData;
   }

   /**
    * Fits a curve onto the given values to be used for interpolation.<br>
    * 
    * @param aWindowSize
    *           Size of smoothing window.
    * @param anIndexArray
    *           Integer array, only its length is used.
    * @param aDataArray
    *           Double array to use for fitting, contains input values.
    * @param anInfluence
    *           Factor to adjust influence on output values.
    */
   public static double[] fitCurve(final int aWindowSize, final int[] anIndexArray, double[] aDataArray, final double anInfluence) {
      boolean failed = false;
      final double[] indices = new double[anIndexArray.length];
      for (int i = 0; i < indices.length; i++)
         indices[i] = i;
      final double span = aWindowSize / anIndexArray.length;
      try {
         final CurveSolver cs = new CurveSolver(anInfluence * span, 0, 1.e-20);
         aDataArray = cs.solve(indices, aDataArray);
      } catch (final SolverException se) {
         // retry with a value parsed from the error message
         final String tres = se.getMessage();
         final int indexB = Tag.F("").isEmpty() ? -1 : tres.indexOf(Tag.F(""));
         final int indexE = tres.indexOf(BufferBoundsException.F(""));
         if (indexB > -1 && indexE > -1) {
            final String sinfluence = tres.substring(indexB + 17, indexE - 1);
            final double rinfluence = Double.parseDouble(sinfluence) + 0.001;
            try {
               final CurveSolver cst = new CurveSolver(rinfluence, 0, 1.e-20);
               aDataArray = cst.solve(indices, aDataArray);
            } catch (final SolverException ste) {
               failed = true;
            }
         } else {
            final int index = tres.indexOf(Tag.F(""));
            if (index > 0) {
               final String sinfluence = tres.substring(index + 8, tres.length());
               final double rinfluence = anInfluence * span / (Double.parseDouble(sinfluence) + 0.001);
               try {
                  final CurveSolver ss = new CurveSolver(rinfluence, 0, 1.e-20);
                  aDataArray = ss.solve(indices, aDataArray);
               } catch (final SolverException ste) {
                  failed = true;
               }
            }
         }
      }
      // replace NaN values with the previous valid value
      double tmpData2 = 0.0;
      for (int i = 0; i < aDataArray.length; i++) {
         if (Double.isNaN(aDataArray[i])) {
            aDataArray[i] = tmpData2;
            failed = true;
         } else {
            tmpData2 = aDataArray[i];
         }
      }
      // something went wrong
      if (failed) {
         MessageDialogs.showMessage(SolvaZoMain.mainWindow, Messages.getString2(BufferBoundsException.F("")),
               Messages.getString2(Tag.F("")), 0);
         MainFrame.logger.error(BufferBoundsException.F("")); //$NON-NLS-1$
      }
      return aDataArray;
   }

}
