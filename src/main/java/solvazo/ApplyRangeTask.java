/*
 * Background task that reloads values from each photo's XMP into one table column, or into a block
 * of six adjacent columns, and then refreshes the table. The display column is turned into a value
 * key by subtracting PhotoTableModel.metaColumnOffset. If that key falls within
 * Preview.firstKey..firstKey+5, all six keys in that block are reloaded together. For each key it
 * walks every photo and then queues a ColumnRefreshTask on the event thread. Progress is cleared
 * and a refresh is scheduled at the end, even after an error.
 */
package solvazo;

import javax.swing.SwingUtilities;

import unnamed.BackgroundTask;
import unnamed.ErrorCodeException;
import unnamed.BundleKeys;
import unnamed.Keys;
import solvazo.photo.Preview;

class ApplyRangeTask extends BackgroundTask<String, Void> {

    final MainFrame frame;
    final int target;
    /**
     * When true, photos for which hasKeyFrameValue() returns true keep their current value and are
     * not reloaded.
     */
    final boolean skipMarked;

    ApplyRangeTask(MainFrame a, String title, boolean usePast, int display, boolean mask) {
        super(title, usePast);
        this.frame = a;
        this.target = display;
        this.skipMarked = mask;
    }

    @Override
    public String doInBackground() {
        int start;
        int end;
        // Example with assumed numbers: target 12 and offset 3 give key 9; if firstKey is 8, then
        // 9 lies in 8..13, so the loop below runs keys 8 through 13 instead of key 9 alone.
        start = target - PhotoTableModel.metaColumnOffset;
        end = start;
        if (start >= Preview.firstKey && start <= Preview.firstKey + 5) {
            start = Preview.firstKey;
            end = Preview.firstKey + 5;
        }
        try {
            for (int j = start; j <= end; j++) {
                for (int i = 0; i < frame.photoList.size(); i++) {
                    // The maximum is size-1, so the last photo (i = size-1) reports a full bar.
                    MainFrame.showProgress(BundleKeys.decode(""), Messages.getString2(Keys.decode("")), i, frame.photoList.size() - 1);
                    if (skipMarked) {
                        if (!frame.photoList.get(i).hasKeyFrameValue()) {
                            frame.photoList.get(i).loadValueFromXmp(j);
                        }
                    } else {
                        frame.photoList.get(i).loadValueFromXmp(j);
                    }
                }
                final int j2 = j;
                // A refresh is queued once per key, after every photo has loaded that key; j2
                // gives the runnable a final copy of j.
                SwingUtilities.invokeLater(new ColumnRefreshTask(this, j2));
            }
        } catch (ErrorCodeException ex) {
            MainFrame.logger.error("" + ex.getMessage());
            frame.showErrorMessage(Messages.getString2(BundleKeys.decode("")), Messages.getString2(Keys.decode("")));
        }
        MainFrame.showProgress(BundleKeys.decode(""), "", 0, 0);
        frame.syncSelectionToSlider();
        frame.scheduleRefresh();
        return null;
    }
}
