/*
 * Computes per-row adjustments for a PhotoList. normalize reads each row's histogram mean, smooths
 * the means into a curve and stores them as visual means. It then sets each photo's raw processor
 * to its cached preview value minus its histogram mean. Means are recomputed only when forced or
 * when the list has none. normalizeAll and normalizeRows both call normalize, schedule queues this
 * action as a background task, and reset clears the per-photo settings again.
 */
package unnamed;

import javax.swing.SwingUtilities;

import solvazo.CurveFitter;
import solvazo.MainFrame;
import solvazo.photo.PhotoList;
import solvazo.photo.Preview;

public class NormalizeAction extends RowAction{

	@Override
	public boolean hasMeans(PhotoList photos) {
		
		return photos.hasMeans();
	}

	@Override
	public void normalize(int[] nrows, final boolean clampCurve, final boolean force, final PhotoList photos, final boolean getMeans,double smoothing) {
		int[] rows=nrows;
		// When only one row or none is selected and the call is not just gathering means, every
		// photo index is used instead.
		if(!getMeans&&(rows.length<2))rows=frame.getToolPanel().getPhotoIndices();//Use all rows if only 1 is selected
		
		//Get all the means	
		if(force||(!photos.hasMeans())){//Otherwise keep previously got histogram means
			
		
		double[] means= new double[rows.length];
		
		for(int i=0;i<rows.length;i++){
			Preview p=photos.get(rows[i]);
	
			Double previewValue = p.getHistogramMean();
			// A row without a histogram mean keeps 0.0 in means, and that zero still goes into the
			// curve fit.
			if(previewValue!=null){
						means[i]=previewValue.doubleValue();
						if(!getMeans)frame.getToolPanel().fireTableRowsUpdated(i,i);
					}
		}
		
			
		if(clampCurve)means= CurveFitter.flatten(means);
		else{
			double[] smoothenedArrayFn;
			// Fewer than 8 means get a linear ramp. From 8 up, fitCurve uses the row positions
			// within photos.size() and the smoothing value.
			if(means.length<8)
			 smoothenedArrayFn = CurveFitter.linearRamp(means);
			else smoothenedArrayFn = CurveFitter.fitCurve(photos.size(),rows,means,smoothing);
			
			
			
			means= smoothenedArrayFn;
		}
		
		for(int i=0;i<rows.length;i++){
			photos.get(rows[i]).setVisualMean(new Double(means[i]));
			if(!getMeans){final int row=i;
				SwingUtilities.invokeLater(new Runnable(){public void run(){							
				
					frame.getToolPanel().fireTableRowsUpdated(row,row);}});}
			
		}
		}
		
		//Turn the preview value into an adjustment relative to the histogram mean
		for(int i=0;i<rows.length;i++){
			Preview p=photos.get(rows[i]);
			Double prevVal = p.getCachedPreviewValue();
			if(p.getHistogramMean()!=null&&prevVal!=null){
					 // For example, a preview value of 120 and a histogram mean of 100 give
					 // Adjustment(20).
					 Adjustment li=new Adjustment(prevVal.doubleValue()-p.getHistogramMean().doubleValue());
					 p.setRawProcessor(li);
			}
		}

		if(!getMeans){
		frame.getToolPanel().refreshColumn(3);
		frame.syncSelectionToSlider();
		}
	
	}

	@Override
	public void normalizeAll(boolean clampCurve, boolean force) {
		int[] nrows=frame.getToolPanel().getPhotoIndices();
		// Nothing happens unless there are at least two rows and the photos are loaded.
		if(nrows.length<2)return;
		if (frame.getPhotos().isLoaded())
				normalizeRows(nrows,clampCurve,force);
	}

	public NormalizeAction(MainFrame mf) {
		super(mf);
		
	}

	@Override
	public void resetSelection() {
		reset(frame.getPhotoTable().getSelectedRows());
		
	}

	@Override
	public void normalizeRows(final int[] nrows, boolean clampCurve, boolean force) {
			normalize(nrows,clampCurve,force,frame.getPhotos(),false,frame.scaleFactor);
	}

	@Override
	public void schedule() {
		BackgroundTask task=new ExportWorker(this,ActionStrings.decode(""),true);
		MainFrame.taskQueue.submit(task);
	}

	@Override
	public void reset(int[] rows){
		// Uses the same fallback as normalize: with fewer than two selected rows, all rows are
		// reset.
		if(rows.length<2)rows=frame.getToolPanel().getPhotoIndices();
    for (int i = 0; i < rows.length; i++) {
            final Preview p=frame.getPhotos().get(rows[i]);
            p.setOffset(0.0);
            p.setRawProcessor((Adjustment) null);
            p.setVisualMean((Double) null);
            frame.getToolPanel().fireTableRowsUpdated(rows[i],rows[i]);
    }
       frame.scheduleRefresh();
       frame.syncSelectionToSlider();
       MainFrame.mainProgress.setValue(0);
       frame.refreshTreeNode();
}

}
