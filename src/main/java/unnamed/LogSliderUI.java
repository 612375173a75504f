package unnamed;

import javax.swing.JSlider;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * The look of a {@link LogarithmicSlider}: places values along the track on a logarithmic scale,
 * so that each power of ten takes the same length. Values below 1 sit at the start of the track.
 */
public class LogSliderUI extends BasicSliderUI {

    public LogSliderUI(JSlider slider) {
        super(slider);
    }

    @Override
    public int xPositionForValue(int value) {
        int left = trackRect.x;
        // right is the last pixel of the track, so a fraction of 1 still lands on the track.
        int right = trackRect.x + trackRect.width - 1;
        double fraction = fractionForValue(value);
        if (!drawInverted()) {
            return (int) Math.round(left + fraction * (right - left));
        }
        return (int) Math.round(right - fraction * (right - left));
    }

    @Override
    public int yPositionForValue(int value) {
        int top = trackRect.y;
        int bottom = trackRect.y + trackRect.height - 1;
        double fraction = fractionForValue(value);
        if (!drawInverted()) {
            // Unless inverted, vertical sliders grow upward: fraction 0 is the bottom pixel.
            return (int) Math.round(bottom - fraction * (bottom - top));
        }
        return (int) Math.round(top + fraction * (bottom - top));
    }

    @Override
    public int valueForXPosition(int xPos) {
        int left = trackRect.x;
        int right = trackRect.x + trackRect.width - 1;
        // A track one pixel wide or less has no span to divide by, so it maps to the low end.
        double fraction = right > left ? (double) (xPos - left) / (right - left) : 0.0;
        return valueForFraction(drawInverted() ? 1.0 - fraction : fraction);
    }

    @Override
    public int valueForYPosition(int yPos) {
        int top = trackRect.y;
        int bottom = trackRect.y + trackRect.height - 1;
        double fraction = bottom > top ? (double) (bottom - yPos) / (bottom - top) : 0.0;
        return valueForFraction(drawInverted() ? 1.0 - fraction : fraction);
    }

    /** Where the value lies between the slider's minimum and maximum on the log scale, 0 to 1. */
    private double fractionForValue(int value) {
        // Values below 1 are raised to 1, since the log is undefined at 0 and below. Example: min
        // 1, max 1000, value 10 gives ln 10 / ln 1000 = 1/3.
        double low = Math.log(Math.max(slider.getMinimum(), 1));
        double high = Math.log(Math.max(slider.getMaximum(), 1));
        // When the maximum is not above the raised minimum there is no log span, so every value
        // sits at the start.
        if (high <= low) {
            return 0.0;
        }
        double fraction = (Math.log(Math.max(value, 1)) - low) / (high - low);
        return Math.min(1.0, Math.max(0.0, fraction));
    }

    /** The value at the fraction (0 to 1) of the log scale, within the slider's range. */
    private int valueForFraction(double fraction) {
        double low = Math.log(Math.max(slider.getMinimum(), 1));
        double high = Math.log(Math.max(slider.getMaximum(), 1));
        double clamped = Math.min(1.0, Math.max(0.0, fraction));
        // Example: min 1, max 1000, fraction 0.5 gives exp(0.5 * ln 1000), about 31.6, which
        // rounds to 32.
        long value = Math.round(Math.exp(low + clamped * (high - low)));
        // This clamp brings a minimum below 1, which the log raised to 1, back into play, and
        // keeps rounding within range.
        return (int) Math.min(slider.getMaximum(), Math.max(slider.getMinimum(), value));
    }
}
