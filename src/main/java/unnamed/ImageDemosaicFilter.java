/*
 * Demosaics, in place, a Bayer mosaic held in a 16-bit raster. First each 2x2 block's four samples
 * are corrected per channel. Then the missing components at each site are filled in from its
 * neighbours. apply stores the neighbour offsets in fields and runs three passes, staggered inside
 * one row loop, so that each later pass reads rows the earlier passes have already finished. Every
 * interpolation weighs directions by local differences and writes back a value clamped to
 * 0..0xFFFF.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;

public class ImageDemosaicFilter extends ImageFilter {

    /**
     * When valCenter lies strictly between its neighbours, it is mapped linearly onto the grad
     * range. For example, vals 100, 150, 200 with grads 1000 and 2000 give 1000 + 1000*50/100 =
     * 1500.
     */
    private static int interpolateGradient(int valLeft, int valCenter, int valRight, int gradLeft, int gradRight) {
        if ((valLeft < valCenter && valCenter < valRight)
                || (valLeft > valCenter && valCenter > valRight)) {
            // Formed in long because the product of two 16-bit differences can pass the int range.
            long weight = ((long) (gradRight - gradLeft)) * (valCenter - valLeft);

            return gradLeft + (int) (weight / (valRight - valLeft));
        }
        // Otherwise, including equal neighbours (which avoids division by zero), the grad mean is
        // adjusted by a quarter of the centre's second difference. For example, vals 100, 300, 100
        // with grads 1000, 1000 give 1100. The result may fall outside 0..0xFFFF, so callers clamp
        // it.
        return (gradLeft + gradRight) / 2 + ((valCenter * 2 - valLeft - valRight) / 4);
    }

    /**
     * Neighbour offsets in array elements, built from the strides in apply; the helpers read them,
     * so they hold valid values only after apply has set them.
     */
    private int offsetUp;
    private int offsetUpLeft;
    private int offsetDown;
    private int stepPrimary;
    private int stepSecondary;
    private int offsetRight;
    private int offsetUpRight;
    private int offsetLeft;
    private int offsetDownRight;
    private int offsetDownLeft;
    private int offsetCenter;

    /**
     * Estimates the offsetCenter component at a site from the pixelOffset samples, extrapolating
     * along the smoothest of four directions.
     */
    private void interpolateDirectional(short[] pixels, int offset, int pixelOffset) {
        int valTop2x = (int) pixels[offset + offsetUp * 2 + pixelOffset] & 0xFFFF;
        int valBottom2x = (int) pixels[offset + offsetDown * 2 + pixelOffset] & 0xFFFF;
        int valLeft2x = (int) pixels[offset + offsetLeft * 2 + pixelOffset] & 0xFFFF;
        int valRight2x = (int) pixels[offset + offsetRight * 2 + pixelOffset] & 0xFFFF;
        int valCenter = (int) pixels[offset + pixelOffset] & 0xFFFF;

        int gradTop1x = (int) pixels[offset + offsetUp + offsetCenter] & 0xFFFF;
        int gradBottom1x = (int) pixels[offset + offsetDown + offsetCenter] & 0xFFFF;
        int gradLeft1x = (int) pixels[offset + offsetLeft + offsetCenter] & 0xFFFF;
        int gradRight1x = (int) pixels[offset + offsetRight + offsetCenter] & 0xFFFF;
        // A direction's cost is twice the change to the pixelOffset sample two pixels away, plus
        // the offsetCenter difference across the site on that axis.
        int derivTop = Math.abs(valTop2x - valCenter) * 2 + Math.abs(gradTop1x - gradBottom1x);
        int derivRight = Math.abs(valRight2x - valCenter) * 2 + Math.abs(gradLeft1x - gradRight1x);
        int derivLeft = Math.abs(valLeft2x - valCenter) * 2 + Math.abs(gradLeft1x - gradRight1x);
        int derivBottom = Math.abs(valBottom2x - valCenter) * 2 + Math.abs(gradTop1x - gradBottom1x);
        int derivMin = Math.min(derivTop, Math.min(derivRight, Math.min(derivLeft, derivBottom)));
        int value = 0;

        // derivMin equals one of the costs, so one branch always runs, with ties resolved in the
        // order top, right, left, bottom.
        if (derivMin == derivTop) {
            value = (gradTop1x * 3 + valCenter + gradBottom1x - valTop2x) / 4;
        } else if (derivMin == derivRight) {
            value = (gradRight1x * 3 + valCenter + gradLeft1x - valRight2x) / 4;
        } else if (derivMin == derivLeft) {
            value = (gradLeft1x * 3 + valCenter + gradRight1x - valLeft2x) / 4;
        } else if (derivMin == derivBottom) {
            value = (gradBottom1x * 3 + valCenter + gradTop1x - valBottom2x) / 4;
        }

        if (value < 0) {
            value = 0;
        }
        // Storing 0xFFFF as a short gives -1, which the & 0xFFFF reads turn back into 65535.
        pixels[offset + offsetCenter] = (short) (value < 0xFFFF ? value : 0xFFFF);
    }

    @Override
    public void apply(Raster raster, FilterParams params) {
        final int redOffset = params.getRedOffset();
        final int green1Offset = params.getGreen1Offset();
        final int green2Offset = params.getGreen2Offset();
        final int blueOffset = params.getBlueOffset();
        // The cast requires a DataBufferUShort; every read masks with 0xFFFF so the shorts are
        // treated as unsigned.
        final short[] pixels = ((DataBufferUShort) raster.getDataBuffer()).getData();

        final int width = (int) raster.getWidth();
        final int height = (int) raster.getHeight();
        final int xDelta = params.getPixelStride();
        final int yDelta = params.getRowStride();
        final int spread = 1;

        stepPrimary = params.getStepPrimary();
        offsetCenter = params.getCenterOffset();
        stepSecondary = params.getStepSecondary();
        offsetUpLeft = -yDelta - xDelta;
        offsetUp = -yDelta;
        offsetUpRight = -yDelta + xDelta;
        offsetLeft = -xDelta;
        offsetRight = xDelta;
        offsetDownLeft = yDelta - xDelta;
        offsetDown = yDelta;
        offsetDownRight = yDelta + xDelta;

        // Rows, and below them columns, start two in from the edge, so the helpers' reads two
        // pixels up or left stay in the array.
        int activeYStart = spread * 2;
        int activeYEnd = height - spread * 2;
        // The second pass trails the first by 8 rows and the third by 16, and the loop overruns
        // height by 16 so both can finish. For example, with height 10, rows 2, 4 and 6 get the
        // second pass when the loop index is 10, 12, 14 and the third when it is 18, 20, 22.
        int pipelineScale = 8;
        int totalFeed = pipelineScale + 8;

        /*
         * Three staggered passes run in one loop over the rows, two rows at a time: the channel values are
         * adjusted first, green is interpolated at the red and blue sites 8 rows behind, and red and blue
         * are interpolated 16 rows behind.
         */
        for (int yValueIndex = 0 - 0; yValueIndex < height + totalFeed; yValueIndex += 2) {
            int grnOddY = yValueIndex;
            int blueDrop = yValueIndex - pipelineScale;
            int lensShade = yValueIndex - totalFeed;

            // The two green sites of each block share greenChannel.
            if (grnOddY >= 0 && grnOddY < height) { // Bayer: RED GREEN|BLUE GREEN inc 2
                for (int xValueIndex = 0; xValueIndex < width; xValueIndex += 2) {
                    int sampleOffset = xValueIndex * xDelta + grnOddY * yDelta;
                    int redOffsetIndex = sampleOffset + redOffset;
                    int greenOneOffsetIndex = sampleOffset + green1Offset;
                    int greenTwoOffsetIndex = sampleOffset + green2Offset;
                    int blueOffsetIndex = sampleOffset + blueOffset;

                    pixels[redOffsetIndex] = applyChannel(redChannel, (int) pixels[redOffsetIndex] & 0xFFFF);
                    pixels[greenOneOffsetIndex] = applyChannel(greenChannel, (int) pixels[greenOneOffsetIndex] & 0xFFFF);
                    pixels[greenTwoOffsetIndex] = applyChannel(greenChannel, (int) pixels[greenTwoOffsetIndex] & 0xFFFF);
                    pixels[blueOffsetIndex] = applyChannel(blueChannel, (int) pixels[blueOffsetIndex] & 0xFFFF);
                }
            }
            // Fills the right site from its stepPrimary sample and the lower site from its
            // stepSecondary sample.
            if (blueDrop >= activeYStart && blueDrop < activeYEnd) {
                for (int midRow2 = spread * 2; midRow2 < width - spread * 2; midRow2 += 2) {
                    int sampleOffset = midRow2 * xDelta + blueDrop * yDelta;
                    interpolateDirectional(pixels, sampleOffset + offsetRight, stepPrimary);
                    interpolateDirectional(pixels, sampleOffset + offsetDown, stepSecondary);
                }
            }

            /* Third pass: interpolates the remaining red and blue components */
            if (lensShade >= activeYStart && lensShade < activeYEnd) {
                // The block origin and its lower-right diagonal get two components each, with the
                // step roles swapped between them; the right and lower sites get their last
                // component from diagonals.
                for (int midRow3 = spread * 2; midRow3 < width - spread * 2; midRow3 += 2) {
                    int sampleOffset = midRow3 * xDelta + lensShade * yDelta;
                    interpolateCross(pixels, sampleOffset, stepPrimary, stepSecondary);
                    interpolateCross(pixels, sampleOffset + offsetDownRight, stepSecondary, stepPrimary);
                    interpolateEdge(pixels, sampleOffset + offsetRight, stepSecondary, stepPrimary);
                    interpolateEdge(pixels, sampleOffset + offsetDown, stepPrimary, stepSecondary);
                }
            }
            Thread.yield();
        }
    }

    /**
     * Sets the offset1 component from the left and right neighbours and the offset2 component from
     * the neighbours above and below, each scaled by how offsetCenter varies along that axis.
     */
    private void interpolateCross(short[] pixels, int index, int offset1, int offset2) {
        int valCenter = (int) pixels[index + offsetCenter] & 0xFFFF;
        int valLeft1x = (int) pixels[index + offsetLeft + offsetCenter] & 0xFFFF;
        int valRight1x = (int) pixels[index + offsetRight + offsetCenter] & 0xFFFF;
        int valTop1x = (int) pixels[index + offsetUp + offsetCenter] & 0xFFFF;
        int valBottom1x = (int) pixels[index + offsetDown + offsetCenter] & 0xFFFF;
        int gradLeft = (int) pixels[index + offsetLeft + offset1] & 0xFFFF;
        int gradRight = (int) pixels[index + offsetRight + offset1] & 0xFFFF;
        int gradTop = (int) pixels[index + offsetUp + offset2] & 0xFFFF;
        int gradBottom = (int) pixels[index + offsetDown + offset2] & 0xFFFF;
        int value1 = interpolateGradient(valLeft1x, valCenter, valRight1x, gradLeft, gradRight);
        int value2 = interpolateGradient(valTop1x, valCenter, valBottom1x, gradTop, gradBottom);

        if (value1 < 0) {
            value1 = 0;
        }
        if (value2 < 0) {
            value2 = 0;
        }
        pixels[index + offset1] = (short) (value1 < 0xFFFF ? value1 : 0xFFFF);
        pixels[index + offset2] = (short) (value2 < 0xFFFF ? value2 : 0xFFFF);
    }

    /**
     * Sets the offset1 component from the smoother of the two diagonals. A diagonal's cost adds
     * the offset1 difference across it, the offset2 changes two steps out, and the offsetCenter
     * changes to its neighbours.
     */
    private void interpolateEdge(short[] pixels, int index, int offset1, int offset2) {
        int valCenter = (int) pixels[index + offsetCenter] & 0xFFFF;
        int grad1a1x = (int) pixels[index + offsetUpRight + offsetCenter] & 0xFFFF;
        int grad1b1x = (int) pixels[index + offsetDownLeft + offsetCenter] & 0xFFFF;
        int grad2a1x = (int) pixels[index + offsetUpLeft + offsetCenter] & 0xFFFF;
        int grad2b1x = (int) pixels[index + offsetDownRight + offsetCenter] & 0xFFFF;
        int gradient1a = (int) pixels[index + offsetUpRight + offset1] & 0xFFFF;
        int gradient1b = (int) pixels[index + offsetDownLeft + offset1] & 0xFFFF;
        int gradient2a = (int) pixels[index + offsetUpLeft + offset1] & 0xFFFF;
        int gradient2b = (int) pixels[index + offsetDownRight + offset1] & 0xFFFF;
        int value = (int) pixels[index + offset2] & 0xFFFF;
        int value1a2x = (int) pixels[index + offsetUpRight * 2 + offset2] & 0xFFFF;
        int value1b2x = (int) pixels[index + offsetDownLeft * 2 + offset2] & 0xFFFF;
        int value2a2x = (int) pixels[index + offsetUpLeft * 2 + offset2] & 0xFFFF;
        int value2b2x = (int) pixels[index + offsetDownRight * 2 + offset2] & 0xFFFF;
        int deriv1 = Math.abs(gradient1a - gradient1b) + Math.abs(value1a2x - value) + Math.abs(value1b2x - value) + Math.abs(grad1a1x - valCenter) + Math.abs(grad1b1x - valCenter);
        int deriv2 = Math.abs(gradient2a - gradient2b) + Math.abs(value2a2x - value) + Math.abs(value2b2x - value) + Math.abs(grad2a1x - valCenter) + Math.abs(grad2b1x - valCenter);
        int out = 0;

        // A tie picks the up-right/down-left diagonal.
        if (deriv1 <= deriv2) {
            out = interpolateGradient(grad1a1x, valCenter, grad1b1x, gradient1a, gradient1b);
        } else {
            out = interpolateGradient(grad2a1x, valCenter, grad2b1x, gradient2a, gradient2b);
        }

        if (out < 0) {
            out = 0;
        }
        pixels[index + offset1] = (short) (out < 0xFFFF ? out : 0xFFFF);
    }
}
