/*
 * A Runnable whose run refreshes the main window's photo list with 3. It holds the preview it was
 * built for.
 */
package solvazo.photo;

import solvazo.SolvaZoMain;

class PreviewRefresher implements Runnable
{
    PreviewRefresher(final Preview a)
    {
        owner = a;
    }
    
    final Preview owner;

    @Override public void run()
    {
        SolvaZoMain.mainWindow.getPhotoList().refresh(3);
    }
}
