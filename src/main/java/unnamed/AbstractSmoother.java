/*
 * Base for smoothers that hold an input series (securities) plus levels and smoothedTrend arrays
 * of the same length, all derived from scalar state: initial, current, smoothed, mean, delta and
 * forecast. Two lazy flags drive the work. While stale is set, the next getLevels or getTrend call
 * runs the subclass's computeLevelsAndTrend. While computed is false, ensureComputed runs
 * computeAll once. update and setForecast set stale, and update also clears computed. writeState
 * and readState stream the scalar state and the series in a fixed order that must match on both
 * sides.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public abstract class AbstractSmoother implements HistogramInterval {
    /**
     * Current minus initial, set by update; when it is zero, getLevels and getTrend pass k = 0.
     */
    public double delta;
    public double[] securities;
    public double[] levels;
    /**
     * Compared with current to give the ratio passed to computeLevelsAndTrend; update sets it
     * equal to current.
     */
    public double forecast;
    public double[] smoothedTrend;

    private double smoothed;
    private double initial;
    private double current;
    private double mean;
    private boolean flag;
    /**
     * True while levels and smoothedTrend must be recomputed before they are returned.
     */
    private boolean stale;
    /**
     * False until ensureComputed has run computeAll since the last update.
     */
    private boolean computed;

    /**
     * Runs pending computeAll work first, so the subclass copy inherits computed = true through
     * the copy constructor.
     */
    public HistogramInterval finish() throws MessageException {
        ensureComputed();
        return copy();
    }

    /** Recomputes levels and smoothedTrend; called lazily while the state is stale. */
    public abstract void computeLevelsAndTrend(double k, double ratio) throws MessageException;

    public void setForecast(double forecast) {
        this.forecast = forecast;

        // Only marks levels and trend for recomputation; computed is left as it is, so computeAll
        // does not rerun.
        stale = true;
    }

    /**
     * Hook with no work here; ensureComputed calls it at most once per update cycle.
     */
    public void computeAll() throws MessageException {
    }

    /**
     * The array is stored as given, and levels and smoothedTrend are sized from it, so securities
     * must be non-null.
     */
    public AbstractSmoother(double[] securities, boolean b) {
        this.smoothed = Double.NaN;
        this.initial = Double.NaN;
        this.current = Double.NaN;
        this.mean = Double.NaN;
        this.delta = Double.NaN;
        this.forecast = Double.NaN;
        this.securities = securities;
        this.levels = new double[securities.length];
        this.smoothedTrend = new double[securities.length];
        this.computed = false;
        this.flag = b;

        this.stale = true;
    }

    /**
     * Puts the object back into the state the array constructor builds, dropping all earlier
     * values.
     */
    public void reset(double[] projection, boolean dimensionLabels) {
        this.smoothed = Double.NaN;
        this.initial = Double.NaN;
        this.current = Double.NaN;
        this.mean = Double.NaN;
        this.delta = Double.NaN;
        this.forecast = Double.NaN;
        this.securities = projection;
        this.levels = new double[projection.length];
        this.smoothedTrend = new double[projection.length];
        this.computed = false;
        this.flag = dimensionLabels;

        this.stale = true;
    }

    public double getMean() {
        return this.mean;
    }

    /**
     * Rebases initial, smoothed and mean on current. delta is not recomputed, so it keeps its
     * value from the last update until the next one.
     */
    public void resetPoints() {
        this.smoothed = this.current;
        this.initial = this.current;
        this.mean = this.initial;
    }

    /**
     * Layout: length (or -1 for a null series), then initial, current, mean, smoothed, delta,
     * flag, each series value, and finally forecast. readState reads the same order.
     */
    public void writeState(ObjectOutput objectOutput) throws IOException {
        if (this.securities == null) {
            objectOutput.writeInt(-1);
        } else {
            objectOutput.writeInt(this.securities.length);
        }

        objectOutput.writeDouble(this.initial);
        objectOutput.writeDouble(this.current);
        objectOutput.writeDouble(this.mean);
        objectOutput.writeDouble(this.smoothed);
        objectOutput.writeDouble(this.delta);
        objectOutput.writeBoolean(this.flag);

        if (this.securities != null) {
            for (int a = 0; a < this.securities.length; ++a) {
                objectOutput.writeDouble(this.securities[a]);
            }
        }

        objectOutput.writeDouble(this.forecast);
        // Forces pending computeAll work. A MessageException is rethrown as an IOException with
        // the same message and the original as its cause, because this method may only throw
        // IOException.
        try {
            ensureComputed();
        } catch (MessageException tree) {
            IOException msgException = new IOException(tree.getLocalizedMessage());
            msgException.initCause(tree);
            throw msgException;
        }
    }

    /**
     * Reads the layout that writeState produces. The trailing forecast is not stored: the field
     * becomes NaN and the value is returned to the caller instead.
     */
    public double readState(ObjectInput objectInput) throws IOException {
        int numSecurities = objectInput.readInt();
        if (numSecurities < 0) {
            this.securities = null;
        } else {
            this.securities = new double[numSecurities];
        }
        this.initial = objectInput.readDouble();
        this.current = objectInput.readDouble();
        this.mean = objectInput.readDouble();
        this.smoothed = objectInput.readDouble();
        this.delta = objectInput.readDouble();
        this.flag = objectInput.readBoolean();

        // Restored state invalidates levels and trend. They are rebuilt below as zeroed arrays and
        // filled on the next getLevels or getTrend call.
        this.stale = true;

        if (this.securities != null) {
            for (int a = 0; a < this.securities.length; ++a) {
                this.securities[a] = objectInput.readDouble();
            }
        }

        this.forecast = Double.NaN;
        this.levels = (numSecurities < 0 ? null : new double[numSecurities]);
        this.smoothedTrend = (numSecurities < 0 ? null : new double[numSecurities]);
        // Marked computed so that ensureComputed does not call computeAll on restored state.
        this.computed = true;

        return objectInput.readDouble();
    }

    /**
     * Example: with initial 10, update(14) gives current 14, smoothed 14, delta 4 and forecast 14,
     * so the next getLevels sees ratio 0 and k 1.
     */
    public void update(double smoothed) {
        this.current = smoothed;
        this.smoothed = this.current;
        this.delta = this.current - this.initial;
        setForecast(smoothed);

        this.computed = false;
    }

    /**
     * Runs computeAll once, and again only after update clears computed. If computeAll throws,
     * computed stays false and the next call retries.
     */
    public final void ensureComputed() throws MessageException {
        if (!this.computed) {
            computeAll();
            this.computed = true;
        }
    }

    /**
     * ratio is current minus forecast, and k is (delta - ratio) / delta, or 0 when delta is zero
     * to avoid dividing by it. Example: delta 4, current 14 and forecast 12 give ratio 2 and k
     * 0.5. A NaN delta does not equal zero, so k becomes NaN.
     */
    public double[] getLevels() throws MessageException {
        if (this.stale) {
            double ratio = this.current - this.forecast;
            double k = (this.delta != 0) ? (this.delta - ratio) / this.delta : 0;
            computeLevelsAndTrend(k, ratio);
            this.stale = false;
        }

        return this.levels;
    }

    /**
     * Shares the recompute step with getLevels; whichever runs first clears stale for both arrays.
     */
    public double[] getTrend() throws MessageException {
        if (this.stale) {
            double ratio = this.current - this.forecast;
            double k = (this.delta != 0) ? (this.delta - ratio) / this.delta : 0;
            computeLevelsAndTrend(k, ratio);
            this.stale = false;
        }

        return this.smoothedTrend;
    }

    public double getInitial() {
        return this.initial;
    }

    public double getCurrent() {
        return this.current;
    }

    public boolean isFlag() {
        return this.flag;
    }

    public double getForecast() {
        return this.forecast;
    }

    public abstract HistogramInterval copy();

    public double getSmoothed() {
        return this.smoothed;
    }

    public void setSmoothed(double theAverage) {
        this.smoothed = theAverage;
    }

    /**
     * Copies the arrays deeply. It assumes levels and smoothedTrend are non-null whenever
     * securities is, which the constructors, reset and readState arrange.
     */
    public AbstractSmoother(AbstractSmoother source) {
        this.smoothed = source.smoothed;
        this.initial = source.initial;
        this.current = source.current;
        this.mean = source.mean;
        this.delta = source.delta;
        this.forecast = source.forecast;
        if (source.securities != null) {
            this.securities = (double[]) source.securities.clone();
            this.levels = (double[]) source.levels.clone();
            this.smoothedTrend = (double[]) source.smoothedTrend.clone();
        } else {
            this.securities = null;
            this.levels = null;
            this.smoothedTrend = null;
        }
        this.computed = source.computed;
        this.flag = source.flag;
        this.stale = source.stale;
    }

    public void setMean(double theAverage) {
        this.mean = theAverage;
    }

    /**
     * Starts with no series: the arrays stay null and flag defaults to true until reset or
     * readState supplies data.
     */
    public AbstractSmoother() {
        this.smoothed = Double.NaN;
        this.initial = Double.NaN;
        this.current = Double.NaN;
        this.mean = Double.NaN;
        this.delta = Double.NaN;
        this.forecast = Double.NaN;
        this.securities = null;
        this.levels = null;
        this.smoothedTrend = null;
        this.computed = false;
        this.flag = true;

        this.stale = true;
    }

    public abstract void readExternal(ObjectInput ref) throws IOException, ClassNotFoundException;

    public abstract void writeExternal(ObjectOutput ref) throws IOException;
}
