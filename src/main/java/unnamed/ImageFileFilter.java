/*
 * File chooser filter that accepts directories and names ending with given suffixes, compared in
 * lower case, and supplies a description for the chooser to show.
 */
package unnamed;

import com.twelvemonkeys.image.ImageFilterException;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ImageFileFilter
    extends FileFilter
{
    public final SettingsPanel owner;

    public ImageFileFilter(final SettingsPanel owner)
    {
        super();

        this.owner = owner;
    }

    @Override
    public boolean accept(final File file)
    {
        // Names are lower-cased first so the suffix test ignores case; directories pass so the
        // chooser can still open folders.
        if (file.getName().toLowerCase().endsWith("") ||
            file.getName().toLowerCase().endsWith(ImageFilterException.F("")) || file.isDirectory())
        {
            return true;
        }

        return false;
    }

    @Override
    public String getDescription()
    {
        return FloatQuad.decodeString("");
    }
}
