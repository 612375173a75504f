package unnamed;

import javax.swing.SwingWorker;

/**
 * any {@link SwingWorker} instance that
 * does its job in the background, giving
 * basic information about the running
 * position.
 *
 *
 * @param T the type of the value returned
 *        by this {@link BackgroundTask}.
 * @param V the type of running results.
 */
public abstract class BackgroundTask<T, V> extends SwingWorker {


    /**
     * any {@link SwingWorker} instance that
     * does its job in the background, giving
     * basic information about the running
     * position.
     */
    public BackgroundTask(String label, boolean cancelable) {
        this.label = label;
        this.cancelable = cancelable;
    }

    /** A label describing the running action.
     */
    public String label;

    /**
     * the progress value, -1 until set.
     */
    public int progress = -1;

    /** true when stopping is allowed. */
    public boolean cancelable;

    /**
     * set the progress value.
     */
    public void setProgressValue(int i) {
        this.progress = i;
    }

    /** get progress value. */
    public int getProgressValue() {
        return progress;
    }

    /** is the task cancelable. */
    public boolean isCancelable() {
        return cancelable;
    }

    public String getLabel() {
        return label;
    }

}
