/*
 * Lets the user pick an image file, computes a 256-bin histogram of it with JAI and shows the bins
 * in a HistogramPanel inside a small window. The constructor builds the frame, runs showHistogram,
 * then sizes and shows the frame, so the file dialog appears before the window does.
 */
package unnamed;

import com.twelvemonkeys.image.BufferedImageFactory;

import java.awt.BorderLayout;
import java.awt.image.renderable.ParameterBlock;
import java.io.File;

import javax.media.jai.Histogram;
import javax.media.jai.JAI;
import javax.media.jai.PlanarImage;
import javax.media.jai.RenderedOp;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class HistogramViewer
    extends JFrame
{
    public JFrame frame;
    public HistogramPanel histogramPanel;

    public HistogramViewer()
    {
        this.histogramPanel = new HistogramPanel();
        this.frame = new JFrame();
        frame.setLayout(new BorderLayout());
        // A blank layout region name stands for none: BorderLayout then puts the panel in its centre.
        String region = StringDecoder.decode("");
        frame.add(this.histogramPanel, region.isEmpty() ? null : region);

        // Show histogram
        showHistogram();

        frame.setSize(250, 128);
        frame.setVisible(true);
    }

    public void showHistogram()
    {
        JFileChooser chooser = new JFileChooser();
        chooser.showOpenDialog(frame);
        File file = chooser.getSelectedFile();
        // Cancelling the chooser gives no file, so a message is printed and the panel is left as
        // built.
        if (file == null)
        {
            System.out.println(BufferedImageFactory.F(""));
            return;
        }
        PlanarImage inputImg = JAI.create(StringDecoder.decode(""), file.getAbsolutePath());
        ParameterBlock params = new ParameterBlock();
        // One band's range from 0 to 256 split into 256 bins gives each bin a width of (256 - 0) /
        // 256 = 1, so each 8-bit value from 0 to 255 gets its own bin.
        int[] bins = new int[]{256};
        double[] low = new double[]{0};
        double[] high = new double[]{256};
        params.addSource(inputImg.getAsBufferedImage());
        params.add(null);
        params.add(1);
        params.add(1);
        params.add(bins);
        params.add(low);
        params.add(high);
        RenderedOp op = JAI.create(BufferedImageFactory.F(""), params, null);
        Histogram hist = (Histogram) op.getProperty(StringDecoder.decode(""));
        // getBins yields one count array per band, and the whole set goes to the panel.
        this.histogramPanel.showBins(hist.getBins());
    }

    public static void main(String[] args)
    {
        new HistogramViewer();
    }

}
