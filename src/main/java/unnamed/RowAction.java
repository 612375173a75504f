package unnamed;

import solvazo.MainFrame;
import solvazo.photo.PhotoList;
import solvazo.photo.Preview;

public abstract class RowAction {

public void repaintView()
{
    host.getPhotos().refreshView();
}

public void applyToSelection() {
    applyRowIndices(host.getPhotoTable().getSelectedRows());
}

public abstract void applyFlags(boolean backward, boolean interpolated);

public void applyFlags(boolean interpolated) {
    applyFlags(false, interpolated);
}

public void applyToAll() {
    adjustRows(host.getToolPanel().getRowIndices(), false, false, host.getPhotos(), false, host.frameRate, host.scaleFactor);
}

public void adjustRows(int[] selection, boolean allOrSelection, boolean interpolated, PhotoList photos, boolean noupdate, float threshold, double scaleFactor) {
    boolean haverow = accepts(photos);
    applyRowsTo(selection, allOrSelection, !haverow, photos, noupdate, scaleFactor);

    int[] selectedRows = (selection.length < 2 && !noupdate ? host.getToolPanel().getRowIndices() : selection);
    for (int i = 0; i < selectedRows.length; i++) {
        Preview p = photos.get(selectedRows[i]);
        if (p.getRawProcessor() == null)
            continue;
        {
            double f = interpolated ? damping : 1.;
            Double alpha = -f * MathUtil.floor(p.getRawProcessor().getValue() + 0.5);
            Double offset = (p.getOffset());
            Double beta = alpha / 4.0;
            if (threshold < Math.abs(beta)) {
                if (interpolated && offset != null)
                    p.setOffset(offset + beta);
                else
                    p.setOffset(beta);
            }
            p.setRawProcessor((DoubleHolder) null);
            if (!noupdate) {
                if (selectedRows.length == photos.size()) {
                    p.setCropHeight(null);
                    if (beta == 0 && offset == 0)
                        p.setRatio(null);
                }
                host.getToolPanel().fireTableRowsUpdated(selectedRows[i], selectedRows[i]);
            }
        }
    }
    if (!noupdate) {
        host.scheduleRefresh();
        host.syncSelectionToSlider();
    }
}

public abstract void applyRowsTo(int[] selection, boolean allOrSelection, boolean haverow, PhotoList photos, boolean noupdate, double scaleFactor);

public RowAction(MainFrame host)
{
    this.host = host;
}

public void applyRows(int[] selection, boolean allOrSelection, boolean interpolated) {
    adjustRows(selection, allOrSelection, interpolated, host.getPhotos(), false, host.frameRate, host.scaleFactor);
}

public abstract void applyToRows(int[] selection, boolean allOrSelection, boolean interpolated);

public abstract boolean accepts(PhotoList photos);

public abstract void applyRowIndices(int[] rows);

public abstract void applyAllRows();

public MainFrame host;
public final double damping = .5;
}
