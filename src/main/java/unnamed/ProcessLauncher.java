package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Starts external processes.
 */
public interface ProcessLauncher
{
    /**
     * Returns whether the program used by this launcher is available.
     * 
     * @param type the kind of program to check.
     * 
     * @return true if the program is available.
     */
    public boolean isAvailable (final int type);
    
    /**
     * Launches an external process.
     * 
     * @param launchCommand The command including all parameters used to launch 
     *                      the external process.
     * @param launchEnvironment Additional environment settings for the process.
     * 
     * @return the started external Process instance.
     * 
     * @throws IOException if the process cannot be started.
     */
    public Process start(final Strings4 launchCommand, final Map<String, String> launchEnvironment) throws IOException;
    
    /**
     * Launches an external process in a specific starting directory.
     * 
     * @param launchCommand The command including all parameters used to launch
     *                      the external process.
     * @param launchEnvironment Additional environment settings for the process.
     * @param startingDir directory where the program should be started.
     * 
     * @return the started external Process instance.
     * 
     * @throws IOException if the process cannot be started.
     */
    public Process startIn(final Strings4 launchCommand, final Map<String, String> launchEnvironment, final File startingDir) throws IOException;
}
