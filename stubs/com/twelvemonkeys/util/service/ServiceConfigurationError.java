// Stand-in for com.twelvemonkeys.util.service.ServiceConfigurationError: only the member SolvaZo calls, the text decoder F,
// written as a pass-through that returns its argument as given (the texts stay blank).
package com.twelvemonkeys.util.service;

public class ServiceConfigurationError {
    public static String F(Object s) {
        return s == null ? null : s.toString();
    }
}
