/*
 * Background task owned by a LoadPhotosTask. In the background it loads the owner's photo list.
 * When done, it enables or disables preview to match the autoAdvance toggle, then passes
 * showProgress empty text and zero counts.
 */
package solvazo;

import com.twelvemonkeys.io.enc.DecoderStream;

import unnamed.BackgroundTask;

class StartupWorker extends BackgroundTask<String, Void> {
    final LoadPhotosTask owner;

    @Override
    protected String doInBackground() {
        owner.owner.loadPhotos(owner.owner.photoList);
        return DecoderStream.F("");
    }

    @Override
    protected void done() {
        owner.owner.setPreviewEnabled(owner.owner.autoAdvance.isSelected());
        MainFrame.showProgress(de.schlichtherle.license.NUl.F(""), "", 0, 0);
    }

    StartupWorker(LoadPhotosTask photostask, String s, boolean flag) {
        super(s, flag);
        owner = photostask;
    }
}
