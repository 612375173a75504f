// Stand-in for com.drew.tools.ProcessUrlUtility: only the member SolvaZo calls, the text decoder F,
// written as a pass-through that returns its argument as given (the texts stay blank).
package com.drew.tools;

public class ProcessUrlUtility {
    public static String F(Object s) {
        return s == null ? null : s.toString();
    }
}
