/*
 * Multi-start wrapper around another processing stage: computeFrame runs the inner stage once per
 * start, the first from the caller's r and the rest from fresh generator values, and returns the
 * best result after sorting. Limits set on the pool are shared across all starts, each start
 * getting whatever is left after the previous ones. Totals the inner stage reports are summed
 * across starts, and getResults exposes every start's result after a run.
 */
package unnamed;

import java.util.Arrays;

public class IntegratorPool implements ProcessingStage {
    public IntegratorPool(final ProcessingStage integrator,
                          final int starts, final DoubleArraySource generator) {
        this.integrator = integrator;
        height = count = index = 0;
        this.starts = starts;
        this.generator = generator;
        results = null;

        // Both limits start unbounded until a caller sets them.
        setWidth(Integer.MAX_VALUE);
        setHeight(Integer.MAX_VALUE);
    }

    @Override
    public RenderState getState() {
        return integrator.getState();
    }

    @Override
    public void setState(final RenderState s) {
        integrator.setState(s);
    }

    @Override
    public void setWidth(final int width) {
        this.width = width;
    }

    @Override
    public int getWidth() {
        // Reports the summed inner getWidth values from the last computeFrame, not the limit given
        // to setWidth.
        return height;
    }

    @Override
    public void setHeight(final int height) {
        stride = height;
    }

    @Override
    public int getHeight() {
        // Reports the summed inner getHeight values from the last run; getCount reports the
        // setWidth limit instead.
        return count;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public int getStride() {
        return stride;
    }

    @Override
    public int getCount() {
        return width;
    }

    @Override
    public FrameResult computeFrame(final Source2 src, final double[] p, final double[] v, final double[] r) throws ValuesException, ValidationException, IllegalArgumentException {
        // A new array per call, so a clone handed out earlier keeps the previous run's results.
        results = new FrameResult[starts];
        height = 0;
        count = 0;
        index = 0;

        for (int i = 0; i < results.length; ++i) {
            try {
                // Each start gets only the remaining budget: with a limit of 100 and 30 already
                // used by earlier starts, the next start may use 70.
                integrator.setWidth(width - height);
                integrator.setHeight(stride - count);

                // Only the first start uses the caller's r; later starts take new values from the
                // generator.
                results[i] = integrator.computeFrame(src, p, v, i == 0 ? r : generator.getValues());
            } catch (final ValuesException e) {
                // A failing start leaves a null slot and the loop goes on; an
                // IllegalArgumentException is not caught and ends the whole call.
                results[i] = null;
            } catch (final ValidationException e) {
                results[i] = null;
            }

            // Totals are added even for a failed start, so its consumption still counts against
            // later starts.
            height += integrator.getWidth();
            count += integrator.getHeight();
            index += integrator.getIndex();
        }

        Arrays.sort(results, new ResultComparator(this, p, v));

        // The sorted array's first slot decides the outcome; if it is null, the call fails with
        // the start count in the message.
        if (results[0] == null)
            throw new ValidationException(Messages4.ALL_STARTS_FAILED, starts);

        return results[0];
    }

    public FrameResult[] getResults() throws IllegalStateException {
        if (results == null) throw ExceptionFactory.newIllegalState(Messages4.NO_RESULT_COMPUTED);
        // Returns a copy so callers cannot reorder or replace the stored results.
        return results.clone();
    }

    private int starts;
    private int count;
    private int width, height, index, stride;
    private FrameResult[] results;
    private final ProcessingStage integrator;
    private DoubleArraySource generator;

    private static final long serialVersionUID = 9206382258980561530L;
}
