/*
 * Background task that disables the owning export dialog's start button, loads the folder at
 * SolvaZoMain.lastImportPath into that dialog and then schedules the dialog's update. Its done
 * step does nothing.
 */
package unnamed;

import java.io.File;

import solvazo.SolvaZoMain;

public class CacheClearTask
  extends BackgroundTask<String, Void>
{
  public final ExportDialog owner;
  
  public CacheClearTask(ExportDialog owner, String name, boolean flag)
  {
    super(name, flag);
    this.owner = owner;
  }
  
  @Override
  public String doInBackground()
  {
    owner.startButton.setEnabled(false);
    ExportDialog dialog = owner;
    SolvaZoMain main = owner.mainFrame.mainApp;
    dialog.loadFolder(new File(SolvaZoMain.lastImportPath));
    owner.scheduleUpdate();
    return StringDecoder.decode("");
  }
  
  @Override
  public void done() {}
}
