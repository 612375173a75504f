package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

import solvazo.MainFrame;
import solvazo.Messages;

/**
 * The render dialog of {@link TimelapseBuilder}: shows the folder whose images are rendered into a video and
 * starts the render.
 */
public class TimelapseDialog extends JDialog {
    public final TimelapseBuilder builder;
    public final boolean previewFilter;
    public final File lastOutputFolder;
    public File sourceFolder;
    private final JTextField sourceField = new JTextField(40);
    private final JButton browseButton = new JButton(Messages.getString2(""));
    private final JCheckBox guideCheck = new JCheckBox(Messages.getString2(""));
    private final JButton renderButton = new JButton(Messages.getString2(""));

    public TimelapseDialog(MainFrame app, TimelapseBuilder builder, File inputFolder, boolean previewFilter,
            File lastOutputFolder) {
        super(app);
        this.builder = builder;
        this.previewFilter = previewFilter;
        this.lastOutputFolder = lastOutputFolder;
        sourceField.setEditable(false);
        browseButton.addActionListener(e -> chooseFolder());
        renderButton.setEnabled(false);
        renderButton.addActionListener(e -> render());
        JPanel source = new JPanel(new BorderLayout());
        source.add(sourceField, BorderLayout.CENTER);
        source.add(browseButton, BorderLayout.EAST);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(guideCheck);
        buttons.add(renderButton);
        ((JPanel) getContentPane()).setBorder(BorderFactory.createEmptyBorder(MainFrame.borderWidth,
                MainFrame.borderWidth, MainFrame.borderWidth, MainFrame.borderWidth));
        getContentPane().add(source, BorderLayout.NORTH);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        if (inputFolder != null && inputFolder.exists()) {
            setSourceFolder(inputFolder);
        }
    }

    public void setSourceFolder(File folder) {
        sourceFolder = folder;
        sourceField.setText(folder.getPath());
        renderButton.setEnabled(true);
    }

    public void setBrowseEnabled(boolean enabled) {
        browseButton.setEnabled(enabled);
    }

    public void setGuideVisible(boolean visible) {
        guideCheck.setVisible(visible);
    }

    private void chooseFolder() {
        JFileChooser chooser = new JFileChooser(sourceFolder);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            setSourceFolder(chooser.getSelectedFile());
        }
    }

    /** Renders the folder as a batch: the size and the options come from the settings. */
    private void render() {
        final File folder = sourceFolder;
        final boolean guide = guideCheck.isSelected();
        setVisible(false);
        new Thread(() -> builder.showOrRender(folder, true, previewFilter, null, lastOutputFolder, guide)).start();
    }
}
