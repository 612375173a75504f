/*
 * Program entry point, which hands the command-line arguments to SolvaZoMain.start.
 */
package solvazo;

public class SolvaZoApp
{
    public static void main( String[] args ) 
    {
    	SolvaZoMain.start(args);
    }
}
