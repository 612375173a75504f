package solvazo.photo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Vector;

import solvazo.PhotoTableModel;
import unnamed.ListProperties;

/**
 * The photos of a folder in their table order, with the properties and
 * settings that are saved along with them.
 */
public class PhotoList extends Vector<Preview>
{
    /**
     * Replaced only by load's reader, never by clear: the same object is emptied in place, so a
     * reference from getProperties stays valid.
     */
    private ListProperties properties = new ListProperties();

    /**
     * Replaced by a new object on every clear, so a ListSettings taken earlier from getSettings no
     * longer belongs to the list afterwards.
     */
    private ListSettings settings = new ListSettings();

    private boolean active = false;

    /** the check-all box of the keyframe column: 1 when all photos are checked */
    private final javax.swing.BoundedRangeModel rowState = new javax.swing.DefaultBoundedRangeModel(0, 0, 0, 1);

    /**
     * Puts the photos in the order of their file names.
     */
    public void sortByName()
    {
        Collections.sort(this, new NameComparator());
    }

    public ListProperties getProperties()
    {
        return properties;
    }

    /**
     * The list keeps its photos; this forgets the properties and settings
     * that were loaded or saved with them ({@link #removeAllElements()} drops
     * the photos).
     */
    @Override
    public void clear()
    {
        // The properties are emptied and the settings renewed, but the Vector's elements stay.
        properties.clear();
        settings = new ListSettings();
    }

    /**
     * @return a list of the photos at the given indices
     */
    public PhotoList subset(int[] indices)
    {
        // The subset holds the same Preview objects, not copies. A duplicate index adds a photo
        // twice, and an index outside 0..size()-1 throws from get.
        PhotoList subset = new PhotoList();
        for (int i = 0; i < indices.length; i++)
            subset.add(get(indices[i]));
        return subset;
    }

    public ListSettings getSettings()
    {
        return settings;
    }

    public int getSetting(int index)
    {
        return settings.getSetting(index);
    }

    /**
     * Reads the saved properties of the list and the settings stored in them.
     */
    public void load(InputStream input) throws IOException
    {
        // Cleared first, so the settings start as a new object before the loaded properties are
        // read into it.
        clear();
        properties.load(input);
        // The stream is closed here, so callers hand it over and must not read from it afterwards.
        input.close();
        // Read after the properties are loaded, since the settings are taken from them.
        settings.load(properties);
    }

    public void activate()
    {
        active = true;
    }

    public void deactivate()
    {
        active = false;
    }

    /**
     * @return true while the list may be edited (it is active)
     */
    public boolean isEditable()
    {
        return active;
    }

    /**
     * @return true when every photo is checked as a keyframe
     */
    public boolean isAllSelected()
    {
        // An empty list gives true.
        for (Preview photo : this)
            if (!photo.hasKeyFrameValue())
                return false;
        return true;
    }

    public javax.swing.BoundedRangeModel getRowState()
    {
        return rowState;
    }

    public boolean hasEntries()
    {
        return size() > 0;
    }

    /**
     * @return true when there are photos and all of them are initialized
     */
    public boolean isLoaded()
    {
        // Unlike isVerified, an empty list counts as not loaded.
        if (size() == 0)
            return false;
        for (Preview photo : this)
            if (!photo.isInitialized())
                return false;
        return true;
    }

    /**
     * @return the indices of all photos
     */
    public int[] getIndices()
    {
        // One entry per photo, each holding its own position. For example, three photos give {0,
        // 1, 2}.
        int[] indices = new int[size()];
        for (int i = 0; i < indices.length; i++)
            indices[i] = i;
        return indices;
    }

    public void refreshRow(int row)
    {
        get(row).refreshPreview();
    }

    public void refresh()
    {
        // size() is read on every pass, so the loop follows the list as it is now.
        for (int i = 0; i < size(); i++)
            refreshRow(i);
    }

    /**
     * Clears the edits of all photos.
     */
    public void reset()
    {
        for (Preview photo : this)
            photo.resetEdits(false);
    }

    /**
     * @return the number of photos that are frames of the given type
     */
    public int countFrames(int type)
    {
        int count = 0;
        // Counts photos whose mode is this type or higher, unlike countKeyFrames, which needs the
        // exact state.
        for (Preview photo : this)
            if (photo.isModeAtLeast(type))
                count++;
        return count;
    }

    /**
     * @return the number of photos that are keyframes of exactly the given type
     */
    public int countKeyFrames(int type)
    {
        int count = 0;
        for (Preview photo : this)
            if (photo.getState() == type)
                count++;
        return count;
    }

    public boolean hasKeyFrames()
    {
        for (Preview photo : this)
            if (photo.hasKeyFrames())
                return true;
        return false;
    }

    /**
     * @return true when a photo of the list has a value in the field
     */
    public boolean hasField(int key)
    {
        // A photo counts only when its value is not null; any other value counts, including an
        // empty one.
        for (Preview photo : this)
            if (photo.getValue(key) != null)
                return true;
        return false;
    }

    /**
     * @return true when a photo is checked as a keyframe
     */
    public boolean hasSelection()
    {
        for (Preview photo : this)
            if (photo.hasKeyFrameValue())
                return true;
        return false;
    }

    /**
     * @return the first keyframe of the given type, or null
     */
    public Preview getReference(int type)
    {
        for (Preview photo : this)
            if (photo.getState() == type)
                return photo;
        return null;
    }

    /**
     * A column is linked when all photos hold the same value in it.
     */
    public boolean isLinked(int column)
    {
        // A single photo or an empty list is never linked, although isColumnFixed gives true for
        // both.
        if (size() < 2)
            return false;
        return isColumnFixed(column);
    }

    /**
     * A column is linked to the keyframes of a type when it is linked and
     * there is such a keyframe to take the value from.
     */
    public boolean isLinked(int column, int type)
    {
        return isLinked(column) && getReference(type) != null;
    }

    /**
     * @return true when all photos hold the same value in the column
     */
    public boolean isColumnFixed(int column)
    {
        // An empty list counts as fixed.
        if (size() == 0)
            return true;
        Object first = get(0).getValue(column);
        for (Preview photo : this)
        {
            Object value = photo.getValue(column);
            // Two nulls are equal; otherwise the first photo's value decides through its equals.
            if (first == null ? value != null : !first.equals(value))
                return false;
        }
        return true;
    }

    /**
     * @return true for the file columns that are not edited
     */
    public boolean isColumnExcluded(int column)
    {
        // Every column below PhotoTableModel.fixedColumnCount is excluded.
        return column < PhotoTableModel.fixedColumnCount;
    }

    /**
     * @return the row of the first photo that holds a value in the column,
     *         or -1
     */
    public int valueAt(int column)
    {
        for (int i = 0; i < size(); i++)
            if (get(i).getValue(column) != null)
                return i;
        return -1;
    }

    public boolean hasOffsets()
    {
        // A null offset and an offset of exactly 0.0 both count as no offset.
        for (Preview photo : this)
            if (photo.getOffset() != null && photo.getOffset().doubleValue() != 0.0)
                return true;
        return false;
    }

    /**
     * @return true while the preview of a photo is being made
     */
    public boolean isRendering()
    {
        for (Preview photo : this)
            if (photo.isLoading())
                return true;
        return false;
    }

    /**
     * @return true when the photos are not in the order of their names (the
     *         user has put them in order)
     */
    public boolean isManualOrder()
    {
        // Neighbouring names are compared ignoring case, and a pair with a null name is skipped.
        // For example, "b.jpg" before "A.jpg" gives true.
        for (int i = 1; i < size(); i++)
        {
            String previous = get(i - 1).getFileName();
            String name = get(i).getFileName();
            if (previous != null && name != null && previous.compareToIgnoreCase(name) > 0)
                return true;
        }
        return false;
    }

    /**
     * @return true when the photos run against the order of their names
     */
    public boolean isMirrored()
    {
        if (size() < 2)
            return false;
        // Only the first and last names are compared, and with case, unlike isManualOrder.
        String first = get(0).getFileName();
        String last = get(size() - 1).getFileName();
        return first != null && last != null && first.compareTo(last) > 0;
    }

    /**
     * @return true when the exposure changes within the sequence
     */
    public boolean needsDeflicker()
    {
        // Neighbours must differ by more than 0.01. For example, 0.50 and 0.52 need deflicker,
        // while 0.50 and 0.505 do not.
        for (int i = 1; i < size(); i++)
            if (Math.abs(get(i).getExposureValue() - get(i - 1).getExposureValue()) > 0.01)
                return true;
        return false;
    }

    /**
     * @return true when a photo has no xmp data yet
     */
    public boolean hasMissingData()
    {
        for (Preview photo : this)
            if (photo.getXmpData() == null)
                return true;
        return false;
    }

    /**
     * @return true when the metadata of all photos has been read
     */
    public boolean isVerified()
    {
        // An empty list gives true.
        for (Preview photo : this)
            if (!photo.isInitialized())
                return false;
        return true;
    }

    /**
     * @return the mean base value of the photos
     */
    public double getTargetValue()
    {
        // The mean is taken only over photos with a base delta. For example, 1.0, null and 2.0
        // give 1.5, and no deltas at all give 0.0.
        double sum = 0.0;
        int count = 0;
        for (Preview photo : this)
        {
            if (photo.getBaseDelta() != null)
            {
                sum += photo.getBaseDelta().doubleValue();
                count++;
            }
        }
        return count == 0 ? 0.0 : sum / count;
    }

    /**
     * @return true when a photo could not be loaded
     */
    public boolean hasWarning()
    {
        for (Preview photo : this)
            if (photo.isLoadAttemptsExceeded())
                return true;
        return false;
    }

    /**
     * @return true when a photo has changes that are not saved
     */
    public boolean needsConfirm()
    {
        for (Preview photo : this)
            if (photo.hasChanges())
                return true;
        return false;
    }

    /**
     * @return true when every photo holds a deflicker correction, the means of
     *         its preview having been taken
     */
    public boolean hasMeans()
    {
        // An empty list gives false.
        if (size() == 0)
            return false;
        for (Preview photo : this)
            if (photo.getRawProcessor() == null)
                return false;
        return true;
    }

    /**
     * Gives all photos one crop/pan rectangle, the one of the first photo.
     *
     * @return the rectangle they share
     */
    public TimelapseSettings getSharedSettings()
    {
        // With no photos, a new TimelapseSettings is returned that no photo holds.
        TimelapseSettings shared = size() > 0 ? get(0).getSettings() : new TimelapseSettings();
        for (Preview photo : this)
            photo.setSettings(shared);
        return shared;
    }
}
