/*
 * Holds a photo list's settings as eight int fields plus ten numbered mode slots, and writes them
 * to or reads them from a Properties object as one comma-separated record. save writes the eight
 * range and count values first, then the ten slots, and load expects exactly that layout and
 * order, so the two must change together. reset gives the same defaults as the field initialisers.
 */
package solvazo.photo;

import java.util.Properties;

/**
 * Settings of a photo list: the frame range it covers, its counts and the
 * modes chosen for it, stored as one record in the list's properties.
 */
public class ListSettings
{
    /**
     * Slot meanings by index, as the accessors below use them: 0 state, 1 mode, 2 keyframe, 3
     * offset, 4 edit, 5 deflicker, 6 mirrored, 7 auto play, 8 display value, 9 option.
     */
    private int[] modes = new int[10];

    private int start = 0;

    private int end = 0;

    private int step = 1;

    private int offset = 0;

    private int quality = 0;

    private int count = 0;

    private int selectedCount = 0;

    private int smoothness = 50;

    /**
     * Reads any slot by raw index; an index outside 0 to 9 throws ArrayIndexOutOfBoundsException.
     */
    public int getSetting(int index)
    {
        return modes[index];
    }

    public int getState()
    {
        return modes[0];
    }

    public void setState(int state)
    {
        modes[0] = state;
    }

    public int getMode()
    {
        return modes[1];
    }

    public void setMode(int mode)
    {
        modes[1] = mode;
    }

    public void setKeyframeMode(int mode)
    {
        modes[2] = mode;
    }

    public void setOffsetMode(int mode)
    {
        modes[3] = mode;
    }

    public void setEditMode(int mode)
    {
        modes[4] = mode;
    }

    public int getDeflickerMode()
    {
        return modes[5];
    }

    public void setDeflickerMode(int mode)
    {
        modes[5] = mode;
    }

    public void setMirrored(int mirrored)
    {
        modes[6] = mirrored;
    }

    public int getAutoPlayMode()
    {
        return modes[7];
    }

    /**
     * @return the folder's display setting: -1 none, 0 off, 1 on
     */
    public int getValue()
    {
        return modes[8];
    }

    public void setValue(int value)
    {
        modes[8] = value;
    }

    public void setOption(int option)
    {
        modes[9] = option;
    }

    public int getStart()
    {
        return start;
    }

    public int getEnd()
    {
        return end;
    }

    public int getStep()
    {
        return step;
    }

    public int getOffset()
    {
        return offset;
    }

    public int getQuality()
    {
        return quality;
    }

    public int getCount()
    {
        return count;
    }

    public int getSelectedCount()
    {
        return selectedCount;
    }

    /**
     * @return the smoothness of the curves, 0 to 100
     */
    public int getSmoothness()
    {
        return smoothness;
    }

    /**
     * Takes the settings back to those of a new list.
     */
    public void reset()
    {
        // A fresh array zeroes all ten slots at once.
        modes = new int[10];
        start = 0;
        end = 0;
        step = 1;
        offset = 0;
        quality = 0;
        count = 0;
        selectedCount = 0;
        smoothness = 50;
    }

    public void save(Properties properties)
    {
        // For a new list the record is 0,0,1,0,0,0,0,50 followed by ten zeros, eighteen values in
        // all.
        StringBuilder record = new StringBuilder();
        record.append(start).append(',').append(end).append(',').append(step).append(',').append(offset)
                .append(',').append(quality).append(',').append(count).append(',').append(selectedCount).append(',').append(smoothness);
        for (int i = 0; i < modes.length; i++)
            record.append(',').append(modes[i]);
        properties.setProperty("", record.toString());
    }

    public void load(Properties properties)
    {
        String record = properties.getProperty("");
        if (record == null)
            return;
        String[] parts = record.split(",");
        // A record with any count other than 8 plus the slot count, which is 18, is ignored, and
        // every setting stays as it was.
        if (parts.length != 8 + modes.length)
            return;
        try
        {
            // Parsing every part into a temporary array first means one bad number, or an empty
            // part from ",,", throws before any field is touched, so a record is taken whole or
            // not at all.
            int[] values = new int[parts.length];
            for (int i = 0; i < parts.length; i++)
                values[i] = Integer.parseInt(parts[i].trim());
            start = values[0];
            end = values[1];
            step = values[2];
            offset = values[3];
            quality = values[4];
            count = values[5];
            selectedCount = values[6];
            smoothness = values[7];
            // Values 8 to 17 fill slots 0 to 9 in order.
            System.arraycopy(values, 8, modes, 0, modes.length);
        }
        catch (NumberFormatException e)
        {
            // keeps the current settings
        }
    }
}
