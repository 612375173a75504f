/*
 * Starts an external process from the command held in a Strings4 builder, with an environment map
 * and a working directory, through Runtime.exec.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Starts processes through {@link Runtime#exec(String[], String[], File)}.
 */
public class DefaultPlatform
    extends Platform
{
    public DefaultPlatform() {
    }

    @Override
    public Process start(final Strings4 builder, final Map<String, String> env,
            final File workingDir) throws IOException {
        // The map is turned into the array form that exec takes for the environment.
        final String[] envArray = EnvironmentArrays.toArray(env);
        return Runtime.getRuntime().exec(builder.toArray(), envArray, workingDir);
    }
}
