package unnamed;

public class ConfigBlock {

    public final int value12;
    public final int value14;
    public final int value13;
    public final byte value1;
    public final int value15;
    public final int value5;
    public final int value7;
    public final int value9;
    public final int value11;
    public final int value3;
    public final int value4;
    public final int value10;
    public final int value2;
    public final byte value0;
    public final int value8;
    public final int value6;
    /**
     * The image's width and height: the two id bytes and the 14 ints are a BMP header's fields in order, so
     * value6 and value7 ({@link RowImageDecoder} reads them under these names).
     */
    public final int width;
    public final int height;

    /**
     * Decodes a string by XOR-ing its characters from the end, alternating between two keys.
     */
    public static String unscramble(Object str) {
        int key1 = 3 << 2 ^ 3;
        int xorKey = ((3 ^ 5) << 4) ^ key1;
        char[] temp = new char[((String) (str = (String) str)).length()];

        int xorKey2 = ((3 ^ 5) << 3) ^ 1;
        int xorKey1 = 3 << 3;
        int i = ((String) str).length() - 1;

        while(true) {
            if (i >= 0) {
                temp[i] = (char)(((String) str).charAt(i) ^ xorKey1);
                --i;
                if (i >= 0) {
                    temp[i] = (char)(((String) str).charAt(i) ^ xorKey2);
                    --i;
                    continue;
                }
            }

            str = new String(temp);
            return (String) str;
        }
    }

    public ConfigBlock(byte value0, byte value1, int value2, int value3,
        int value4, int value5, int value6, int value7, int value8, int value9,
        int value10, int value11, int value12, int value13, int value14,
        int value15) {
        this.value0 = value0;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.width = value6;
        this.height = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
        this.value11 = value11;
        this.value12 = value12;
        this.value13 = value13;
        this.value14 = value14;
        this.value15 = value15;
    }
}
