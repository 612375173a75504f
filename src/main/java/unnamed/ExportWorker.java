/*
 * Computes a preview histogram for each photo in the owner's frame in the background. After each
 * photo it updates the progress display and the selection slider, and at the end it clears the
 * progress display. The loop stops early when the thread is interrupted, and any error is logged
 * rather than thrown. When the work is done, the owner is notified only if confirmation was needed
 * at construction time, and tool-panel column 3 is then refreshed.
 */
package unnamed;

import com.twelvemonkeys.util.convert.ConversionException;

import solvazo.MainFrame;
import solvazo.Messages;

public class ExportWorker extends BackgroundTask<String, Void>
{
    public boolean reportOnDone;
    public final NormalizeAction owner;

    public ExportWorker( NormalizeAction exportAction, String title, boolean cancelable )
    {
        super( title, cancelable );
        this.owner = exportAction;
        // Read once here, so later changes to the confirm state do not affect done().
        this.reportOnDone = owner.frame.getPhotos().needsConfirm();
    }

    @Override
    public String doInBackground()
    {
        try
        {
            for( int i = 0; i < owner.frame.getPhotos().size() && !Thread.currentThread().isInterrupted(); i++ )
            {
                owner.frame.getPhotos().get( i ).computeHistogramForPreview();
                // The progress maximum is size - 1, so the last photo's index equals it; 5 photos
                // report 0 through 4.
                owner.frame.showProgress( ConversionException.F( "" ), Messages.getString2( KeyDecoder.decode( "" ) ), i, owner.frame.getPhotos().size() - 1 );
                owner.frame.syncSelectionToSlider();
            }
            MainFrame.showProgress( ConversionException.F( "" ), "", 0, 0 );
        }
        catch( Throwable t )
        {
            MainFrame.logger.error( KeyDecoder.decode( "" ), t );
        }
        return ConversionException.F( "" );
    }

    @Override
    public void done()
    {
        if( reportOnDone ) owner.notifyFinished( true );

        owner.frame.getToolPanel().refreshColumn( 3 );
        owner.frame.syncSelectionToSlider();
    }
}
