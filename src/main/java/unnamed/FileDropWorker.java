/*
 * Background task that opens a dropped file in the owner's viewer, disabling the open button
 * first. The file comes from the new value of the property change event, which is cast to a File
 * array.
 */
package unnamed;

import com.drew.imaging.tiff.TiffReader;

import java.beans.PropertyChangeEvent;
import java.io.File;

public class FileDropWorker extends BackgroundTask<String, Void> {
    public final PropertyChangeEvent event;
    public final DropTargetHandler owner;

    public FileDropWorker(DropTargetHandler owner, String message, boolean showCancelButton, PropertyChangeEvent event) {
        super(message, showCancelButton);
        this.owner = owner;
        this.event = event;
    }

    @Override
    public String doInBackground() {
        owner.viewer.openButton.setEnabled(false);
        // Only element zero is opened; an empty array throws ArrayIndexOutOfBoundsException before
        // anything is read.
        owner.viewer.openFile(((File[]) event.getNewValue())[0]);
        return TiffReader.F("");
    }

    @Override
    public void done() {
    }
}
