/*
 * Base for actions that change photo rows in the main window. Subclasses supply normalization,
 * reset and scheduling. This class does the shared row update: adjustRows turns each selected
 * photo's raw processor value into a damped offset, clears the processor, and unless told not to,
 * marks the table rows changed and refreshes the window.
 */
package unnamed;

import solvazo.MainFrame;
import solvazo.photo.PhotoList;
import solvazo.photo.Preview;

public abstract class RowAction {

public void repaintView()
{
    frame.getPhotos().refresh();
}

public void resetSelection() {
    reset(frame.getPhotoTable().getSelectedRows());
}

public abstract void normalizeAll(boolean backward, boolean interpolated);

public void applyFlags(boolean interpolated) {
    normalizeAll(false, interpolated);
}

public void applyToAll() {
    // Runs on the tool panel's indices without interpolation, using the frame rate as the
    // threshold below which offsets are left unchanged.
    adjustRows(frame.getToolPanel().getPhotoIndices(), false, false, frame.getPhotos(), false, frame.frameRate, frame.scaleFactor);
}

public void adjustRows(int[] selection, boolean allOrSelection, boolean interpolated, PhotoList photos, boolean noupdate, float threshold, double scaleFactor) {
    // normalize receives the inverse of hasMeans, so its haverow argument is true when the photos
    // have no means.
    boolean haverow = hasMeans(photos);
    normalize(selection, allOrSelection, !haverow, photos, noupdate, scaleFactor);

    // With fewer than two rows given and updates enabled, the tool panel's indices replace the
    // selection.
    int[] selectedRows = (selection.length < 2 && !noupdate ? frame.getToolPanel().getPhotoIndices() : selection);
    for (int i = 0; i < selectedRows.length; i++) {
        Preview p = photos.get(selectedRows[i]);
        if (p.getRawProcessor() == null)
            continue;
        {
            // Damping halves the step when interpolated. For example, if MathUtil.floor gives 3
            // for a value of 3.4 plus 0.5, alpha is -1.5 and beta -0.375; without interpolation
            // alpha is -3 and beta -0.75.
            double f = interpolated ? damping : 1.;
            Double alpha = -f * MathUtil.floor(p.getRawProcessor().getValue() + 0.5);
            Double offset = (p.getOffset());
            Double beta = alpha / 4.0;
            // Offsets whose size does not exceed the threshold are not written. When
            // interpolating, beta is added to an existing offset; otherwise it replaces it.
            if (threshold < Math.abs(beta)) {
                if (interpolated && offset != null)
                    p.setOffset(offset + beta);
                else
                    p.setOffset(beta);
            }
            // The raw processor is cleared for every row processed, even when the offset was left
            // unchanged.
            p.setRawProcessor((Adjustment) null);
            if (!noupdate) {
                // The visual mean is only cleared when the rows cover every photo in the list.
                if (selectedRows.length == photos.size()) {
                    p.setVisualMean(null);
                    if (beta == 0 && (offset == null || offset == 0))
                        p.setVisualMean(null);
                }
                frame.getToolPanel().fireTableRowsUpdated(selectedRows[i], selectedRows[i]);
            }
        }
    }
    // Refresh and slider sync run once after the loop rather than once per row.
    if (!noupdate) {
        frame.scheduleRefresh();
        frame.syncSelectionToSlider();
    }
}

public abstract void normalize(int[] selection, boolean allOrSelection, boolean haverow, PhotoList photos, boolean noupdate, double scaleFactor);

public RowAction(MainFrame host)
{
    this.frame = host;
}

public void applyRows(int[] selection, boolean allOrSelection, boolean interpolated) {
    adjustRows(selection, allOrSelection, interpolated, frame.getPhotos(), false, frame.frameRate, frame.scaleFactor);
}

public abstract void normalizeRows(int[] selection, boolean allOrSelection, boolean interpolated);

public abstract boolean hasMeans(PhotoList photos);

public abstract void reset(int[] rows);

public abstract void schedule();

/**
 * Tells the window that the photos changed once the task of the action is done.
 */
public void notifyFinished(boolean changed) {
    frame.onChanged(changed);
}

public MainFrame frame;
public final double damping = .5;
}
