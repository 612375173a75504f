package unnamed;

/**
 * Reports problems that the program goes on after.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void report(Throwable e) {
        e.printStackTrace();
    }
}
