/*
 * Starts processes through the inherited start method, wrapping the command in a fixed script line
 * whenever a working directory is given.
 */
package unnamed;

import com.twelvemonkeys.util.convert.ConversionException;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class ProcessLauncher2 extends ProcessLauncherBase
{
    public ProcessLauncher2( ProcessLauncher procLauncher )
    {
        super( procLauncher );
    }

    @Override
    public Process startProcess( Strings4 cmdline, Map<String,String> envAddons, File inDir ) throws IOException
    {
        // Without a directory, the command is started unchanged.
        if ( inDir == null )
        {
            return start( cmdline, envAddons );
        }

        // The new line is a fixed command and one fixed argument, followed by every original
        // argument in order.
        Strings4 scriptLine = new Strings4( ConversionException.F( "" ) );

        scriptLine.addArgument( LauncherStrings.decodeString( "" ) );

        scriptLine.addArguments( cmdline.toArray() );

        return start( scriptLine, envAddons );
    }
}
