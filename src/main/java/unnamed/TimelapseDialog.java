package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.SolvaZoMain;
import solvazo.UiScale;
import solvazo.photo.ImageFileFilter;

/**
 * The render dialog of {@link TimelapseBuilder}: shows the folder whose images are rendered into a video, a
 * preview of the frame chosen with the slider ({@link PreviewLoader}), and starts the render.
 */
public class TimelapseDialog extends JDialog {
    /** the render dialog made last */
    public static TimelapseDialog controller;

    public final TimelapseBuilder builder;
    public final boolean previewFilter;
    public final File lastOutputFolder;
    public File sourceFolder;
    /** the images of the source folder, in name order */
    public File[] imageFiles = new File[0];
    /** the file type (extension) of the images */
    public String fileType = "";
    public int frameCount;
    /** the name of the image shown */
    public String selectedName = "";
    /** whether the images are numbered in order from 1 */
    public boolean hasSequence;
    /** the name of the source folder */
    public String sourceName = "";
    /** the size of the images, read with the last preview */
    public Dimension imageSize;
    /** the width of the previews */
    public final int previewWidth;
    /** the previews loaded, by file name */
    public final Map<String, BufferedImage> thumbnailCache = new ConcurrentHashMap<String, BufferedImage>();
    private BufferedImage previewImage;
    private PreviewLoader loader;
    private boolean settingFolder;
    private final JTextField sourceField = new JTextField(40);
    private final JButton browseButton = new JButton(Messages.getString2(""));
    private final JCheckBox guideCheck = new JCheckBox(Messages.getString2(""));
    public final CanvasPanel2 previewPanel = new CanvasPanel2(this);
    public final JSlider previewSlider = new JSlider(0, 0, 0);
    public final JLabel statusLabel = new JLabel();
    private final JLabel estimateLabel = new JLabel();
    public final JButton startButton = new JButton(Messages.getString2(""));

    public TimelapseDialog(MainFrame app, TimelapseBuilder builder, File inputFolder, boolean previewFilter,
            File lastOutputFolder) {
        super(app);
        controller = this;
        this.builder = builder;
        this.previewFilter = previewFilter;
        this.lastOutputFolder = lastOutputFolder;
        previewWidth = UiScale.getInstance().scaleIntBy(960, 0.6f);
        sourceField.setEditable(false);
        browseButton.addActionListener(e -> chooseFolder());
        startButton.setEnabled(false);
        startButton.addActionListener(new TimelapseActionForwarder(this));
        previewPanel.setPreferredSize(new Dimension(previewWidth, previewWidth * 9 / 16));
        previewSlider.addChangeListener(e -> {
            // settingFolder mutes the slider's own events while setSourceFolder resets it, so only
            // the showFrame(0) call there loads a preview.
            if (!settingFolder) {
                showFrame(previewSlider.getValue());
            }
        });
        JPanel source = new JPanel(new BorderLayout());
        source.add(sourceField, BorderLayout.CENTER);
        source.add(browseButton, BorderLayout.EAST);
        JPanel info = new JPanel(new BorderLayout());
        info.add(statusLabel, BorderLayout.CENTER);
        info.add(estimateLabel, BorderLayout.EAST);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(guideCheck);
        buttons.add(startButton);
        JPanel south = new JPanel(new BorderLayout());
        south.add(previewSlider, BorderLayout.NORTH);
        south.add(info, BorderLayout.CENTER);
        south.add(buttons, BorderLayout.SOUTH);
        ((JPanel) getContentPane()).setBorder(BorderFactory.createEmptyBorder(MainFrame.borderWidth,
                MainFrame.borderWidth, MainFrame.borderWidth, MainFrame.borderWidth));
        getContentPane().add(source, BorderLayout.NORTH);
        getContentPane().add(previewPanel, BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
        if (inputFolder != null && inputFolder.exists()) {
            setSourceFolder(inputFolder);
        }
    }

    /** Shows the folder's images: the slider runs over them and the first one's preview is loaded. */
    public void setSourceFolder(File folder) {
        sourceFolder = folder;
        sourceField.setText(folder.getPath());
        startButton.setEnabled(true);
        // listFiles gives null for a non-folder or a read error; an empty array lets the rest run
        // with zero frames.
        File[] files = folder.listFiles(ImageFileFilter.getInstance());
        if (files == null) {
            files = new File[0];
        }
        // Sorted by path, so name order within the folder, as text: "img10" comes before "img2".
        // The slider index is an index into this array.
        Arrays.sort(files);
        imageFiles = files;
        frameCount = files.length;
        // The file type is taken from the first image only.
        fileType = files.length > 0 ? FileUtils.getFileExtension(files[0]) : "";
        hasSequence = builder.isNumbered(files);
        sourceName = folder.getName();
        imageSize = null;
        // Previews are cached by file name only, so the cache must be dropped when the folder
        // changes.
        thumbnailCache.clear();
        setPreviewImage(null);
        settingFolder = true;
        // With no images the maximum stays 0, and showFrame(0) then returns at once.
        previewSlider.setMaximum(Math.max(0, files.length - 1));
        previewSlider.setValue(0);
        settingFolder = false;
        updateEstimate();
        showFrame(0);
    }

    /** Shows the preview of the image at the index: the one loaded before, or one {@link PreviewLoader} loads. */
    private void showFrame(int index) {
        // Guards an empty folder and a slider value past the array.
        if (index < 0 || index >= imageFiles.length) {
            return;
        }
        File file = imageFiles[index];
        selectedName = file.getName();
        BufferedImage cached = thumbnailCache.get(file.getName());
        if (cached != null) {
            SwingUtilities.invokeLater(new ImageRenderTask(this, cached));
            return;
        }
        // Only one load runs at a time: the load for an older position is cancelled, so a fast
        // slider move does not pile up loads.
        if (loader != null && !loader.isDone()) {
            loader.cancel(true);
        }
        loader = new PreviewLoader(this, Messages.getString2(""), false, file, file.getName());
        loader.execute();
    }

    public void setPreviewImage(BufferedImage image) {
        previewImage = image;
        previewPanel.repaint();
    }

    public void refresh() {
        repaint();
    }

    /** Shows the wait cursor (a preview is loading). */
    public void scheduleRepaint() {
        // Through invokeLater, so a loader off the event thread can call it.
        SwingUtilities.invokeLater(() -> setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)));
    }

    /** Shows the normal cursor again. */
    public void refreshLater() {
        SwingUtilities.invokeLater(() -> setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)));
    }

    /** Shows the length in seconds of the video the images give at the frame rate of the settings. */
    public void updateEstimate() {
        // Math.max(1, ...) keeps a rate of 0 from dividing by zero; 300 images at 25 frames per
        // second give "12.0".
        float seconds = (float) frameCount / Math.max(1, SolvaZoMain.framesPerSecond);
        estimateLabel.setText(new DecimalFormat("0.0").format(seconds));
    }

    /** Paints the preview into the panel, fitted to it, on a dark ground. */
    public void paintPreview(Graphics2D g2, JPanel parent) {
        int w = parent.getWidth();
        int h = parent.getHeight();
        g2.setColor(new Color(60, 60, 60));
        g2.fillRect(0, 0, w, h);
        BufferedImage img = previewImage;
        if (img != null) {
            int dw = w;
            // Fits the width first and keeps the aspect ratio; long keeps w * height from
            // overflowing. A 400x300 panel and a 1600x900 image give dh = 400 * 900 / 1600 = 225,
            // drawn from y = 37.
            int dh = (int) ((long) w * img.getHeight() / img.getWidth());
            // Too tall for the panel: fit the height instead.
            if (dh > h) {
                dh = h;
                dw = (int) ((long) h * img.getWidth() / img.getHeight());
            }
            g2.drawImage(img, (w - dw) / 2, (h - dh) / 2, dw, dh, null);
        }
        g2.setColor(new Color(30, 30, 30));
        // w - 1 and h - 1 keep the frame inside the panel.
        g2.drawRect(0, 0, w - 1, h - 1);
    }

    public void setBrowseEnabled(boolean enabled) {
        browseButton.setEnabled(enabled);
    }

    public void setGuideVisible(boolean visible) {
        guideCheck.setVisible(visible);
    }

    private void chooseFolder() {
        // sourceFolder may still be null; the chooser then opens in its default folder.
        JFileChooser chooser = new JFileChooser(sourceFolder);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            setSourceFolder(chooser.getSelectedFile());
        }
    }

    /** Renders the folder as a batch: the size and the options come from the settings. */
    public void renderTimelapse(ActionEvent event) {
        // Read on the event thread before the dialog hides; the render runs on its own thread so
        // the window stays responsive.
        final File folder = sourceFolder;
        final boolean guide = guideCheck.isSelected();
        setVisible(false);
        new Thread(() -> builder.showOrRender(folder, true, previewFilter, null, lastOutputFolder, guide)).start();
    }
}
