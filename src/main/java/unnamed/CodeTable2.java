/*
 * Shared int constants: most are four-character tag codes packed into an int, so a tag is checked
 * with one int comparison, and a few are small plain numbers.
 */
package unnamed;

// Four-character type codes (ASCII packed big-endian into an int) and small numeric constants.
public interface CodeTable2 {
    public static final int TAG_UPPER_P = 1969843814;
    public static final int TAG_LOWER_P = 1785737827;
    public static final int TAG_UPPER_R = 1970628964;
    public static final int TAG_LOWER_R = 1969451892;
    public static final int TAG_LOWER_A = 1785737760;
    public static final int TAG_UPPER_L = 1685074537;
    public static final int TAG_LOWER_E = 1718909296;
    public static final int TAG_UPPER_M = 1651532643;
    public static final int TAG_UPPER_E = 1783636000;
    /**
     * TAG_UPPER_G, TAG_UPPER_F and TAG_LOWER_K all equal 0, and TAG_UPPER_K and TAG_LOWER_J both
     * equal 1, so a comparison against one of these cannot tell it apart from its twins.
     */
    public static final int TAG_UPPER_G = 0;
    public static final int TAG_UPPER_B = 256;
    public static final int TAG_UPPER_K = 1;
    public static final int TAG_LOWER_H = 2020437024;
    public static final int TAG_LOWER_I = 1667523942;
    public static final int TAG_UPPER_H = 1885564018;
    public static final int TAG_UPPER_F = 0;
    /**
     * TAG_LOWER_L, TAG_LOWER_M, TAG_LOWER_D and TAG_UPPER_I hold small values, not packed
     * character tags.
     */
    public static final int TAG_LOWER_L = 18;
    public static final int TAG_LOWER_G = 1919251300;
    public static final int TAG_LOWER_M = 16;
    public static final int TAG_LOWER_D = 7;
    public static final int TAG_UPPER_J = 1970433056;
    public static final int TAG_LOWER_C = 1785737832;
    public static final int TAG_UPPER_D = 1919251232;
    public static final int TAG_UPPER_I = 17;
    public static final int TAG_UPPER_A = 1668246642;
    public static final int TAG_LOWER_B = 1919251299;
    public static final int TAG_LOWER_K = 0;
    public static final int TAG_LOWER_J = 1;
    public static final int TAG_UPPER_C = 1768449138;
    public static final int TAG_LOWER_F = 1668112752;
}
