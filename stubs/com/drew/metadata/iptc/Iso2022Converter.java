// Stand-in for com.drew.metadata.iptc.Iso2022Converter: only the member SolvaZo calls, the text decoder F,
// written as a pass-through that returns its argument as given (the texts stay blank).
package com.drew.metadata.iptc;

public class Iso2022Converter {
    public static String F(Object s) {
        return s == null ? null : s.toString();
    }
}
