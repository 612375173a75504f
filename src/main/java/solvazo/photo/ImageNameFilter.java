/*
 * Filters names in a directory listing. Names starting with a dot are dropped, an optional prefix
 * must match, and the extension must be in the inherited secondaryList.
 */
package solvazo.photo;

import java.io.File;
import java.io.FilenameFilter;

import unnamed.FileUtils;

public class ImageNameFilter extends MyImageFileFilter implements FilenameFilter
{
    private static ImageNameFilter instance = null;
    /**
     * This field is static, so each constructor call replaces the prefix that every instance uses,
     * including the shared one.
     */
    private static String prefix = null;

    public static ImageNameFilter getInstance()
    {
        if (instance == null)
            instance = new ImageNameFilter(null);
        
        return instance;
    }
    
    
    public ImageNameFilter(String prefix)
    {
        ImageNameFilter.prefix = prefix;
    }



    @Override public boolean accept(final File dir, final String name)
    {
        if (name.startsWith("."))
            return false;
        
        if (prefix != null && !name.startsWith(prefix))
            return false;
        
        return secondaryList.contains(FileUtils.getExtension(name));
    }

}
