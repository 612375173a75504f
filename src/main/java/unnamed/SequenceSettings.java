/*
 * Holds integer sequence settings (step, interval, count, offset, first and last frame, start and
 * end index) and moves them to and from a ListProperties. Static helpers read and write a
 * properties file kept in each sequence folder. The static writers load the existing file when
 * needed, change its entries, and write it back through writePropertiesFile. They then call
 * updateSequenceNode, which rebuilds a SequenceSettings from those same properties and attaches it
 * to the matching tree node. Read and write failures are logged and not thrown, so callers get
 * defaults or null instead of exceptions.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.tree.DefaultMutableTreeNode;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;

public class SequenceSettings
{
    private int step = 0;
    private int interval = 0;
    private int count = 0;
    /**
     * The file lives in the SEQUENCE_PROPERTIES_DIR directory under each sequence folder, and
     * every static helper builds this same path.
     */
    static final String SEQUENCE_PROPERTIES_FILENAME
            = "lrtsequence.properties";
    public static final String SEQUENCE_PROPERTIES_DIR = "";
    private int firstFrame = 0;
    private int lastFrame = 0;
    private int endIndex = 0;
    private int startIndex = 0;
    /**
     * Has no initializer and is not set by the no-arg constructor, so it keeps Java's default of
     * 0.
     */
    private int offset;

    /**
     * Reads each setting as an int under its own key. Integer.parseInt throws
     * NumberFormatException for null as well as for non-numeric text, so a missing or malformed
     * entry leaves that setting at 0.
     */
    public void loadFromProperties(ListProperties properties)
    {
        String v = properties.getProperty(Vector33.decodeString(""));
        int i = 0;
        try
        {
            i = Integer.parseInt(v);
        }
        catch (NumberFormatException e)
        {
            // Nothing to do
        }
        this.setInterval(i);

        v = properties.getProperty(FlagSet.unscramble(""));
        i = 0;
        try
        {
            i = Integer.parseInt(v);
        }
        catch (NumberFormatException e)
        {
            // Nothing to do
        }
        this.setStep(i);

        v = properties.getProperty(Vector33.decodeString(""));
        i = 0;
        try
        {
            i = Integer.parseInt(v);
        }
        catch (NumberFormatException e)
        {
            // Nothing to do
        }
        this.setOffset(i);

        v = properties.getProperty(FlagSet.unscramble(""));
        i = 0;
        try
        {
            i = Integer.parseInt(v);
        }
        catch (NumberFormatException e)
        {
            // Nothing to do
        }
        this.setCount(i);

        v = properties.getProperty(Vector33.decodeString(""));
        i = 0;
        try
        {
            i = Integer.parseInt(v);
        }
        catch (NumberFormatException e)
        {
            // Nothing to do
        }
        this.setLastFrame(i);

        v = properties.getProperty(FlagSet.unscramble(""));
        i = 0;
        try
        {
            i = Integer.parseInt(v);
        }
        catch (NumberFormatException e)
        {
            // Nothing to do
        }
        this.setEndIndex(i);

        v = properties.getProperty(Vector33.decodeString(""));
        i = 0;
        try
        {
            i = Integer.parseInt(v);
        }
        catch (NumberFormatException e)
        {
            // Nothing to do
        }
        this.setStartIndex(i);

        // firstFrame is not parsed as a number. It becomes 1 when the properties contain a list
        // under the tested key and stays 0 otherwise.
        this.setFirstFrame(0);
        if (properties.containsList(
                FlagSet.unscramble("")))
            this.setFirstFrame(1);

    }

    public int getOffset()
    {
        return offset;
    }

    /**
     * Returns every setting to 0, the same state a fresh instance has.
     */
    public void reset()
    {
        setInterval(0);
        setStep(0);
        setOffset(0);
        setCount(0);
        setLastFrame(0);
        setEndIndex(0);
        setStartIndex(0);
        setFirstFrame(0);
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public static void writeDefaultSequenceProperties(File dir)
    {
        // A null key makes writeSequenceProperties skip loading the old file and skip adding a
        // caller entry. The file is therefore rewritten with only the preset and message entries.
        SequenceSettings.writeSequenceProperties(dir, null, null);
    }

    public void setStep(int step)
    {
        this.step = step;
    }

    public int getStep()
    {
        return step;
    }

    public int getFirstFrame()
    {
        return firstFrame;
    }

    public int getLastFrame()
    {
        return lastFrame;
    }

    public SequenceSettings()
    {
        step = 0;
        interval = 0;
        count = 0;
        lastFrame = 0;
        endIndex = 0;
        startIndex = 0;
        firstFrame = 0;
    }

    public void setLastFrame(int lastFrame)
    {
        this.lastFrame = lastFrame;
    }

    public int getInterval()
    {
        return interval;
    }

    public int getCount()
    {
        return count;
    }

    public void setInterval(int interval)
    {
        this.interval = interval;
    }

    /**
     * Copies every setting from another instance. step is read from the field directly and the
     * rest through getters, with the same effect.
     */
    public SequenceSettings(SequenceSettings ms)
    {
        interval = ms.getInterval();
        step = ms.step;
        offset = ms.getOffset();
        count = ms.getCount();
        lastFrame = ms.getLastFrame();
        endIndex = ms.getEndIndex();
        startIndex = ms.getStartIndex();
        firstFrame = ms.getFirstFrame();
    }

    /**
     * Writes seven settings as decimal strings, in the same order in which loadFromProperties
     * reads them. firstFrame is not written, because loading derives it from whether a list is
     * present.
     */
    public void storeToProperties(
            ListProperties frameProps)
    {
        frameProps.setProperty(Vector33.decodeString(""), "" + getInterval());
        frameProps.setProperty(FlagSet.unscramble(""), "" + step);
        frameProps.setProperty(Vector33.decodeString(""), "" + getOffset());
        frameProps.setProperty(FlagSet.unscramble(""), "" + getCount());
        frameProps.setProperty(Vector33.decodeString(""), "" + getLastFrame());
        frameProps.setProperty(FlagSet.unscramble(""), "" + getEndIndex());
        frameProps.setProperty(Vector33.decodeString(""), "" + getStartIndex());
    }

    /**
     * Overwrites the file with all entries plus a header comment that names the current preset. A
     * missing directory or unwritable path shows up as FileNotFoundException and a failed store as
     * IOException. Both are only logged at debug level.
     */
    private static void writePropertiesFile(File pfile,
                                            ListProperties properties)
    {
        FileOutputStream fos = null;

        try
        {
            fos = new FileOutputStream(pfile);
            try
            {
                properties.store(fos, "/* SolvaZo "
                        + SolvaZoMain.currentPreset + " sequence properties-file */");
            }
            catch (IOException e)
            {
                MainFrame.logger.debug("Could not save sequence properties: "
                        + pfile.getPath());
            }

        }
        catch (FileNotFoundException e)
        {
            MainFrame.logger.debug("Could not find sequence properties: "
                    + pfile.getPath());
        }
        finally
        {
            // Closes the stream only when it was actually opened. A failure while closing is
            // ignored.
            try
            {
                if (fos != null)
                    fos.close();
            }
            catch (IOException ignored)
            {
            }
        }
    }

    public int getStartIndex()
    {
        return startIndex;
    }

    /**
     * Returns without writing when the properties directory does not exist. Otherwise it loads the
     * file, removes an existing list entry, stores the new list only when it has at least one
     * element, writes the file back, and refreshes the tree node. A null or empty list therefore
     * just leaves the old list removed.
     */
    public static void replaceSequenceList(File sequenceFolder,
                                           String[] list)
    {
        File propertiesDir = new File(
                sequenceFolder.getPath()
                        + File.separator
                        + SEQUENCE_PROPERTIES_DIR);
        if (!propertiesDir.exists())
            return;

        File pfile = new File(sequenceFolder.getPath()
                + File.separator
                + SEQUENCE_PROPERTIES_DIR
                + File.separator
                + SEQUENCE_PROPERTIES_FILENAME);

        ListProperties properties = new ListProperties();
        FileInputStream fis = null;

        try
        {
            fis = new FileInputStream(pfile);
            // If loading fails, properties stays empty, and the write below replaces the file with
            // only the new list.
            properties.load(fis);
        }
        catch (FileNotFoundException e)
        {
            MainFrame.logger.debug(
                    "Could not load sequence properties: "
                            + pfile.getPath());
        }
        catch (IOException e)
        {
            MainFrame.logger.debug("Could not load sequence properties: "
                    + pfile.getPath());
        }

        finally
        {
            try
            {
                if (fis != null)
                    fis.close();
            }
            catch (IOException ignored)
            {
            }
        }

        if (properties != null)
        {
            properties.removeList(
                    FlagSet.unscramble(""));
            if (list != null && list.length > 0)
                properties.setList(
                        Vector33.decodeString(""), list);
        }

        writePropertiesFile(pfile, properties);
        updateSequenceNode(sequenceFolder, properties);
    }

    public void setEndIndex(int endIndex)
    {
        this.endIndex = endIndex;
    }

    public int getEndIndex()
    {
        return endIndex;
    }

    /**
     * Returns null when the properties directory is missing. A missing or unreadable file is
     * logged, and the lookup then runs against empty properties.
     */
    public static String[] readSequenceList(File sequenceFolder)
    {
        File propertiesDir = new File(
                sequenceFolder.getPath()
                        + File.separator
                        + SEQUENCE_PROPERTIES_DIR);
        if (!propertiesDir.exists())
            return null;

        File pfile = new File(
                sequenceFolder.getPath()
                        + File.separator
                        + SEQUENCE_PROPERTIES_DIR
                        + File.separator
                        + SEQUENCE_PROPERTIES_FILENAME);
        ListProperties properties = new ListProperties();
        FileInputStream fis = null;

        try
        {
            fis = new FileInputStream(pfile);
            properties.load(fis);
        }
        catch (FileNotFoundException e)
        {
            MainFrame.logger.debug("Could not load sequence properties: "
                    + pfile.getPath());
        }
        catch (IOException e)
        {
            MainFrame.logger.debug("Could not load sequence properties: "
                    + pfile.getPath());
        }

        finally
        {
            try
            {
                if (fis != null)
                    fis.close();
            }
            catch (IOException ignored)
            {
            }
        }

        if (properties != null)
            return properties.getArray(
                    FlagSet.unscramble(""));
        return null;
    }

    /**
     * Finds the tree node for the folder through the MouseHandler taken from the main window's
     * status bar UI. Only a FileNode gets freshly loaded settings as its metadata; instanceof is
     * false for any other node and for null, so those are skipped.
     */
    public static void updateSequenceNode(
            File sequenceFolder,
            ListProperties properties)
    {
        MouseHandler mh = (MouseHandler)(SolvaZoMain.mainWindow.getStatusBar().getUI());
        DefaultMutableTreeNode node = mh.findNode(sequenceFolder);
        if (node instanceof FileNode)
        {
            FileNode fnode = (FileNode)node;
            SequenceSettings ms =
                    new SequenceSettings();
            ms.loadFromProperties(properties);
            fnode.setMetadata(ms);
        }
    }

    public static void writeSequenceProperties(File sequenceFolder,
                                        String sequenceKey,
                                        String sequenceValue)
    {
        File propertiesDir = new File(
                sequenceFolder.getPath()
                        + File.separator
                        + SEQUENCE_PROPERTIES_DIR);
        // When mkdir fails, only an error is logged and the method carries on. The
        // FileOutputStream in writePropertiesFile then fails with FileNotFoundException, and that
        // is logged too.
        if (!propertiesDir.exists())
        {
            if (!propertiesDir.mkdir())
            {
                MainFrame.logger.error(
                        "SetWorkflowStatus: Could not create helper dir: "
                                + propertiesDir.getPath());
            }
        }

        File pfile = new File(
                sequenceFolder.getPath()
                        + File.separator
                        + SEQUENCE_PROPERTIES_DIR
                        + File.separator
                        + SEQUENCE_PROPERTIES_FILENAME);

        ListProperties properties = new ListProperties();
        FileInputStream fis = null;

        // The existing file is loaded only when a key is being set. With a null key, the file is
        // rebuilt from the two fixed entries alone.
        if (sequenceKey != null)
        {
            try
            {
                fis = new FileInputStream(pfile);
                properties.load(fis);
            }
            catch (FileNotFoundException e)
            {
                MainFrame.logger.debug(
                        "Could not load sequence properties: "
                                + pfile.getPath());
            }
            catch (IOException e)
            {
                MainFrame.logger.debug(
                        "Could not load sequence properties: "
                                + pfile.getPath());
            }

            finally
            {
                try
                {
                    if (fis != null)
                        fis.close();
                }
                catch (IOException ignored)
                {
                }
            }
        }

        // The current preset and a string from the main class's messages are put on every write.
        // This happens before the caller's entry, so a caller key equal to either of them
        // overrides it.
        properties.put(FlagSet.unscramble(""),
                SolvaZoMain.currentPreset);
        properties.put(Vector33.decodeString(""),
                SolvaZoMain.messages.getString(
                        FlagSet.unscramble("")));

        if (sequenceKey != null)
        {
            // Keys that start with the decoded prefix get the value appended through appendValue;
            // every other key is set with put, which replaces any earlier value.
            if (sequenceKey.startsWith(
                    Vector33.decodeString(
                            "")))
                properties.appendValue(sequenceKey, sequenceValue);
            else
                properties.put(sequenceKey, sequenceValue);
        }
        writePropertiesFile(pfile, properties);

        updateSequenceNode(sequenceFolder, properties);
    }

    /**
     * Returns null when the properties directory is missing. A missing or unreadable file is
     * logged, and the lookup then runs against empty properties.
     */
    public static String readSequenceProperty(File sequenceFolder,
                                              String sequenceKey)
    {
        File propertiesDir = new File(
                sequenceFolder.getPath()
                        + File.separator
                        + SEQUENCE_PROPERTIES_DIR);
        if (!propertiesDir.exists())
            return null;

        File pfile = new File(
                sequenceFolder.getPath()
                        + File.separator
                        + SEQUENCE_PROPERTIES_DIR
                        + File.separator
                        + SEQUENCE_PROPERTIES_FILENAME);

        ListProperties properties = new ListProperties();
        FileInputStream fis = null;

        if (sequenceKey != null)
        {
            try
            {
                fis = new FileInputStream(pfile);
                properties.load(fis);
            }
            catch (FileNotFoundException e)
            {
                MainFrame.logger.debug(
                        "Could not load sequence properties: "
                                + pfile.getPath());
            }
            catch (IOException e)
            {
                MainFrame.logger.debug(
                        "Could not load sequence properties: "
                                + pfile.getPath());
            }

            finally
            {
                try
                {
                    if (fis != null)
                        fis.close();
                }
                catch (IOException ignored)
                {
                }
            }
        }

        if (properties != null)
            return (String)properties.get(sequenceKey);
        else
            return null;
    }

    public void setFirstFrame(int firstFrame)
    {
        this.firstFrame = firstFrame;
    }

    public void setOffset(int frameOffsetDefaultValue)
    {
        offset = frameOffsetDefaultValue;
    }

    public void setStartIndex(int startIndex)
    {
        this.startIndex = startIndex;
    }
}
