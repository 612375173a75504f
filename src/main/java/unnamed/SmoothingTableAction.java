/*
 * Row action that smooths photo brightness across a sequence. normalize reads each photo's
 * histogram mean, flattens or fits those values through CurveFitter, and stores each photo's
 * offset from its cached preview value as an Adjustment. normalizeAll splits the sequence at
 * neighbouring photos that are both in state 2 or 3 and normalizes each group separately; reset
 * clears the offset, processor and visual mean. schedule submits a RenderWorker for this action to
 * the frame's task queue.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

import solvazo.CurveFitter;
import solvazo.MainFrame;
import solvazo.photo.PhotoList;
import solvazo.photo.Preview;

public class SmoothingTableAction extends RowAction
{

	@Override
	public boolean hasMeans(PhotoList photo) {
		return photo.hasMeans();
	}

	public SmoothingTableAction(MainFrame mf)
	{
		super(mf);
	}
	
	@Override
	public void reset(int[] rows)
	{
		// With fewer than two rows selected, the reset covers every photo index on the tool panel.
		if(rows.length < 2)
		{
			rows = frame.getToolPanel().getPhotoIndices();
		}
		
		for(int i=0; i<rows.length; i++)
		{
			Preview p = frame.getPhotos().get(rows[i]);
			p.setOffset(0.0);
			p.setRawProcessor((Adjustment)null);
			p.setVisualMean((Double)null);
			frame.getToolPanel().fireTableRowsUpdated(rows[i], rows[i]);
		}
		// Refresh and slider sync run once after every row is cleared, not per row.
		frame.scheduleRefresh();
		frame.syncSelectionToSlider();
	}
	@Override
	public void normalizeAll(boolean flatten, boolean positionOnly)
	{
		int[] rows = frame.getToolPanel().getPhotoIndices();
		// Fewer than two photos means nothing can be smoothed.
		if(  rows.length < 2) {
			return;
		}
		ArrayList<Integer> rowGroups = new ArrayList<Integer>();
		// split rows into groups where two neighbouring rows are both in state 2 or 3
		for (int r=0; r<rows.length-1; r++) {
			Preview a = frame.getPhotos().get(r);
			Preview b = frame.getPhotos().get(r+1);

			// A split point is recorded where both neighbours are in state 2 or 3, and the first
			// one is pinned to its cached preview value with a zero Adjustment.
			if ((b.getState() == 3 || b.getState() == 2) && 
				(a.getState() == 2 || a.getState() == 3)) {
				
				rowGroups.add(r);
				// keep the value at the split point
				a.setVisualMean(a.getCachedPreviewValue());
				a.setRawProcessor(new Adjustment(0.0));
			}
		}
		
		// The last listed row always closes the final group.
		rowGroups.add(rows[rows.length-1]);

		int from = 0, to;
		for (int i=0; i<rowGroups.size(); i++) {
			to = rowGroups.get(i);
			int[] r = new int[to-from+1];
			for (int ri=from; ri<=to; ri++) {
				r[ri-from] = ri;
			}
			// the next group starts after this one if the following row has a key frame value
			if (to + 1 < frame.getPhotos().size() && 
				frame.getPhotos().get(to + 1).hasKeyFrameValue()) {
				// When the next photo has no key frame value, the next group starts at this
				// group's end, so both groups share that boundary photo.
				from = to+1;
			} else from = to;
			// Groups of one or two photos are not fitted; each is pinned to its cached preview
			// value with a zero Adjustment.
			if (r.length > 2) {
				normalizeRows(r, flatten, positionOnly);
			} else { // only two nodes
				for (int ri=0; ri<r.length; ri++) {
					frame.getPhotos().get(r[ri]).setRawProcessor(new Adjustment(0.0));
					frame.getPhotos().get(r[ri]).setVisualMean(frame.getPhotos().get(r[ri]).getCachedPreviewValue());
				}
			}
		}
		
		
    }

	 @Override
	 public void schedule() {
		 BackgroundTask task = new RenderWorker(this, StringTable.getString(""), true);
		 frame.taskQueue.submit(task);

	 }

	@Override
    public void normalizeRows(int[] rows, boolean flatten, boolean positionOnly) {
        // Always uses the frame's own photo list with table updates enabled.
        normalize(rows, flatten, positionOnly, frame.getPhotos(), false, 0.125);
    }
    
    @Override
    public void normalize(int[] rows, boolean flatten, boolean positionOnly,
    		PhotoList photos, boolean bIgnoreWB, double boostFactor) {
    	if ( rows.length < 2) {
    		rows = frame.getToolPanel().getPhotoIndices();
    	}

		double[] values = new double[rows.length];
		for (int i=0; i<rows.length; i++) {
			Double ev = photos.get(rows[i]).getHistogramMean();
			// A photo without a histogram mean keeps 0.0 in the value array.
			if (ev != null) {
				values[i] = ev;
				if (!bIgnoreWB) frame.getToolPanel().fireTableRowsUpdated(i,i);
			}
		}
		
		
		if (flatten) values = CurveFitter.flatten(values);
		else {
			// Fewer than eight values get a linear ramp; eight or more go to the curve fit, which
			// also uses the list size, the row positions and the frame's scale factor.
			if (values.length < 8) values = CurveFitter.linearRamp(values);
			else {
				values = CurveFitter.fitCurve(photos.size(), rows, values, frame.scaleFactor);
			}
		}
		
		if (positionOnly) {
			for (int i=0; i<rows.length; i++) {
				photos.get(rows[i]).setVisualMean(new Double(values[i]));
				if (!bIgnoreWB) {
					final int row = i;
					// The table update is queued on the Swing event thread, since normalize can
					// run from a background task.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							frame.getToolPanel().fireTableRowsUpdated(row, row);
						}
						});

				}
			}
		}
		for (int i=0; i<rows.length; i++) {
			Preview p = photos.get(rows[i]);
			Double ev = p.getCachedPreviewValue();
			if (p.getHistogramMean() != null && ev != null) {
				// The Adjustment is the cached preview value minus the histogram mean, so 1.5 and
				// 1.0 give 0.5; photos missing either value are skipped.
				p.setRawProcessor(new Adjustment(ev-p.getHistogramMean()));
				if (!bIgnoreWB) {
					frame.getToolPanel().fireTableCellUpdated(i, 5);
				}
			
			}
			
		}
		
		// With table updates enabled, columns 2 and 3 are refreshed and the slider is resynced
		// once at the end.
		if (!bIgnoreWB) {
			frame.getToolPanel().refreshColumn(2);
			frame.getToolPanel().refreshColumn(3);
			frame.syncSelectionToSlider();
		}
		
    }
	
}
