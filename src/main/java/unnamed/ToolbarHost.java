package unnamed;

import java.awt.Component;
import java.awt.HeadlessException;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileSystemView;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.FileChooserUI;

import solvazo.MainFrame;

public class ToolbarHost extends JFileChooser
{
    private boolean initialized = false;

    /** the tree shows the image counts and the flags of the folders */
    private boolean detailView = false;

    public void setSelectedFileSafe( File selectedFile )
    {
        File[] selFiles = getSelectedFiles();
        // with a single selection and no file given, fall back to the selected file
        if ( selFiles.length == 1 && selectedFile == null )
        {
            selectedFile = getSelectedFile();
        }
        ( ( MouseHandler ) getUI() ).rescanDirectory( selectedFile );
    }

    public ToolbarHost()
    {
        super();
        initialized = true;
    }

    @Override
    public void setMultiSelectionEnabled( boolean enabled )
    {
        super.setMultiSelectionEnabled( enabled );
        ( ( MouseHandler ) getUI() ).setMultiSelectionEnabled( enabled );
    }

    public void applySelection()
    {
        File[] selFiles = getSelectedFiles();
        if ( selFiles.length > 0 )
        {
            setSelectedFileSafe( getSelectedFile() );
        }
        else
        {
            setSelectedFileSafe( null );
        }
    }

    public ToolbarHost( String currentDirectoryPath )
    {
        super( currentDirectoryPath );
    }

    public StyledButton2 getChooserModel()
    {
        return ( ( MouseHandler ) getUI() ).getButton();
    }

    public boolean isInitialized()
    {
        return initialized;
    }

    public boolean isDetailView()
    {
        return detailView;
    }

    public void setDetailView( boolean detailView )
    {
        this.detailView = detailView;
    }

    @Override
    public void setUI( ComponentUI newUI )
    {
        // permit only to set UI if we have our own UI, nothing else
        if ( newUI instanceof ChooserHook && newUI instanceof FileChooserUI )
        {
            super.setUI( newUI );
        }
        else
        {
            setUI( new MouseHandler( this ) );
        }
    }

    @Override
    public void setEnabled( boolean b )
    {
        super.setEnabled( b );
        ( ( MouseHandler ) getUI() ).setEnabledAll( b );
    }

    @Override
    public JDialog createDialog( Component parent ) throws HeadlessException
    {
        JDialog dialog = super.createDialog( parent );

        ( ( JComponent ) dialog.getContentPane() ).setBorder( BorderFactory.createEmptyBorder(
                MainFrame.borderWidth, MainFrame.borderWidth, MainFrame.borderWidth,
                MainFrame.borderWidth ) );

        return dialog;
    }

    public File resolveFile( File file )
    {
        return ( ( MouseHandler ) getUI() ).adjustFile( this, file );
    }

    /**
     * Constructs a <code>ToolbarHost</code> pointing to the given path.
     * 
     * @param currentDirectoryPath
     *            the path for the file chooser to point to.
     * @param fsv
     *            the FileSystemView to abstract file system properties
     */
    public ToolbarHost( String currentDirectoryPath, FileSystemView fsv )
    {
        super( currentDirectoryPath, fsv );
    }

    /**
     * Constructs a <code>ToolbarHost</code> pointing to the given file.
     * 
     * @param currentDirectory
     *            the File path for the file chooser to point to.
     */
    public ToolbarHost( File currentDirectory )
    {
        super( currentDirectory );
    }

    /**
     * Constructs a <code>ToolbarHost</code> pointing to the given file.
     * 
     * @param currentDirectory
     *            the File path for the file chooser to point to.
     * @param fsv
     *            the FileSystemView to abstract file system properties
     */
    public ToolbarHost( File currentDirectory, FileSystemView fsv )
    {
        super( currentDirectory, fsv );
    }

    /**
     * Constructs a ToolbarHost using the given FileSystemView.
     * 
     * @param fsv
     *            the FileSystemView to abstract file system properties
     */
    public ToolbarHost( FileSystemView fsv )
    {
        super( fsv );
    }
};
