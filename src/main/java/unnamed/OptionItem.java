/*
 * Mutable holder for a label, an integer type, a level and an enabled flag; its string form is the
 * label alone.
 */
package unnamed;

public class OptionItem
{
    /**
     * Neither constructor sets enabled or level, so they start as false and 0.
     */
    private boolean enabled;
    private int level;
    private String label;
    private int type;

    @Override
    public String toString()
    {
        // Every branch returns label, so the type never changes the text, and a null label gives
        // null.
        switch (type)
        {
            case 1:
            case 2:
            case 3:
            case 4:
                return label;
            case 5:
            case 6:
                return label;
            default:
                return label;
        }
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public String getLabel()
    {
        return label;
    }

    public int getLevel()
    {
        return level;
    }

    /**
     * This constructor leaves type at 0, which toString handles in its default branch.
     */
    public OptionItem(String label)
    {
        this.label = label;
    }

    public int getType()
    {
        return type;
    }

    public OptionItem(String label, int type)
    {
        this.label = label;
        this.type = type;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

}
