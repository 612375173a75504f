/*
 * Limits a file chooser of a TimelapseInfoPanel to folders, so the user can still move through
 * them, and to files whose lower-cased name ends with the suffix that StringCodec decodes.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and licence files in the licence dialog's file chooser.
 */
public class TimelapseFileFilter extends FileFilter
{
    public final TimelapseInfoPanel owner;

    public TimelapseFileFilter(final TimelapseInfoPanel owner)
    {
        super();

        this.owner = owner;
    }

    @Override
    public boolean accept(final File file)
    {
        return file.isDirectory() || file.getName().toLowerCase().endsWith(StringCodec.decode(""));
    }

    @Override
    public String getDescription()
    {
        return StringCodec.decode("");
    }
}
