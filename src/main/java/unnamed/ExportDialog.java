/*
 * A dialog that picks a photo source and an output folder, then hands a batch job to the main
 * frame. Tab 0 browses a source folder: choosing one counts its matching images recursively into
 * frameCount, loads a preview of the first file, and lets startSequence queue a batch over the
 * collected files. Tab 1 works on a single file chosen by browsing or typing, kept in
 * selectedFile, and exportFrames sends it to MainFrame.scanDirectory. updateButtons combines
 * running, the selected tab, frameCount and selectedFile into the Start button's state, and
 * setRunning locks the inputs while a job runs. The last import, export and file paths are kept in
 * static SolvaZoMain fields, so the next dialog opens where the user left off.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.ThemeSetup;
import solvazo.UiScale;
import solvazo.photo.Preview;
import solvazo.photo.SidecarFileFilter;

/**
 * Event handlers here are package-private and are reached through listener objects built with a
 * reference to this dialog, so their signatures take the raw event even where it goes unused.
 */
public class ExportDialog extends JDialog {

   private JPanel optionsPanel;
   private JPanel progressPanel;
   private JTextField destinationField;
   private JTabbedPane tabbedPane;
   private JButton browseButton;
   private JPanel destinationChooserPanel;
   private JCheckBox subtitleCheckBox;
   private JTextField folderNameField;
   private JButton actionButton;
   private JLabel modeLabel;
   private JProgressBar progressBar;
   /**
    * Owning frame; it supplies the icons, the shared task queue and the batch entry points
    * (startBatch, scanDirectory, runExternalTool).
    */
   public MainFrame mainFrame;
   private JPanel previewPanel;
   private JPanel filesTabPanel;
   JTextField sourceField;
   private JButton cancelButton;
   private JPanel sourcePanel;
   private JPanel centerPanel;
   private JLabel countLabel;
   /**
    * The single file worked on in tab 1; null means none is chosen, and updateButtons keeps Start
    * disabled on that tab while it is null.
    */
   public File selectedFile;
   private JLabel filterLabel;
   JPanel previewContainer;
   JButton startButton;
   /**
    * Loaded lazily on the first paint with no preview and then reused; it stays null if
    * SolvaZoMain.getCachedImage returns null.
    */
   public BufferedImage placeholderImage = null;
   /**
    * The latest task handed to the queue or returned by the main frame; each submission overwrites
    * it, so only the newest one is referenced.
    */
   public BackgroundTask currentTask;
   public ToolbarHost sourceChooser;
   private JCheckBox deleteCheckBox;
   /**
    * Image painted in the preview panel; null makes paintPreview fall back to the placeholder.
    */
   public BufferedImage previewImage;
   private JCheckBox customFolderCheckBox;
   private JLabel infoLabel;
   /**
    * Image count from the last finished scan of the source folder; an interrupted scan leaves the
    * old value in place.
    */
   public int frameCount;
   private JCheckBox cropCheckBox;
   public ToolbarHost destinationChooser;
   private JPanel buttonPanel;
   private JCheckBox numberCheckBox;
   private JPanel leftPanel;
   private JPanel rightPanel;
   /**
    * Replaced with an empty vector whenever a new source folder is set, and returned by
    * collectFiles as the list that startSequence batches.
    */
   public Vector fileList;
   private JPanel titlePanel;
   private JCheckBox sortCheckBox;
   private JLabel hintLabel;
   private JTextField numberField;
   private JTextField filterField;

   private JLabel numberLabel;
   private JPanel filterPanel;
   private JCheckBox skipCheckBox;
   private JLabel pathLabel;
   /**
    * True while a batch runs; setRunning changes it and it overrides every other condition in
    * updateButtons.
    */
   public boolean running;

   public ExportDialog(MainFrame mainFrame) {
      super(mainFrame);
      this.selectedFile = null;
      this.frameCount = 0;
      this.currentTask = null;
      this.progressPanel = new JPanel(new BorderLayout());
      this.progressBar = new JProgressBar();
      this.fileList = new Vector();
      this.running = false;
      this.mainFrame = mainFrame;
      // initComponents must run first because it creates tabbedPane, cropCheckBox, modeLabel and
      // the other fields that the following lines dereference.
      this.initComponents();
      this.tabbedPane.setUI(new FlatTabbedPaneUI(new Color(70, 70, 70)));
      FlatTabbedPaneUI.configureTabs(this.tabbedPane);
      ((JPanel)this.getContentPane()).setBorder(BorderFactory.createEmptyBorder(MainFrame.borderWidth, MainFrame.borderWidth, MainFrame.borderWidth, MainFrame.borderWidth));
      // Cropping is offered only when the license enables the image feature; in the other case
      // modeLabel is shown in its place.
      this.cropCheckBox.setEnabled(SolvaZoMain.licenseChecker.isImageFeatureEnabled());
      this.modeLabel.setVisible(!SolvaZoMain.licenseChecker.isImageFeatureEnabled());
      // The small button beside the progress bar is built here rather than in initComponents, so
      // it belongs to the progress row assembled below.
      this.actionButton = new JButton(mainFrame.iconSet2.icon16Px05);
      this.actionButton.setBorder(null);
      this.actionButton.addActionListener(new MenuActionListener(this));
      this.progressBar.setStringPainted(true);
      // An empty string with string painting on makes the bar show no text, instead of Swing's
      // default percentage, until a caller sets one.
      this.progressBar.setString("");
      this.progressBar.setFont(this.progressBar.getFont().deriveFont(UiScale.getInstance().getMediumScale()));
      // The vertical glue above and below the row centers the progress bar vertically inside
      // progressPanel.
      Box container = Box.createVerticalBox();
      container.setBorder(BorderFactory.createEmptyBorder(0, UiScale.getInstance().scaleInt(5), UiScale.getInstance().scaleInt(10), UiScale.getInstance().scaleInt(5)));
      container.add(Box.createVerticalGlue());
      container.add(Box.createVerticalStrut(UiScale.getInstance().scaleInt(5)));
      Box progressRow = Box.createHorizontalBox();
      progressRow.add(this.progressBar);
      progressRow.add(this.actionButton);
      container.add(progressRow);
      container.add(Box.createVerticalGlue());
      this.progressPanel = new JPanel(new BorderLayout());
      // The progress row stays hidden until someone makes the panel returned by getProgressPanel
      // visible.
      this.progressPanel.setVisible(false);
      this.progressPanel.add(container, region(Messages2.get("")));
      this.leftPanel.add(this.progressPanel, region(ValueStrings.get("")));
      // The current size and the minimum size are set to the same scaled dimensions, so the user
      // can enlarge the dialog but never shrink it below its opening size.
      this.setSize(new Dimension(UiScale.getInstance().scaleIntBy(1500, 0.55F), UiScale.getInstance().scaleIntBy(750, 0.65F)));
      this.setMinimumSize(new Dimension(UiScale.getInstance().scaleIntBy(1500, 0.55F), UiScale.getInstance().scaleIntBy(750, 0.65F)));
      this.setLocationRelativeTo(mainFrame);
      SolvaZoMain sourceApp = this.mainFrame.mainApp;
      // The source chooser opens at the last import path, and the field shows the path as resolved
      // by the chooser rather than the raw stored string.
      this.sourceChooser = new ToolbarHost(SolvaZoMain.lastImportPath);
      ToolbarHost sourceHost = this.sourceChooser;
      SolvaZoMain sourceDirApp = this.mainFrame.mainApp;
      File sourceDir = sourceHost.resolveFile(new File(SolvaZoMain.lastImportPath));
      this.sourceField.setText(sourceDir.getPath());
      SolvaZoMain destinationApp = this.mainFrame.mainApp;
      // The destination chooser works the same way, starting from the last export path.
      this.destinationChooser = new ToolbarHost(SolvaZoMain.lastExportPath);
      ToolbarHost destinationHost = this.destinationChooser;
      SolvaZoMain destinationDirApp = this.mainFrame.mainApp;
      File destinationDir = destinationHost.resolveFile(new File(SolvaZoMain.lastExportPath));
      this.destinationField.setText(destinationDir.getPath());
      // The cast assumes the destination chooser's UI is a MouseHandler; a different UI would
      // throw ClassCastException here while the dialog is being built.
      JPopupMenu popupmenu = ((MouseHandler)this.destinationChooser.getUI()).getPopupMenu();
      JMenuItem mi_open = new JMenuItem(Messages.getString2(Messages2.get("")));
      mi_open.addActionListener(new NewFolderAction(this));
      popupmenu.add(mi_open);
      // Selection changes in either chooser reach the dialog through these property change
      // listeners.
      this.sourceChooser.addPropertyChangeListener(new SourceChooserListener(this));
      this.destinationChooser.addPropertyChangeListener(new DestinationChooserListener(this));
      this.previewContainer.setLayout(new BorderLayout());
      // The source chooser fills previewContainer, which is the content of the first tab; so tab
      // index 0 is folder mode.
      this.previewContainer.add(this.sourceChooser, region(ValueStrings.get("")));
      this.destinationChooserPanel.setLayout(new BorderLayout());
      this.destinationChooserPanel.add(this.destinationChooser, region(Messages2.get("")));
   }

   @Override
   public void setVisible(boolean visible) {
      super.setVisible(visible);
      // Each time the dialog is shown, a CacheClearTask goes to the shared queue and both choosers
      // reapply their selection; hiding it runs nothing.
      if(visible) {
         this.currentTask = new CacheClearTask(this, ValueStrings.get(""), false);
         MainFrame frame = this.mainFrame;
         MainFrame.mainQueue.submit(this.currentTask);
         this.sourceChooser.applySelection();
         this.destinationChooser.applySelection();
      }

   }

   /**
    * Tab 0 batches the counted folder and tab 1 exports the chosen file. Afterwards the custom
    * folder options, the typed path and selectedFile are cleared, so a following export in tab 1
    * needs a new file.
    */
   final void onStartClicked(ActionEvent event) {
      if(this.tabbedPane.getSelectedIndex() == 0) {
         this.startSequence();
      } else {
         this.exportFrames();
      }

      this.customFolderCheckBox.setSelected(false);
      this.folderNameField.setText("");
      this.filterField.setText("");
      this.selectedFile = null;
   }

   public JButton getActionButton() {
      return this.actionButton;
   }

   public void selectFilesTab() {
      this.tabbedPane.setSelectedIndex(1);
   }

   /**
    * Skip, sort and crop can be used only in folder mode (index 0); the count label shows
    * frameCount there and a fixed text in file mode.
    */
   void onTabChanged(ChangeEvent event) {
      int val = this.tabbedPane.getSelectedIndex();
      this.skipCheckBox.setEnabled(val == 0);
      this.sortCheckBox.setEnabled(val == 0);
      this.cropCheckBox.setEnabled(val == 0);
      this.countLabel.setText(val == 0?Messages.getString2(Messages2.get("")) + "" + this.frameCount:ValueStrings.get(""));
      this.folderNameField.setText("");
      // The source field is rewritten only when the source chooser has a selection: folder mode
      // shows that folder, file mode shows selectedFile or nothing.
      if(this.sourceField != null && this.sourceChooser != null && this.sourceChooser.getSelectedFile() != null) {
         if(val == 0) {
            this.sourceField.setText(this.sourceChooser.getSelectedFile().getPath());
         } else if(this.selectedFile != null) {
            this.sourceField.setText(this.selectedFile.getPath());
         } else {
            this.sourceField.setText("");
         }

         this.updateButtons();
      }
   }

   /**
    * Fills the panel dark gray, then draws the preview stretched to the panel size or the
    * placeholder fitted inside a margin, and ends with a one-pixel border.
    */
   public void paintPreview(Graphics2D g2, JPanel parent) {
      int w = parent.getSize().width;
      int h = parent.getSize().height;
      g2.setColor(new Color(60, 60, 60));
      g2.fillRect(0, 0, w, h);
      if(this.previewImage != null) {
         // Preview.scaleImage receives the full panel width and height, and the result is drawn
         // from the top-left corner.
         BufferedImage view = Preview.scaleImage(this.previewImage, parent.getSize().width, parent.getSize().height, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
         g2.drawImage(view, 0, 0, this.getBackground(), this);
      } else {
         if(this.placeholderImage == null) {
            this.placeholderImage = SolvaZoMain.getCachedImage();
         }

         // the placeholder's resource name is blank, so it may be absent: then only the frame is drawn
         if(this.placeholderImage != null) {
            int dw = this.placeholderImage.getWidth();
            int dh = this.placeholderImage.getHeight();
            // proportion is height over width, and it lets each shrink step below recompute the
            // other side without changing the aspect ratio.
            float proportion = (float)this.placeholderImage.getHeight() / (float)this.placeholderImage.getWidth();
            float marginScale = 0.1F;
            // shrink the placeholder so it keeps a margin inside the panel
            if((float)dw > (float)w - (float)w * marginScale) {
               dw = w - (int)((float)w * marginScale);
               dh = (int)((float)dw * proportion);
            }

            // Example: a 200x400 image (proportion 2) in a 400x300 panel passes the width check,
            // but 400 is more than 270, so dh becomes 270 and dw becomes 135.
            if((float)dh > (float)h - (float)h * marginScale) {
               dh = h - (int)((float)h * marginScale);
               dw = (int)((float)dh / proportion);
            }

            // The image is centered, plus one pixel that offsets it past the border drawn at x and
            // y 0. In the 360x180 case: 200-180+1 = 21 and 150-90+1 = 61.
            g2.drawImage(this.placeholderImage, w / 2 - dw / 2 + 1, h / 2 - dh / 2 + 1, dw, dh, this);
         }
      }

      g2.setColor(new Color(30, 30, 30));
      g2.drawRect(0, 0, w - 1, h - 1);
   }

   public void selectFolderTab() {
      this.tabbedPane.setSelectedIndex(0);
   }

   public int getFrameCount() {
      return this.frameCount;
   }

   /**
    * Steps run on the calling thread in this order: queue the refresh task, count images
    * synchronously through applySourceFolder, load a preview, then queue the update task.
    */
   public void loadFolder(File folder) {
      this.scheduleRefresh();
      this.applySourceFolder(folder);
      // File.listFiles promises no order, so the preview shows whichever accepted file the listing
      // returns first.
      File[] files = folder.listFiles(SidecarFileFilter.getInstance());
      if(files.length > 0) {
         Preview preview = SolvaZoMain.getInstance().loadPhoto(files[0], null);
         // The preview is loaded synchronously at the application's preview size before its
         // encoded image is taken, so the UI waits for it.
         preview.loadPreviewSync(SolvaZoMain.previewWidth, SolvaZoMain.previewHeight, true);
         this.previewImage = preview.getEncodedPreview();
         this.previewPanel.repaint();
      } else {
         // A folder with no accepted files clears the preview, so the placeholder is painted
         // instead.
         this.previewImage = null;
         this.previewPanel.repaint();
      }

      this.scheduleUpdate();
   }

   /**
    * The folder path is stored as the static last import path before the count runs, so the next
    * dialog opens here even if the count is interrupted.
    */
   void applySourceFolder(File file) {
      this.sourceField.setText(file.getPath());
      SolvaZoMain app = this.mainFrame.mainApp;
      SolvaZoMain.lastImportPath = file.getPath();
      this.setSourceFolder(file);
   }

   /**
    * Subtitle requires crop, and the number box and field require both crop and subtitle.
    * Unchecking crop also clears the subtitle and number boxes, so no hidden option stays
    * selected.
    */
   final void updateDependentOptions(ActionEvent event) {
      this.subtitleCheckBox.setEnabled(this.cropCheckBox.isSelected());
      this.numberCheckBox.setEnabled(this.cropCheckBox.isSelected() && this.subtitleCheckBox.isSelected());
      this.numberField.setEnabled(this.cropCheckBox.isSelected() && this.subtitleCheckBox.isSelected());
      if(!this.cropCheckBox.isSelected()) {
         this.subtitleCheckBox.setSelected(false);
         this.numberCheckBox.setSelected(false);
         this.numberLabel.setEnabled(false);
      }

   }

   /**
    * Runs on key events in the filter field and turns the typed text straight into the tab 1 file.
    */
   void onPathEdited(KeyEvent event) {
      String selectedText = this.filterField.getText();
      if(selectedText.startsWith("")) {
         selectedText = selectedText.substring(1, selectedText.length());
         this.filterField.setText(selectedText);
      }

      if(selectedText.endsWith("")) {
         selectedText = selectedText.substring(0, selectedText.length() - 1);
         this.filterField.setText(selectedText);
      }

      // The typed text becomes selectedFile as it stands; no check is made that the file exists,
      // and updateButtons enables Start as soon as it is non-null.
      this.selectedFile = new File(selectedText);
      this.sourceField.setText(this.selectedFile.getPath());
      // Only the parent folder is stored as lastFileName, so the next browse dialog opens in the
      // folder that contains the file.
      if(this.selectedFile.getParent() != null) {
         SolvaZoMain.lastFileName = this.selectedFile.getParentFile().getPath();
      }

      // The custom output folder is turned on and named after the file's base name, which keeps
      // each file's output in its own folder.
      this.customFolderCheckBox.setSelected(true);
      this.folderNameField.setText(FileUtils.getFileNameWithoutExtension(this.selectedFile));
      this.updateButtons();
   }

   public ToolbarHost getSourceChooser() {
      return this.sourceChooser;
   }

   /**
    * Each call queues a new FileOpenWorker and replaces currentTask with it.
    */
   void onModeChanged(ItemEvent event) {
      this.currentTask = new FileOpenWorker(this, Messages2.get(""), true);
      MainFrame frame = this.mainFrame;
      MainFrame.mainQueue.submit(this.currentTask);
   }

   /**
    * The file chooser opens at lastFileName and allows several files to be selected.
    */
   void onBrowseClicked(ActionEvent event) {
      JFileChooser imageChooser = new JFileChooser(SolvaZoMain.lastFileName);
      imageChooser.setMultiSelectionEnabled(true);
      imageChooser.setBorder(BorderFactory.createEmptyBorder(MainFrame.borderWidth, MainFrame.borderWidth, MainFrame.borderWidth, MainFrame.borderWidth));
      imageChooser.setSize(new Dimension(UiScale.getInstance().scaleIntBy(800, 0.65F), UiScale.getInstance().scaleIntBy(600, 0.45F)));
      imageChooser.setPreferredSize(new Dimension(UiScale.getInstance().scaleIntBy(800, 0.65F), UiScale.getInstance().scaleIntBy(600, 0.45F)));
      int r = imageChooser.showOpenDialog(this);
      // 0 is JFileChooser.APPROVE_OPTION; cancelling or an error skips everything.
      if(r == 0) {
         if(imageChooser.getSelectedFiles().length > 1) {
            // With more than one file the user confirms first; any answer other than option 0 (the
            // YES button) returns before anything is exported.
            r = MessageDialogs.showOptionPane(this, "" + Messages.getString2(ValueStrings.get("")) + "" + imageChooser.getSelectedFiles().length + " " + Messages.getString2(Messages2.get("")) + "" + this.destinationField.getText() + "" + Messages.getString2(ValueStrings.get("")) + "", Messages.getString2(Messages2.get("")), 0, 3, null, new String[]{Messages.getString2("YES"), Messages.getString2("")}, Messages.getString2(""));
            if(r != 0) {
               return;
            }
         }

         // Each file in turn becomes selectedFile and gets a custom folder named after it. With
         // several files each one is exported right away inside this loop, while a single file
         // only becomes the selection for Start.
         for(int i = 0; i < imageChooser.getSelectedFiles().length; ++i) {
            this.selectedFile = imageChooser.getSelectedFiles()[i];
            // Unlike onPathEdited, this stores the file path itself rather than its parent folder.
            SolvaZoMain.lastFileName = this.selectedFile.getPath();
            if(this.selectedFile != null) {
               this.filterField.setText(this.selectedFile.getPath());
               this.sourceField.setText(this.selectedFile.getPath());
            } else {
               this.sourceField.setText("");
            }

            this.customFolderCheckBox.setSelected(true);
            this.folderNameField.setText(FileUtils.getFileNameWithoutExtension(this.selectedFile));
            if(imageChooser.getSelectedFiles().length > 1) {
               this.exportFrames();
            }
         }

         // After a multi-file run the selection is cleared, because those files have already been
         // exported and Start has nothing left to act on.
         if(imageChooser.getSelectedFiles().length > 1) {
            this.customFolderCheckBox.setSelected(false);
            this.folderNameField.setText("");
            this.filterField.setText("");
            this.sourceField.setText("");
            this.selectedFile = null;
         }

         this.updateButtons();
      }

   }

   /**
    * Example: not running, tab 1 and selectedFile null gives false; not running, tab 0 and
    * frameCount 12 gives true; running gives false in every case.
    */
   public void updateButtons() {
      this.startButton.setEnabled(!this.running && (this.tabbedPane.getSelectedIndex() == 0 && this.frameCount > 0 || this.tabbedPane.getSelectedIndex() == 1 && this.selectedFile != null));
   }

   /**
    * Shows the folder and stores it as the static last export path for the next dialog.
    */
   void setOutputPath(File dir) {
      this.destinationField.setText(dir.getPath());
      SolvaZoMain app = this.mainFrame.mainApp;
      SolvaZoMain.lastExportPath = dir.getPath();
   }

   public JProgressBar getProgressBar() {
      return this.progressBar;
   }

   // Counts the matching files below the folder recursively; -1 when interrupted or the path is too short.
   public int countImages(File folder, int frames) {
      // frames == -1 arrives when an earlier recursive call was interrupted, so one -1 reaches the
      // outermost caller without any more listing.
      if(frames != -1 && folder.getPath().length() >= 5 && !Thread.currentThread().isInterrupted()) {
         // The count label is refreshed on each directory visited, so it shows the running total
         // while the scan walks the tree.
         this.countLabel.setText(Messages.getString2(ValueStrings.get("")) + "" + frames);
         boolean skip = this.skipCheckBox.isSelected();
         Vector subDirs = new Vector();
         Integer total = folder.list().length;
         // The filter is given the entry count, the skip option and the empty subDirs vector, and
         // subDirs is walked below once listing ends.
         File[] files = folder.listFiles(new FileCountFilter(this, total, subDirs, skip));
         int i;
         if(Thread.currentThread().isInterrupted()) {
            return -1;
         } else if(files != null) {
            // Accepted files are added before the subfolders are visited. Example: 3 files here
            // and 2 in one subfolder gives 0+3 = 3, then the recursive call returns 5.
            frames += files.length;

            for(i = 0; i < subDirs.size(); ++i) {
               frames = this.countImages((File)subDirs.get(i), frames);
            }

            return frames;
         } else {
            return frames;
         }
      } else {
         return -1;
      }
   }

   /**
    * The number field can be used and edited only while its check box is ticked.
    */
   void onNumberToggled(ActionEvent event) {
      this.numberField.setEnabled(this.numberCheckBox.isSelected());
      this.numberField.setEditable(this.numberCheckBox.isSelected());
   }

   public void scheduleRefresh() {
      // invokeLater runs the task on the event dispatch thread after the current event, not
      // immediately.
      SwingUtilities.invokeLater(new WaitCursorTask2(this));
   }

   public Vector collectFiles(File folder) {
      return this.fileList;
   }

   /**
    * Sends selectedFile to the main frame, using either the destination folder itself or a
    * subfolder named in folderNameField.
    */
   public void exportFrames() {
      String outputDir = this.destinationField.getText();
      if(this.customFolderCheckBox.isSelected() && !this.folderNameField.getText().isEmpty()) {
         String selectedFolder = "";
         outputDir = this.destinationField.getText() + File.separator + selectedFolder + this.folderNameField.getText();
         File folder = new File(outputDir);
         // An existing folder with that name is deleted and made again, so any earlier output in
         // it is lost; this differs from startSequence, which reuses an existing folder.
         if(folder.exists()) {
            FileUtils.deleteDirectory(folder);
         }

         // If mkdir fails, for example because the parent is missing or read-only, an error dialog
         // is shown and nothing is exported.
         if(!folder.mkdir()) {
            MessageDialogs.showMessage(this, Messages.getString2(Messages2.get("")) + "\n" + folder.getPath(), Messages.getString2(ValueStrings.get("")), 0);
            return;
         }

         // The destination chooser is rescanned so the new folder shows up in it.
         this.destinationChooser.rescanCurrentDirectory();
      }

      // The task from scanDirectory replaces currentTask, and the crop, sort and subtitle options
      // are passed as the boxes stand right now.
      this.currentTask = this.mainFrame.scanDirectory(this.selectedFile, outputDir, this.cropCheckBox.isSelected(), this.sortCheckBox.isSelected(), this.subtitleCheckBox.isSelected());
   }

   public ToolbarHost getDestinationChooser() {
      return this.destinationChooser;
   }

   /**
    * Lets other code push a new preview; the repaint makes paintPreview pick it up.
    */
   public void setPreviewImage(BufferedImage image) {
      this.previewImage = image;
      this.previewPanel.repaint();
   }

   /**
    * Start is disabled while the count runs and enabled again only if the resulting frameCount is
    * positive.
    */
   public void setSourceFolder(File sourceDir) {
      this.startButton.setEnabled(false);
      this.fileList = new Vector();
      int num = this.countImages(sourceDir, 0);
      // -1 means the scan was interrupted or refused, and then the old frameCount stays, along
      // with the label and progress maximum based on it.
      if(num > -1) {
         this.frameCount = num;
      }

      this.countLabel.setText(Messages.getString2(Messages2.get("")) + "" + this.frameCount);
      this.getProgressBar().setString("");
      MainFrame.logEvent(ValueStrings.get(""), "", 0, 0);
      // The progress bar's maximum is set to the image count, so progress values are read as
      // images done.
      this.getProgressBar().setMaximum(this.frameCount);
      this.startButton.setEnabled(this.frameCount > 0);
   }

   /**
    * The number options follow the subtitle box. The number field is always switched off here, and
    * only onNumberToggled switches it back on when its box is checked.
    */
   final void updateIntervalFields(ActionEvent event) {
      this.numberLabel.setEnabled(this.subtitleCheckBox.isSelected());
      this.numberCheckBox.setEnabled(this.subtitleCheckBox.isSelected());
      if(!this.subtitleCheckBox.isSelected()) {
         this.numberCheckBox.setSelected(false);
      }

      this.numberField.setEditable(false);
      this.numberField.setEnabled(false);
   }

   /**
    * running is set before updateButtons reads it. Both choosers, the tabs and both path fields
    * are locked for the whole job, so the source and destination cannot change under it.
    */
   public void setRunning(boolean running) {
      this.running = running;
      this.updateButtons();
      this.sourceChooser.setEnabled(!running);
      this.destinationChooser.setEnabled(!running);
      this.tabbedPane.setEnabled(!running);
      this.sourceField.setEnabled(!running);
      this.destinationField.setEnabled(!running);
   }

   public void scheduleUpdate() {
      SwingUtilities.invokeLater(new CursorResetTask4(this));
   }

   /**
    * Builds the whole component tree with GroupLayout and packs it. In the layout calls, -1 and -2
    * are GroupLayout.DEFAULT_SIZE and PREFERRED_SIZE, and 32767 is Short.MAX_VALUE, which lets a
    * component grow without limit.
    */
   private void initComponents() {
      this.leftPanel = new JPanel();
      this.optionsPanel = new JPanel();
      this.cropCheckBox = new JCheckBox();
      this.countLabel = new JLabel();
      // The preview panel is a RendererPanel given this dialog, and paintPreview takes the panel
      // whose size it should fill.
      this.previewPanel = new RendererPanel(this);
      this.sortCheckBox = new JCheckBox();
      this.customFolderCheckBox = new JCheckBox();
      this.folderNameField = new JTextField();
      this.numberCheckBox = new JCheckBox();
      this.numberField = new JTextField();
      this.numberLabel = new JLabel();
      this.subtitleCheckBox = new JCheckBox();
      this.deleteCheckBox = new JCheckBox();
      this.modeLabel = new JLabel();
      this.skipCheckBox = new JCheckBox();
      this.buttonPanel = new JPanel();
      this.cancelButton = new JButton();
      this.startButton = new JButton();
      this.centerPanel = new JPanel();
      this.tabbedPane = new JTabbedPane();
      this.filesTabPanel = new JPanel();
      this.previewContainer = new JPanel();
      this.filterPanel = new JPanel();
      this.browseButton = new JButton();
      this.filterField = new JTextField();
      this.filterLabel = new JLabel();
      this.sourceField = new JTextField();
      this.pathLabel = new JLabel();
      this.sourcePanel = new JPanel();
      this.hintLabel = new JLabel();
      this.rightPanel = new JPanel();
      this.destinationChooserPanel = new JPanel();
      this.titlePanel = new JPanel();
      this.infoLabel = new JLabel();
      this.destinationField = new JTextField();
      this.setTitle(ValueStrings.get(""));
      this.setPreferredSize(new Dimension(1000, 456));
      this.leftPanel.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(400), UiScale.getInstance().scaleInt(20)));
      this.leftPanel.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(900), UiScale.getInstance().scaleInt(20)));
      this.leftPanel.setLayout(new BorderLayout());
      this.cropCheckBox.setText(Messages.getString2(Messages2.get("")));
      this.cropCheckBox.setToolTipText("");
      this.cropCheckBox.setRolloverIcon(ThemeSetup.toolbarIconC);
      this.cropCheckBox.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
      this.cropCheckBox.addActionListener(new ForwardingActionListener6(this));
      this.countLabel.setText(Messages.getString2(ValueStrings.get("")));
      this.previewPanel.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(450), UiScale.getInstance().scaleInt(300)));
      GroupLayout previewPanelLayout = new GroupLayout(this.previewPanel);
      this.previewPanel.setLayout(previewPanelLayout);
      previewPanelLayout.setHorizontalGroup(previewPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 10, 32767));
      previewPanelLayout.setVerticalGroup(previewPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 10, 32767));
      // Sorting starts on; the number, subtitle and delete boxes start disabled until the crop and
      // custom folder handlers enable them.
      this.sortCheckBox.setSelected(true);
      this.sortCheckBox.setText(Messages.getString2(Messages2.get("")));
      this.sortCheckBox.setRolloverIcon(ThemeSetup.toolbarIconC);
      this.sortCheckBox.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
      this.customFolderCheckBox.setText(Messages.getString2(ValueStrings.get("")));
      this.customFolderCheckBox.setRolloverIcon(ThemeSetup.toolbarIconC);
      this.customFolderCheckBox.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
      this.customFolderCheckBox.addActionListener(new CustomFolderCheckBoxListener(this));
      this.numberCheckBox.setText(Messages.getString2(Messages2.get("")));
      this.numberCheckBox.setEnabled(false);
      this.numberCheckBox.setRolloverIcon(ThemeSetup.toolbarIconC);
      this.numberCheckBox.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
      this.numberCheckBox.addActionListener(new NumberCheckBoxListener(this));
      this.numberField.setEditable(false);
      // 4 is SwingConstants.RIGHT, so numbers are right-aligned.
      this.numberField.setHorizontalAlignment(4);
      this.numberField.setText("");
      this.numberField.setToolTipText("");
      this.numberField.setEnabled(false);
      // Losing focus on the number field runs the range check in onNumberFocusLost.
      this.numberField.addFocusListener(new NumberFieldFocusListener(this));
      this.numberLabel.setText(ValueStrings.get(""));
      this.numberLabel.setEnabled(false);
      this.subtitleCheckBox.setText(Messages.getString2(Messages2.get("")));
      this.subtitleCheckBox.setEnabled(false);
      this.subtitleCheckBox.setRolloverIcon(ThemeSetup.toolbarIconC);
      this.subtitleCheckBox.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
      this.subtitleCheckBox.addActionListener(new DelegatingActionListener(this));
      this.deleteCheckBox.setText(Messages.getString2(ValueStrings.get("")));
      this.deleteCheckBox.setEnabled(false);
      this.deleteCheckBox.setRolloverIcon(ThemeSetup.toolbarIconC);
      this.deleteCheckBox.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
      // Style bit 2 is Font.ITALIC, added to the label's existing style.
      this.modeLabel.setFont(this.modeLabel.getFont().deriveFont(this.modeLabel.getFont().getStyle() | 2));
      this.modeLabel.setText(Messages.getString2(Messages2.get("")));
      this.skipCheckBox.setText(Messages.getString2(ValueStrings.get("")));
      this.skipCheckBox.setRolloverIcon(ThemeSetup.toolbarIconC);
      this.skipCheckBox.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
      this.skipCheckBox.addItemListener(new SkipCheckBoxListener(this));
      GroupLayout optionsPanelLayout = new GroupLayout(this.optionsPanel);
      this.optionsPanel.setLayout(optionsPanelLayout);
      optionsPanelLayout.setHorizontalGroup(optionsPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, optionsPanelLayout.createSequentialGroup().addContainerGap().addGroup(optionsPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.skipCheckBox).addComponent(this.sortCheckBox).addComponent(this.countLabel).addComponent(this.previewPanel, -2, -1, -2).addGroup(optionsPanelLayout.createSequentialGroup().addGap(21, 21, 21).addGroup(optionsPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.deleteCheckBox).addComponent(this.subtitleCheckBox))).addGroup(optionsPanelLayout.createSequentialGroup().addComponent(this.cropCheckBox).addGap(18, 18, 18).addGroup(optionsPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(optionsPanelLayout.createSequentialGroup().addComponent(this.numberCheckBox).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.numberField, -2, 64, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.numberLabel)).addComponent(this.modeLabel))).addGroup(optionsPanelLayout.createSequentialGroup().addComponent(this.customFolderCheckBox).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.folderNameField, -1, 260, 32767))).addContainerGap()));
      optionsPanelLayout.setVerticalGroup(optionsPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(optionsPanelLayout.createSequentialGroup().addComponent(this.previewPanel, -2, -1, -2).addGap(18, 18, 18).addComponent(this.countLabel).addPreferredGap(ComponentPlacement.UNRELATED).addGroup(optionsPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.customFolderCheckBox).addComponent(this.folderNameField, -2, -1, -2)).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.deleteCheckBox).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.skipCheckBox).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.sortCheckBox).addPreferredGap(ComponentPlacement.UNRELATED).addGroup(optionsPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.cropCheckBox).addComponent(this.modeLabel)).addPreferredGap(ComponentPlacement.RELATED).addGroup(optionsPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.subtitleCheckBox).addComponent(this.numberCheckBox).addComponent(this.numberField, -2, -1, -2).addComponent(this.numberLabel)).addGap(0, 0, 32767)));
      this.cancelButton.setText(Messages.getString2(Messages2.get("")));
      this.cancelButton.addActionListener(new CloseButtonListener(this));
      this.startButton.setText(Messages.getString2(ValueStrings.get("")));
      this.startButton.setEnabled(false);
      this.startButton.addActionListener(new ActionForwarder(this));
      GroupLayout buttonPanelLayout = new GroupLayout(this.buttonPanel);
      this.buttonPanel.setLayout(buttonPanelLayout);
      buttonPanelLayout.setHorizontalGroup(buttonPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(buttonPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.startButton).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.cancelButton).addContainerGap(-1, 32767)));
      // linkSize with 0, which is SwingConstants.HORIZONTAL, gives Start and Cancel the same
      // width.
      buttonPanelLayout.linkSize(0, new Component[]{this.cancelButton, this.startButton});
      buttonPanelLayout.setVerticalGroup(buttonPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(buttonPanelLayout.createSequentialGroup().addContainerGap().addGroup(buttonPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.startButton).addComponent(this.cancelButton)).addContainerGap()));
      this.tabbedPane.addChangeListener(new TabChangeListener(this));
      this.filesTabPanel.setRequestFocusEnabled(false);
      this.previewContainer.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(400), UiScale.getInstance().scaleInt(400)));
      this.previewContainer.setRequestFocusEnabled(false);
      GroupLayout previewContainerLayout = new GroupLayout(this.previewContainer);
      this.previewContainer.setLayout(previewContainerLayout);
      previewContainerLayout.setHorizontalGroup(previewContainerLayout.createParallelGroup(Alignment.LEADING).addGap(0, 0, 32767));
      previewContainerLayout.setVerticalGroup(previewContainerLayout.createParallelGroup(Alignment.LEADING).addGap(0, 0, 32767));
      GroupLayout filesTabPanelLayout = new GroupLayout(this.filesTabPanel);
      this.filesTabPanel.setLayout(filesTabPanelLayout);
      filesTabPanelLayout.setHorizontalGroup(filesTabPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(filesTabPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.previewContainer, -1, 458, 32767).addContainerGap()));
      filesTabPanelLayout.setVerticalGroup(filesTabPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(filesTabPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.previewContainer, -1, 276, 32767).addContainerGap()));
      // The first tab added holds the source folder chooser (index 0), and the second holds the
      // browse button and path field (index 1); the index checks in this class rely on this order.
      this.tabbedPane.addTab(Messages.getString2(Messages2.get("")), this.filesTabPanel);
      this.browseButton.setText(Messages.getString2(ValueStrings.get("")));
      this.browseButton.addActionListener(new BrowseButtonListener(this));
      this.filterField.setToolTipText("");
      this.filterField.addKeyListener(new FilterFieldKeyListener(this));
      this.filterLabel.setText(Messages.getString2(Messages2.get("")));
      this.filterLabel.setToolTipText("");
      GroupLayout filterPanelLayout = new GroupLayout(this.filterPanel);
      this.filterPanel.setLayout(filterPanelLayout);
      filterPanelLayout.setHorizontalGroup(filterPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(filterPanelLayout.createSequentialGroup().addContainerGap().addGroup(filterPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.filterField, -1, 458, 32767).addComponent(this.browseButton).addComponent(this.filterLabel)).addContainerGap()));
      filterPanelLayout.setVerticalGroup(filterPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(filterPanelLayout.createSequentialGroup().addGap(40, 40, 40).addComponent(this.browseButton).addGap(18, 18, 18).addComponent(this.filterLabel).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.filterField, -2, -1, -2).addContainerGap(-1, 32767)));
      this.tabbedPane.addTab(Messages.getString2(ValueStrings.get("")), this.filterPanel);
      // The source field only shows the path; users change the source through the chooser, the
      // browse button or the filter field.
      this.sourceField.setEditable(false);
      this.sourceField.setOpaque(false);
      this.sourceField.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(350), UiScale.getInstance().scaleIntBy(24, 0.5F)));
      this.pathLabel.setText(Messages.getString2(Messages2.get("")));
      this.hintLabel.setText(Messages.getString2(ValueStrings.get("")));
      GroupLayout sourcePanelLayout = new GroupLayout(this.sourcePanel);
      this.sourcePanel.setLayout(sourcePanelLayout);
      sourcePanelLayout.setHorizontalGroup(sourcePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(sourcePanelLayout.createSequentialGroup().addContainerGap().addComponent(this.hintLabel, -1, -1, 32767).addContainerGap()));
      sourcePanelLayout.setVerticalGroup(sourcePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(sourcePanelLayout.createSequentialGroup().addContainerGap().addComponent(this.hintLabel).addContainerGap()));
      GroupLayout centerPanelLayout = new GroupLayout(this.centerPanel);
      this.centerPanel.setLayout(centerPanelLayout);
      centerPanelLayout.setHorizontalGroup(centerPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(centerPanelLayout.createSequentialGroup().addContainerGap().addGroup(centerPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.tabbedPane).addComponent(this.pathLabel, -1, -1, 32767).addComponent(this.sourceField, -1, -1, 32767).addComponent(this.sourcePanel, -1, -1, 32767)).addContainerGap()));
      centerPanelLayout.setVerticalGroup(centerPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, centerPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.sourcePanel, -2, -1, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.sourceField, -2, -1, -2).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.pathLabel).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.tabbedPane).addContainerGap()));
      this.destinationChooserPanel.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(400), UiScale.getInstance().scaleInt(400)));
      GroupLayout destinationChooserPanelLayout = new GroupLayout(this.destinationChooserPanel);
      this.destinationChooserPanel.setLayout(destinationChooserPanelLayout);
      destinationChooserPanelLayout.setHorizontalGroup(destinationChooserPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 0, 32767));
      destinationChooserPanelLayout.setVerticalGroup(destinationChooserPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 0, 32767));
      this.infoLabel.setText(Messages.getString2(Messages2.get("")));
      GroupLayout titlePanelLayout = new GroupLayout(this.titlePanel);
      this.titlePanel.setLayout(titlePanelLayout);
      titlePanelLayout.setHorizontalGroup(titlePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(titlePanelLayout.createSequentialGroup().addContainerGap().addComponent(this.infoLabel, -1, 460, 32767).addContainerGap()));
      titlePanelLayout.setVerticalGroup(titlePanelLayout.createParallelGroup(Alignment.LEADING).addGroup(titlePanelLayout.createSequentialGroup().addContainerGap().addComponent(this.infoLabel).addContainerGap()));
      this.destinationField.setEditable(false);
      this.destinationField.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(350), UiScale.getInstance().scaleIntBy(24, 0.5F)));
      GroupLayout rightPanelLayout = new GroupLayout(this.rightPanel);
      this.rightPanel.setLayout(rightPanelLayout);
      rightPanelLayout.setHorizontalGroup(rightPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(rightPanelLayout.createSequentialGroup().addContainerGap().addGroup(rightPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.destinationChooserPanel, -1, 472, 32767).addComponent(this.titlePanel, -1, -1, 32767).addComponent(this.destinationField, -1, -1, 32767)).addContainerGap()));
      rightPanelLayout.setVerticalGroup(rightPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, rightPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.titlePanel, -2, -1, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.destinationField, -2, -1, -2).addGap(9, 9, 9).addComponent(this.destinationChooserPanel, -1, 345, 32767).addGap(0, 0, 0)));
      GroupLayout layout = new GroupLayout(this.getContentPane());
      this.getContentPane().setLayout(layout);
      layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(Alignment.TRAILING).addGroup(layout.createSequentialGroup().addComponent(this.centerPanel, -1, -1, 32767).addPreferredGap(ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(Alignment.LEADING, false).addComponent(this.leftPanel, -2, 0, 32767).addComponent(this.optionsPanel, -1, -1, 32767)).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.rightPanel, -1, -1, 32767)).addGroup(layout.createSequentialGroup().addContainerGap(-1, 32767).addComponent(this.buttonPanel, -2, -1, -2))).addContainerGap()));
      // leftPanel (which holds the progress row) and optionsPanel are kept the same width.
      layout.linkSize(0, new Component[]{this.leftPanel, this.optionsPanel});
      layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(32, 32, 32).addComponent(this.optionsPanel, -2, -1, -2).addPreferredGap(ComponentPlacement.RELATED, -1, 32767).addComponent(this.leftPanel, -1, -1, -2).addGap(8, 8, 8)).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(this.rightPanel, -1, -1, 32767).addComponent(this.centerPanel, -1, -1, 32767)).addGap(12, 12, 12))).addComponent(this.buttonPanel, -2, -1, -2).addContainerGap()));
      // pack sizes the dialog from preferred sizes; the constructor then overrides this with its
      // own scaled size.
      this.pack();
   }

   /**
    * Cancel only hides the dialog; it does not stop a task that is already running.
    */
   void onCloseClicked(ActionEvent event) {
      this.setVisible(false);
   }

   /**
    * Text that is not a number is replaced with 1920. Any value below 640 other than 0 triggers a
    * warning and the text is reset. For example, "abc" becomes 1920 silently, "300" and "-5" warn,
    * and "0" is accepted.
    */
   void onNumberFocusLost(FocusEvent event) {
      int val = 1920;

      try {
         val = Integer.parseInt(this.numberField.getText());
      } catch (NumberFormatException ex) {
         this.numberField.setText("" + val);
      }

      if(val < 640 && val != 0) {
         MessageDialogs.showMessage(this, Messages.getString2(ValueStrings.get("")), Messages.getString2(Messages2.get("")), 0);
         this.numberField.setText(ValueStrings.get(""));
      }

   }

   public JPanel getProgressPanel() {
      return this.progressPanel;
   }

   /**
    * Runs the folder-mode batch: license limit, a large-batch confirmation, output folder set-up,
    * number parsing and confirmation, then MainFrame.startBatch.
    */
   public void startSequence() {
      Vector files = this.collectFiles(new File(this.sourceField.getText()));
      // Above the limit from SolvaZoMain.fileLimit, and without an unlimited license, a notice is
      // shown and no batch starts.
      if(files.size() > SolvaZoMain.fileLimit((new LongArrayString(new long[]{-6567892116040843544L, 3433539276790523832L})).toString()) && !SolvaZoMain.licenseChecker.isUnlimited()) {
         this.mainFrame.showYesNoDialog(Messages.getString2((new LongArrayString(new long[]{})).toString()), (String)null, false);
      } else {
         // More than 4000 files needs explicit confirmation; any answer other than YES (option 0)
         // cancels.
         if(files.size() > 4000) {
            int answer = MessageDialogs.showOptionPane(this, "" + Messages.getString2(Messages2.get("")) + "" + files.size() + "" + Messages.getString2(ValueStrings.get("")) + "", Messages.getString2(Messages2.get("")), 0, 3, null, new String[]{Messages.getString2("YES"), Messages.getString2("")}, Messages.getString2(""));
            if(answer != 0) {
               return;
            }
         }

         // With a zero count a ConfirmDialog task is queued; queuing it does not stop the steps
         // below, which still run.
         if(this.frameCount == 0) {
            this.currentTask = new ConfirmDialog(this, ValueStrings.get(""), true);
            MainFrame frame = this.mainFrame;
            MainFrame.mainQueue.submit(this.currentTask);
         }

         String outputDir = this.destinationField.getText();
         if(this.customFolderCheckBox.isSelected() && !this.folderNameField.getText().isEmpty()) {
            String selectedFolder = "";
            // With the delete box checked, the string returned by runExternalTool for these files
            // is inserted between the destination path and the folder name.
            if(this.deleteCheckBox.isSelected()) {
               selectedFolder = this.mainFrame.runExternalTool(files);
            }

            outputDir = this.destinationField.getText() + File.separator + selectedFolder + this.folderNameField.getText();
            File folder = new File(outputDir);
            // An existing folder is reused as it is; only a missing one is created, and a failed
            // mkdir aborts with an error dialog.
            if(!folder.exists()) {
               if(!folder.mkdir()) {
                  MessageDialogs.showMessage(this, Messages.getString2(Messages2.get("")) + "\n" + folder.getPath(), Messages.getString2(ValueStrings.get("")), 0);
                  return;
               }

               this.destinationChooser.rescanCurrentDirectory();
            }
         }

         // An unparsable number leaves number at 0 and blanks the field; the value is parsed
         // whether or not the number box is checked.
         int number = 0;

         try {
            number = Integer.parseInt(this.numberField.getText());
         } catch (NumberFormatException ex) {
            this.numberField.setText("");
         }

         // With the number option on, the user must confirm once more before the batch starts.
         if(this.numberCheckBox.isSelected()) {
            int answer = MessageDialogs.showOptionPane(this, "" + Messages.getString2(Messages2.get("")) + "" + Messages.getString2(ValueStrings.get("")) + "", Messages.getString2(Messages2.get("")), 0, 3, null, new String[]{Messages.getString2("YES"), Messages.getString2("")}, Messages.getString2(""));
            if(answer != 0) {
               return;
            }
         }

         MainFrame.logger.debug("" + outputDir);
         // All options are read from the check boxes at this moment, and the task returned by
         // startBatch replaces currentTask.
         this.currentTask = this.mainFrame.startBatch(files, outputDir, this.cropCheckBox.isSelected(), this.sortCheckBox.isSelected(), this.subtitleCheckBox.isSelected(), this.numberCheckBox.isSelected(), number, this.skipCheckBox.isSelected());
      }
   }

   /**
    * The delete box can be used only while the custom folder box is selected.
    */
   void updateSubtitleFields(ActionEvent event) {
      this.deleteCheckBox.setEnabled(this.customFolderCheckBox.isSelected());
      if(!this.customFolderCheckBox.isEnabled()) {
         this.folderNameField.setText("");
      }

   }

   /** A blank layout region name stands for none: the component goes where BorderLayout puts it without one. */
   private static String region(String name) {
      return name.isEmpty() ? null : name;
   }
}
