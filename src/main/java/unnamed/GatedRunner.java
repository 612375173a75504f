/*
 * Thread that runs a BackgroundTask only if enabled is still true when run starts. Calling
 * setEnabled(false) before that makes the thread end without running the task.
 */
package unnamed;

import com.drew.metadata.xmp.XmpWriter;

public class GatedRunner extends Thread {

    private boolean enabled = true;
	public final BackgroundTask target;

    public GatedRunner(final BackgroundTask target) {
        super(XmpWriter.F(""));
        this.target = target;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        if (enabled) {
            target.run();
        }
    }
}
