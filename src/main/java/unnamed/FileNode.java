/*
 * Lazy Swing tree node for one directory in a file browser. Children are loaded on demand from the
 * browser chooser's FileSystemView, sorted with compareTo and filtered in loadChildren. The node
 * also carries a per-directory SequenceSettings read from a properties file, plus an image count.
 * Image counting runs on a BackgroundWorker, and metadata or count changes schedule a
 * TreeNodeRefresher on the event thread so the browser tree repaints.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;
import solvazo.photo.SidecarNameFilter;

public class FileNode extends LazyTreeNode implements Comparable
{
    public final MouseHandler browser;
    /**
     * Cached number of children; -1 means not yet known.
     */
    int cachedChildCount = -1;
    private SequenceSettings metadata;
    boolean loaded = false;
    /**
     * Same File as the user object, kept so that countImages and fetchChildCount can read it
     * directly.
     */
    private File directory = null;
    private int imageCount = 0;

    @Override
    public int getDepth()
    {
        // Counts path components by walking parents until null; for example, "/a/b" gives 3 (b, a,
        // root).
        int result = 0;
        File path = this.getFile();
        while( path != null )
        {
            path = path.getParentFile();
            result++;
        }
        return result;
    }

    public void setImageCount( int imageCount )
    {
        this.imageCount = imageCount;
        // Repaints through invokeLater, because this setter may be called from the background
        // counting thread.
        SwingUtilities.invokeLater( new TreeNodeRefresher( null, browser.tree, this ) );
    }

    @Override
    public void loadChildren()
    {
        FileNode[] children = listSubdirectories();
        int count = children.length;

        for( int childIndex = 0; childIndex < count; ++childIndex )
        {
            File f = children[childIndex].getFile();

            // Skips hidden directories, one specific name and names starting with a fixed prefix.
            if( ( !f.isHidden() ) && ( !f.getName().equals( StringDecoder.decodeString( "" ) ) ) && ( !f.getName().startsWith( "" ) ) )
            {
                // On Windows, unless hidden entries are shown, a fixed set of full paths is also
                // left out.
                if( SolvaZoMain.isWindowsOs() && !SolvaZoMain.showHidden )
                {
                    if( ( f.getPath().equals( StringScrambler.reverseScramble( "" ) ) ) || ( f.getPath().equals( StringDecoder.decodeString( "" ) ) ) || ( f.getPath().equals( StringScrambler.reverseScramble( "" ) ) ) || ( f.getPath().equals( StringDecoder.decodeString( "" ) ) ) || ( f.getPath().equals( StringScrambler.reverseScramble( "" ) ) ) || ( f.getPath().equals( StringDecoder.decodeString( "" ) ) ) || ( f.getPath().equals( StringScrambler.reverseScramble( "" ) ) ) || ( f.getPath().equals( StringDecoder.decodeString( "" ) ) ) || ( f.getPath().equals( StringScrambler.reverseScramble( "" ) ) ) || ( f.getPath().equals( StringDecoder.decodeString( "" ) ) ) || ( f.getPath().equals( StringScrambler.reverseScramble( "" ) ) ) || ( f.getPath().equals( StringDecoder.decodeString( "" ) ) ) || ( f.getPath().equals( StringScrambler.reverseScramble( "" ) ) ) )
                    {
                        continue;
                    }
                }

                this.add( children[childIndex] );
            }
        }
    }

    public boolean canBrowse()
    {
        // Only unexpanded nodes that are neither floppy drives nor file-system roots may be
        // browsed, so the code avoids touching slow or special drives.
        return !isChildrenLoaded() && !browser.chooser.getFileSystemView().isFloppyDrive( getFile() ) && !browser.chooser.getFileSystemView().isFileSystemRoot( getFile() );
    }

    public FileNode( MouseHandler brow, File file )
    {
        super( file );
        browser = brow;
        metadata = new SequenceSettings();
        directory = file;
    }

    @Override
    public boolean isLeaf()
    {
        // Reports "not a leaf" until children are loaded, so the tree shows an expand handle
        // before the directory has been listed.
        if( !isChildrenLoaded() )
        {
            return false;
        }
        return super.isLeaf();
    }

    public void loadMetadata()
    {
        String suppressionsFileName = getFile().getPath() + File.separator + "" + File.separator + "";
        File file = new File( suppressionsFileName );
        // The properties file's existence alone sets the image count to 1 or 0.
        imageCount = file.exists() ? 1 : 0;
        if( imageCount == 1 )
        {
            ListProperties properties = new ListProperties();
            FileInputStream in = null;

            try
            {
                in = new FileInputStream( suppressionsFileName );
                if( in != null )
                {
                    properties.load( in );
                }
            }
            catch( final IOException exception )
            {
                // A read failure is only logged at debug level; the properties loaded so far are
                // still passed on below.
                MainFrame.logger.debug( "" + suppressionsFileName );
            }
            finally
            {
                if( in != null )
                {
                    try
                    {
                        in.close();
                    }
                    catch( final IOException e )
                    {
                    }
                }
            }
            metadata.loadFromProperties( properties );
        }
    }

    public SequenceSettings getMetadata()
    {
        return metadata;
    }

    @Override
    public String toString()
    {
        return browser.chooser.getFileSystemView().getSystemDisplayName( (File) getUserObject() );
    }

    public int getImageCount()
    {
        return imageCount;
    }

    @Override
    public int compareTo( Object obj )
    {
        int result;
        if( !( obj instanceof FileNode ) )
        {
            // Any non-FileNode sorts before this node.
            return 1;
        }
        else
        {
            FileNode node = (FileNode) obj;
            // Returns 0 when the other node is a root, a drive, or a directory whose name contains
            // a fixed marker. Because Arrays.sort on objects is stable, such nodes keep their
            // listing order relative to nodes that compare equal.
            if( browser.chooser.getFileSystemView().isRoot( node.getFile() ) || browser.chooser.getFileSystemView().isDrive( node.getFile() ) || node.directory.getName().contains( StringDecoder.decodeString( "" ) ) )
            {
                result = 0;
            }
            else
            {
                // Otherwise the nodes are ordered by File.compareTo on their abstract paths.
                result = ( getFile().compareTo( ( (FileNode) obj ).getFile() ) );
            }
        }
        return result;
    }

    private void startCounting()
    {
        BackgroundWorker action = new BackgroundWorker( this );
        action.start();
    }

    public int fetchChildCount()
    {
        // One specific directory name always reports zero children.
        if( directory.getName().equals( StringScrambler.reverseScramble( "" ) ) )
        {
            return 0;
        }
        if( cachedChildCount != -1 )
        {
            return cachedChildCount;
        }
        if( loaded == false )
        {
            // Starts a background count and returns the cache, which is still -1 here, so callers
            // see "unknown" until the worker sets a value.
            startCounting();
            return cachedChildCount;
        }
        return -1;
    }

    @Override
    public void reset()
    {
        super.reset();
        ( (DefaultTreeModel) ( browser.tree.getModel() ) ).nodeStructureChanged( this );
    }

    public File getFile()
    {
        return (File) this.getUserObject();
    }

    final int countImages()
    {
        int result = 0;
        if( ( directory == null ) || ( !directory.isDirectory() ) )
        {
            return result;
        }
        String[] list = directory.list( SidecarNameFilter.getInstance() );
        if( list == null )
        {
            return result;
        }
        int jpgImageCount = 0;
        for( int index = 0; index < list.length; index++ )
        {
            // The match is case-insensitive because of toLowerCase; only names ending in "jpg"
            // count.
            if( list[index].toLowerCase().endsWith( "jpg" ) )
            {
                jpgImageCount++;
            }
        }
        // With 10 listed files of which 3 are jpg, 3 < 7.5, so 7 non-jpg files are counted. With 8
        // jpg files, 8 >= 7.5, so all 10 are counted. An empty list gives 0.
        if( jpgImageCount < list.length * 0.75 )
        {
            result = list.length - jpgImageCount;
        }
        else
        {
            result = list.length;
        }
        return result;
    }

    private FileNode[] listSubdirectories()
    {

        // Hiding follows the chooser's file-hiding setting; a null result yields an empty array.
        File[] files = browser.chooser.getFileSystemView().getFiles( this.getFile(), browser.chooser.isFileHidingEnabled() );
        java.util.List directories = new ArrayList();

        if( files != null )
        {
            int count = files.length;

            for( int fileIndex = 0; fileIndex < count; ++fileIndex )
            {
                if( files[fileIndex].isDirectory() )
                {
                    directories.add( new FileNode( browser, files[fileIndex] ) );
                }
            }
        }

        FileNode[] result = (FileNode[]) directories.toArray( new FileNode[0] );
        Arrays.sort( result );

        return result;
    }

    public void setMetadata( SequenceSettings metadata )
    {
        // Stores a new SequenceSettings built from the argument instead of keeping the caller's
        // object.
        this.metadata = new SequenceSettings( metadata );
        SwingUtilities.invokeLater( new TreeNodeRefresher( null, browser.tree, this ) );
    }
}
