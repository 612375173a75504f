/*
 * Restores the default cursor on the export dialog and re-enables its preview container when run.
 */
package unnamed;

import java.awt.Cursor;

public class CursorResetTask4 implements Runnable
{
	public final ExportDialog frame;

	public CursorResetTask4(ExportDialog frame)
	{
		this.frame = frame;
	}

	@Override
	public void run()
	{
		frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		frame.previewContainer.setEnabled(true);
	}
}
