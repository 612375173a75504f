// Stand-in for jj2000.j2k.util.NUl (a renamed JJ2000 array helper): only F(byte[], byte),
// which sets every element of the array to the value, that SolvaZo calls.
package jj2000.j2k.util;

import java.util.Arrays;

public class NUl {
    public static void F(byte[] array, byte value) {
        Arrays.fill(array, value);
    }
}
