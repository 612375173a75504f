/*
 * Replaces the file chooser's list view with a directory tree in a scroll pane, plus a bottom row
 * holding one button. installComponents builds the tree with its model, renderer, expansion
 * listener and UI, and installListeners adds a selection listener; selections flow back to the
 * chooser through syncSelectedFiles. expandToFile and findNode share one lookup: they turn a
 * directory into its chain of canonical ancestors and walk the tree model from the root, matching
 * child files. During that walk loading is false, and tasks are queued on the event thread before
 * and after it. Images are loaded once in the constructor, and a static background thread, started
 * on demand, takes the nodes queued by queueIconLoad.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileSystemView;
import javax.swing.filechooser.FileView;
import javax.swing.plaf.basic.BasicFileChooserUI;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import jj2000.j2k.util.NativeServices;

import solvazo.SolvaZoMain;
import solvazo.UiScale;

public class MouseHandler extends BasicFileChooserUI implements ChooserHook {
  BufferedImage musicImage;
  BufferedImage textImage;
  private Action approveAction;
  BufferedImage homeImage;
  BufferedImage hiddenImage;
  ImageIcon closedFolderIconLarge;
  ImageIcon expandedIconLarge;
  /**
   * Set from the node under a popup click or by setCurrentDirectoryField and read by
   * getCurrentDirectory; it is kept here rather than read from the chooser.
   */
  private File currentDirectory;
  private BufferedImage closedFolderImage;
  ToolbarHost chooser;
  private final JPopupMenu popupMenu;
  ImageIcon collapsedIcon;
  BufferedImage computerImage;

  /**
   * Created in installComponents; installListeners, updateRenderer and every lookup dereference
   * it, so installComponents has to have run first.
   */
  ToolTipMouseAdapter tree;

  private JScrollPane scrollPane;
  private BufferedImage buttonImage;
  private BufferedImage buttonDisabledImage;
  public StyledButton2 parentButton;
  private BufferedImage collapsedImage;
  private BufferedImage expandedImage;
  BufferedImage desktopImage;
  private JTextComponent fileNameField;
  BufferedImage videoImage;
  ImageIcon leafIcon;
  BufferedImage networkImage;
  BufferedImage executableImage;
  BufferedImage archiveImage;
  BufferedImage linkImage;
  ImageIcon closedFolderIcon;
  private BufferedImage leafImage;
  private BufferedImage openFolderImage;
  BufferedImage documentImage;
  BufferedImage driveImage;
  /**
   * Static, so all instances share one thread; queueIconLoad makes a new one once the previous
   * thread has ended.
   */
  private static TreeRepaintThread iconLoader;
  private FileView fileView = new NodeFileView(this);
  /**
   * False while expandToFile or findNode walks the tree model; each sets it back to true in a
   * finally block.
   */
  boolean loading;
  BufferedImage pictureImage;

  /**
   * Selection changes on the tree reach the chooser only through the FileTreeListener added here.
   */
  public void installListeners(JFileChooser chooser) {
    super.installListeners(chooser);
    tree.addTreeSelectionListener(new FileTreeListener(this));
  }

  public void updateRenderer() {
    tree.setCellRenderer(new FileTreeCellRenderer(this));
  }

  /**
   * Returns null with no selection; otherwise it casts the last path component, so each selectable
   * node has to be a LazyTreeNode.
   */
  public LazyTreeNode getSelectedNode() {
    if (tree.getSelectionPath() != null)
      return (LazyTreeNode) tree.getSelectionPath().getLastPathComponent();
    else {
      return null;
    }
  }

  // text colour depends on the node type, the path prefix and whether the node loaded and holds valid files
  public Color nodeColor(int nodetype, String path, boolean loaded, boolean foundValidFile)
  {
    Color result;

    // The order of tests matters: an unloaded node gets the reddish grey whatever its path. Loaded
    // nodes are split first by the path prefix from NativeServices.F and then by whether nodetype
    // is 0. foundValidFile only counts for nonzero types outside that prefix.
    if (!loaded)
      result = new Color(160, 120, 120);
    else if (path.startsWith(NativeServices.F("")))
    {
      if (nodetype == 0)
        result = new Color(90, 100, 130);
      else
        result = new Color(120, 140, 180);
    }
    else
    {
      if (nodetype == 0)
        result = new Color(130, 130, 130);
      else
        if (foundValidFile)
          result = new Color(120, 180, 140);
        else
          result = new Color(200, 200, 200);
    }

    return result;
  }

  /**
   * f has to be a directory that canonicalises; otherwise findNode returns null and setLocked
   * throws a NullPointerException.
   */
  public void setFileSelected(File f, boolean locked)
  {
    LazyTreeNode node = findNode(f);
    node.setLocked(locked);
  }

  public PropertyChangeListener createPropertyChangeListener(JFileChooser chooser) {
    return new ChooserPropertyListener(this);
  }

  /**
   * Both steps go by name through reflection: a static method taking a File gives an object, and
   * that object's method taking a boolean is called with openIcon. Any exception on the way, or a
   * result that is not an Image, takes the fallback below.
   */
  public static Icon getFileIcon(File file, boolean openIcon) {
    try {
      // icon lookup through reflection, falls back to the system icon
      Class targetClass = Class.forName(LiteralsC.decode((Object) ""));
      Method m = targetClass.getMethod(NativeServices.F(""), new Class[]{File.class});
      m.setAccessible(true);
      Object instance = m.invoke(null, new Object[]{file});
      m = instance.getClass().getMethod(LiteralsC.decode((Object) ""), new Class[]{boolean.class});
      m.setAccessible(true);
      Object o = m.invoke(instance, new Object[]{Boolean.valueOf(openIcon)});
      if ((o instanceof Image)) {
        return new ImageIcon((Image) o);
      }
    }
    catch (Exception ex) {
    }
    return FileSystemView.getFileSystemView().getSystemIcon(file);
  }

  public void handlePopup(MouseEvent m) {
    // getRowForLocation gives -1 outside every row, so a click on empty tree space shows no menu
    // and leaves currentDirectory as it was.
    int row = tree.getRowForLocation(m.getX(), m.getY());

    if (row == -1)
      return;

    if (m.isPopupTrigger()) {
      popupMenu.show((JComponent) m.getSource(), m.getX(), m.getY());

      // After the row check, the closest path is the clicked row; its last component has to be a
      // FileNode.
      this.currentDirectory = ((FileNode) tree.getClosestPathForLocation(m.getX(), m.getY()).getLastPathComponent()).getFile();

    }
  }
  public void rescanCurrentDirectory(JFileChooser chooser) {
    super.rescanCurrentDirectory(chooser);
  }
  /**
   * The returned file can differ from f: a plain file comes back as its nearest existing
   * directory, e.g. /a/b.txt gives /a, and that directory is what the superclass is asked to show.
   */
  public File adjustFile(JFileChooser chooser, File f)
  {
    if (f != null)
    {
      f = expandToFile(f, true, false);
      super.ensureFileIsVisible(chooser, f);
    }
    return f;
  }

  public void setCurrentDirectoryField(File file) {
    this.currentDirectory = file;
  }

  public StyledButton2 getButton() {
    return this.parentButton;
  }

  /**
   * select also selects the found path, and refresh resets the deepest matched FileNode before it
   * is expanded; the result is the directory expanded to, not its canonical form.
   */
  final File expandToFile(File f, boolean select, boolean refresh)
  {
    scheduleRefresh();
    try {
      // Walks up to an existing directory; when none remains, getParentFile yields null, the next
      // isDirectory call throws, and the catch turns that into f = null.
      while (((!f.isDirectory()) || (!f.exists())) && (f != null))
      {
        f = f.getParentFile();
      }
    } catch (Exception afe) {
      f = null;
    }
    if (f == null) {
      // Falls back to the directory named by a system property, or to "" when the property is
      // unset.
      f = new File(System.getProperties().getProperty(NativeServices.F(""), ""));
    }
    File cf = null;
    try {
      cf = f.getCanonicalFile();
    }
    catch (Exception afe) {
      f = new File(System.getProperties().getProperty(LiteralsC.decode((Object) ""), ""));
    }
    this.loading = false;
    try
    {
      // fl lists ancestors root first, because each parent is inserted at index 0, e.g. /home/u
      // becomes [/, /home, /home/u]; the chooser's FileSystemView decides what counts as a parent.
      List fl = new ArrayList();
      fl.add(cf);
      while ((cf = this.chooser.getFileSystemView().getParentDirectory(cf)) != null)
        fl.add(0, cf);
      boolean match = false;
      List nl = new ArrayList();
      DefaultMutableTreeNode pn = (DefaultMutableTreeNode) tree.getModel().getRoot();
      nl.add(pn);
      match = true;
      // Descends one level per matched element and stops at the first level where no child's file
      // equals the next element. The path therefore ends at the deepest node already in the model,
      // e.g. at /home when /home has no child for /home/u yet.
      while ((fl.size() > 0) && (match)) {
        match = false;
        int cc = pn.getChildCount();
        for (int n = 0; n < cc; n++) {
          DefaultMutableTreeNode cn = (DefaultMutableTreeNode) pn.getChildAt(n);
          File cnf = ((FileNode) cn).getFile();
          if (fl.get(0).equals(cnf)) {
            nl.add(cn);
            fl.remove(0);
            pn = cn;
            match = true;
            break;
          }
        }

      }

      // The path starts at the hidden root, since nl was seeded with it.
      TreePath tp = new TreePath(nl.toArray());
      // Only a FileNode can be reset; when nothing matched, the last component is the root.
      if ((tp.getLastPathComponent() instanceof FileNode) && (refresh)) {
        FileNode lfn = (FileNode) tp.getLastPathComponent();
        lfn.reset();
      }
      tree.expandPath(tp);
      if (select) {
        tree.setSelectionPath(tp);
      }
      tree.scrollPathToVisible(tp);
      // After scrolling the row into view, the horizontal bar is put back at the left edge.
      scrollPane.getHorizontalScrollBar().setValue(0);
    } finally {
      // Runs even if the walk throws, so loading returns to true and updateLater pairs with the
      // scheduleRefresh at the start.
      this.loading = true;
      updateLater();
    }

    return f;
  }

  public void setEnabledAll(boolean b)
  {
    // Only the tree and parentButton are switched; the rest of the chooser is left as it is.
    tree.setEnabled(b);
    this.parentButton.setEnabled(b);
  }

  private void doNothing(JFileChooser chooser) {
  }

  public void installStrings(JFileChooser fc) {
    super.installStrings(fc);
  }

  public void installComponents(JFileChooser chooser) {
    // The cast needs the chooser to be a ToolbarHost; the field keeps it for the FileSystemView
    // and selection calls.
    this.chooser = ((ToolbarHost) chooser);
    chooser.setLayout(new BorderLayout(0, 5));
    // Mode 1 is JFileChooser.DIRECTORIES_ONLY.
    chooser.setFileSelectionMode(1);
    Component accessory = chooser.getAccessory();
    if (accessory != null) {
      // The accessory is re-added under a named region of the new BorderLayout.
      chooser.add(NativeServices.F(""), chooser.getAccessory());
    }

    // The model is set before the renderer and UI; the root is hidden with no root handles, so its
    // children show as top-level rows.
    tree = new ForwardingMouseAdapter(this);
    tree.addTreeExpansionListener(new TreeExpansionHandler(this));
    tree.setModel(new FileTreeModel(this, chooser.getFileSystemView()));

    tree.setRootVisible(false);
    tree.setShowsRootHandles(false);
    tree.setCellRenderer(new FileTreeCellRenderer(this));
    tree.setToolTipText(null);
    tree.setUI(new FileTreeUI(this));
    // scrollPane is assigned inside this call; rescanDirectory, expandToFile and
    // uninstallComponents all use it.
    chooser.add(regionOr(LiteralsC.decode((Object) ""), BorderLayout.CENTER), this.scrollPane = new JScrollPane(tree));

    this.popupMenu.setOpaque(true);
    this.popupMenu.setLightWeightPopupEnabled(true);

    // The StyledButton2 made in the constructor is replaced here by an ImportController; its icons
    // come from the constructor's images and are null when an image was not found.
    this.parentButton = new ImportController();
    this.parentButton.setText(null);
    this.parentButton.setIcon(iconOf(this.buttonImage));
    this.parentButton.setDisabledIcon(iconOf(this.buttonDisabledImage));

    this.parentButton.addActionListener(new ButtonListener2(this));

    JPanel bottomPanel = new JPanel();
    // BoxLayout axis 0 is X_AXIS; the glue added before the button pushes the button to the right
    // edge.
    bottomPanel.setLayout(new BoxLayout(bottomPanel, 0));
    
    bottomPanel.add(Box.createHorizontalGlue());
    bottomPanel.add(this.parentButton);

    chooser.add(bottomPanel, regionOr(NativeServices.F(""), BorderLayout.SOUTH));
    doNothing(chooser);
  }

  public FileView getFileView(JFileChooser fc) {
    return this.fileView;
  }

  /**
   * Queues a WaitCursorTask on the event thread; findNode and expandToFile call this before their
   * walk and updateLater after it.
   */
  public void scheduleRefresh()
  {
    SwingUtilities.invokeLater(new WaitCursorTask(this));
  }

  public void setMultiSelectionEnabled(boolean mode)
  {
    // 4 is DISCONTIGUOUS_TREE_SELECTION and 1 is SINGLE_TREE_SELECTION.
    if (mode)
      tree.getSelectionModel().setSelectionMode(4);
    else
      tree.getSelectionModel().setSelectionMode(1);
  }

  public void rescanDirectory(File home)
  {
    // Expansion state and viewport position are captured before the model is replaced and restored
    // after it, since setModel with a new model drops the tree's expanded paths.
    String expState = TreeExpansionCodec.expansionState(tree, 0);
    Point vp = this.scrollPane.getViewport().getViewPosition();
    tree.setModel(new FileTreeModel(this, this.chooser.getFileSystemView()));
    TreeExpansionCodec.expandRows(tree, 0, expState);
    this.scrollPane.getViewport().setViewPosition(vp);
    if (home != null)
    {
      // The home directory is then expanded, selected and made the chooser's selected file.
      expandToFile(home, home != null, false);
      this.chooser.setSelectedFile(home);
    }
  }

  /**
   * Only the scroll pane, and fileNameField when it is set, are taken off the chooser.
   */
  public void uninstallComponents(JFileChooser fc)
  {    
    // Remove components
    if (fileNameField != null) fc.remove(fileNameField);
    fc.remove(scrollPane);
  }

  public void uninstallListeners(JFileChooser fc)
  {
    super.uninstallListeners(fc);
  }

  public void updateLater()
  {
    // Queues a CursorResetTask3 on the event thread after a lookup.
    SwingUtilities.invokeLater(new CursorResetTask3(this));
  }
  /**
   * Same walk as expandToFile but without expanding or selecting. It returns null for a null,
   * non-directory or uncanonicalisable file; otherwise it returns the deepest node matched, which
   * is the root when no child matches.
   */
  public LazyTreeNode findNode(File f)
  {

    this.scheduleRefresh();

    LazyTreeNode node = null;

    if ((f == null) || !f.isDirectory())
      return null;

    File cf = null;

    try
    {
      cf = f.getCanonicalFile();
    }
    catch (Exception afe) {
      // The failure is printed and reported as null rather than thrown.
      afe.printStackTrace();
      return null;
    }


    this.loading = false;
    try
    {
      List fl = new ArrayList();

      fl.add(cf);

      while ((cf = this.chooser.getFileSystemView().getParentDirectory(cf)) != null) {
        fl.add(0, cf);
      }

      boolean match = false;

      List nl = new ArrayList();

      DefaultMutableTreeNode pn = (DefaultMutableTreeNode) tree.getModel().getRoot();
      nl.add(pn);
      match = true;

      while ((fl.size() > 0) && (match)) {
        match = false;
        int cc = pn.getChildCount();
        for (int n = 0; n < cc; n++) {
          DefaultMutableTreeNode cn = (DefaultMutableTreeNode) pn.getChildAt(n);
          File cnf = ((FileNode) cn).getFile();
          if (fl.get(0).equals(cnf)) {
            nl.add(cn);
            fl.remove(0);
            pn = cn;
            match = true;
            break;
          }
        }

      }

      TreePath tp = new TreePath(nl.toArray());
      // The cast needs the matched node, or the root, to be a LazyTreeNode.
      node = (LazyTreeNode) tp.getLastPathComponent();
    }
    finally {
      this.loading = true;
      updateLater();
    }

    return node;
  }

  /**
   * Synchronized on this instance. The thread is started even when the node is not enqueued, and
   * only nodes whose canBrowse is true are enqueued.
   */
  synchronized void queueIconLoad(FileNode node, JTree tree) {
    if ((iconLoader == null) || (!iconLoader.isAlive())) {
      iconLoader = new TreeRepaintThread(this, this.chooser);
      iconLoader.start();
    }
    if (node.canBrowse())
      iconLoader.enqueue(node, tree);
  }

  public Action getApproveSelectionAction()
  {
    return this.approveAction;
  }


/**
 * Skipped when two or more nodes are selected, so a multi-selection is not disturbed; select is
 * false, so the selection is not changed here.
 */
public void ensureFileIsVisible(JFileChooser fc, File f)
{
  if ((f != null) && (tree.getSelectionCount() < 2))
  {
    f = expandToFile(f, false, false);
    super.ensureFileIsVisible(fc, f);
  }
}

public String getTipAt(MouseEvent me)
{
  return null;
}

/**
 * The first fourteen images load at size 13, the five images that get icon fields at 12, each
 * wrapped by iconOf, and the two button images at 20; all go through UiScale.
 */
public MouseHandler(ToolbarHost filechooser)
{
  super(filechooser);

  // Returned by getApproveSelectionAction.
  this.approveAction = new unnamed.ApproveSelectionAction(this);
  this.currentDirectory = null;

  this.popupMenu = new JPopupMenu();

  // Placeholder until installComponents replaces it.
  this.parentButton = new StyledButton2();

  this.driveImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(LiteralsC.decode((Object) "")), 13);
  this.desktopImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(NativeServices.F("")), 13);
  this.homeImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(LiteralsC.decode((Object) "")), 13);
  this.computerImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(NativeServices.F("")), 13);
  this.networkImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(LiteralsC.decode((Object) "")), 13);
  this.documentImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(NativeServices.F("")), 13);
  this.pictureImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(LiteralsC.decode((Object) "")), 13);
  this.videoImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(NativeServices.F("")), 13);
  this.musicImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(LiteralsC.decode((Object) "")), 13);
  this.archiveImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(NativeServices.F("")), 13);
  this.textImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(LiteralsC.decode((Object) "")), 13);
  this.executableImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(NativeServices.F("")), 13);
  this.linkImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(LiteralsC.decode((Object) "")), 13);
  this.hiddenImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(NativeServices.F("")), 13);
  this.collapsedImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(LiteralsC.decode((Object) "")), 12);
  this.collapsedIcon = iconOf(this.collapsedImage);
  this.expandedImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(NativeServices.F("")), 12);
  this.expandedIconLarge = iconOf(this.expandedImage);

  this.leafImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(LiteralsC.decode((Object) "")), 12);
  this.leafIcon = iconOf(this.leafImage);

  this.openFolderImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(NativeServices.F("")), 12);
  this.closedFolderIconLarge = iconOf(this.openFolderImage);

  this.closedFolderImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(LiteralsC.decode((Object) "")), 12);
  this.closedFolderIcon = iconOf(this.closedFolderImage);

  this.buttonImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(NativeServices.F("")), 20);
  this.buttonDisabledImage = UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(LiteralsC.decode((Object) "")), 20);
}

public File getCurrentDirectory() {
  return this.currentDirectory;
}

/**
 * No selection clears the chooser's selected file; otherwise every selected FileNode's file goes
 * into one setSelectedFiles call, e.g. nodes /a and /b give [/a, /b]. If any selected path ends in
 * a node that is not a FileNode, the method returns and the chooser is left unchanged.
 */
final void syncSelectedFiles()
{
  TreePath[] tpa = tree.getSelectionPaths();
  if ((tpa == null) || (tpa.length == 0))
  {
    this.chooser.setSelectedFile(null);
  } else {
    List fl = new ArrayList();
    int c = tpa.length;
    for (int n = 0; n < c; n++) {
      File f = null;
      if ((tpa[n].getLastPathComponent() instanceof FileNode))
        f = ((FileNode) tpa[n].getLastPathComponent()).getFile();
      else
        return;
      fl.add(f);
    }
    this.chooser.setSelectedFiles((File[])fl.toArray(new File[0]));
  }
}

public JPopupMenu getPopupMenu() {
  return popupMenu;
}

// The image names are hidden texts: an image that is not found gives no icon.
private static ImageIcon iconOf(BufferedImage image) {
  return image == null ? null : new ImageIcon(image);
}

// The layout region names are hidden texts: a blank name makes BorderLayout throw,
// so where the name is blank the component goes to the region it is laid out in.
private static String regionOr(String name, String blankRegion) {
  return name.isEmpty() ? blankRegion : name;
}
}
