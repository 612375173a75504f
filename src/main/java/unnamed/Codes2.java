/*
 * Holds nine byte constants, MODE_0 through MODE_8, each equal to its own suffix; the class has no
 * other members.
 */
package unnamed;

public final class Codes2 {
    public static final byte MODE_0 = 0x0;
    public static final byte MODE_1 = 0x1;
    public static final byte MODE_2 = 0x2;
    public static final byte MODE_3 = 0x3;
    public static final byte MODE_4 = 0x4;
    public static final byte MODE_5 = 0x5;
    public static final byte MODE_6 = 0x6;
    public static final byte MODE_7 = 0x7;
    public static final byte MODE_8 = 0x8;
}
