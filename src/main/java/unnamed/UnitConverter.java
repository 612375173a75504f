/*
 * Converts lengths and areas between millimetres, points and pixels by way of inches, using 72
 * points and 25.4 mm per inch and a caller-supplied dpi for pixels.
 */
package unnamed;

public class UnitConverter
{
    public static final double POINTS_PER_INCH = 72;
    public static final double MM_PER_INCH = 25.4;

    /**
     * @return The length measured in points.
     */
    public static double mmToPoints(double mm)
    {
        return (mm / MM_PER_INCH) * POINTS_PER_INCH;
    }

    /**
     * @return The length measured in millimetres.
     */
    public static double pointsToMm(double points)
    {
        return (points / POINTS_PER_INCH) * MM_PER_INCH;
    }

    /**
     * Area conversions square each factor, so one square inch is 5184 square points (72*72) and
     * 645.16 square mm.
     */
    public static double squarePointsToSquareMm(double squarePoints)
    {
        return squareInchesToSquareMm(squarePointsToSquareInches(squarePoints));
    }

    public static double squarePointsToSquareInches(double squarePoints)
    {
        return squarePoints / (POINTS_PER_INCH * POINTS_PER_INCH); 
    }

    public static double squareInchesToSquareMm(double squareInches)
    {
        return squareInches * MM_PER_INCH * MM_PER_INCH; 
    }

    /**
     * Converting to double before dividing avoids integer division, so ratio(300, 600) is 0.5, not
     * 0; a dpi of 0 gives infinity or NaN instead of an exception.
     */
    public static double ratio(int usual, int dpi)
    {
        double result = usual;
        result /= dpi;
        return result;
    }

    /**
     * @return The length measured in millimetres.
     */
    public static double pixelsToMm(int px, int dpi)
    {
        return ratio(px, dpi) * MM_PER_INCH;
    }

    public static int mmToPixels(double mm, int dpi)
    {
        // The int cast truncates; for example, 10 mm at 300 dpi is 118.11 pixels and returns 118.
        return (int)((mm / MM_PER_INCH) * dpi);
    }

    /**
     * @return The length measured in points.
     */
    public static double pixelsToPoints(int px, int dpi)
    {
        return ratio(px, dpi) * POINTS_PER_INCH;
    }

    public static int pointsToPixels(double points, int dpi)
    {
        // Converts by way of millimetres, so 72 points at 96 dpi gives 96 pixels, with the same
        // truncation.
        return mmToPixels(pointsToMm(points), dpi);
    }
}
