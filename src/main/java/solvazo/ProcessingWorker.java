/*
 * Finishes a lock change started by ModeToggleListener2: processes the photos in the background,
 * then calls applyMode with the stored flag once done.
 */
package solvazo;

import unnamed.BackgroundTask;

class ProcessingWorker extends BackgroundTask<String, Void> {
    /**
     * The lock state requested when the worker was created; it is passed to applyMode unchanged.
     */
    final boolean flag;
    final ModeToggleListener2 owner;

    @Override
    protected String doInBackground() {
        owner.owner.processPhotos(false);
        return jj2000.j2k.AuX.F("");
    }

    ProcessingWorker(ModeToggleListener2 owner, String description, boolean useThreadPool, boolean flag) {
        super(description, useThreadPool);
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    protected void done() {
        owner.applyMode(flag);
    }
}
