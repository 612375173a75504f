package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Base of the process launchers: starts a command through {@link Runtime#exec(String[], String[])}.
 */
public abstract class Platform implements ProcessLauncher {

    public Process start(final Strings4 command, final Map<String, String> env) throws IOException {
        final String[] envArray = EnvironmentArrays.toArray(env);
        // No working folder is given, so the process starts in this program's current folder.
        return Runtime.getRuntime().exec(command.toArray(), envArray);
    }

    public abstract Process start(Strings4 command, Map<String, String> env, File workingDir) throws IOException;

    public Process startIn(final Strings4 command, final Map<String, String> env, final File workingDir)
            throws IOException {
        // Same as start with a working folder.
        return start(command, env, workingDir);
    }

    /** Whether the exit value tells of a failure. */
    public boolean isAvailable(final int exitValue) {
        return exitValue != 0;
    }
}
