/*
 * Runnable whose run calls repaint on the PreviewPanel passed to its constructor.
 */
package solvazo.photo;

class RepaintTask implements Runnable
{
	@Override
	public void run()
	{
		panel.repaint();
	}

	RepaintTask(PreviewPanel previewpanel)
	{
		panel = previewpanel;
	}

	final PreviewPanel panel;
}
