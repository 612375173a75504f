// Stand-in for com.twelvemonkeys.imageio.spi.ProviderInfo: only the member SolvaZo calls, the text decoder F,
// written as a pass-through that returns its argument as given (the texts stay blank).
package com.twelvemonkeys.imageio.spi;

public class ProviderInfo {
    public static String F(Object s) {
        return s == null ? null : s.toString();
    }
}
