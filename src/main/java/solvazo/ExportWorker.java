/*
 * Exports one photo's edits into a target folder and then refreshes the photo's preview. It takes
 * the photo's edit profile, reloading the editor first when no profile is loaded. It then writes
 * the XMP values, saves the profile as a project file named after the photo's raw path inside the
 * folder, and clears the force-save flag.
 */
package solvazo;

import com.drew.lang.GeoLocation;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.ExportMessages;
import unnamed.ErrorCodeException;
import unnamed.Profile;
import unnamed.ProjectIO;
import solvazo.photo.Preview;

class ExportWorker extends BackgroundTask<String, Void>
{
	final TimelapseProcessor t;
	final Preview photo;
	final File folder;
	final int index;

	ExportWorker(TimelapseProcessor t, String taskName, boolean indeterminate, Preview photo, File targetFolder, int index)
	{
		super(taskName, indeterminate);
		this.t = t;
		this.photo = photo;
		this.folder = targetFolder;
		this.index = index;
	}

	@Override
	protected String doInBackground()
	{
		Profile editPars = this.photo.getXmpData();
		if (editPars == null)
		{
			this.photo.reloadEditor();
			editPars = this.photo.getXmpData();
		}

		try
		{
			this.photo.writeXmpValues(SolvaZoMain.getFirstColumn(), true);
		} catch (ErrorCodeException e)
		{
			// A failed XMP write is only logged with the file name, and the project file is still
			// saved afterwards.
			MainFrame.logger.error("" + this.photo.getFileName());
		}
		File newXmpFile = new File(this.folder + File.separator + this.photo.getRawPathValue());

		ProjectIO.saveProject(newXmpFile, editPars);
		this.photo.setForceSave(false);

		try
		{
			// When reloadIfStale reports no reload for this index, the preview is loaded
			// explicitly instead.
			if (!this.photo.reloadIfStale(this.index))
			{
				this.photo.loadPreviewWithFlags(this.index, false, true);
			}
		} catch (InterruptedException interrupted)
		{

			// Interruption ends the task early, with the same result string as a normal finish.
			return GeoLocation.F("");
		} catch (Exception e)
		{
			MainFrame.logger.error(ExportMessages.decode(""));
		}

		return GeoLocation.F("");
	}

	@Override
	public void done()
	{
	}
}
