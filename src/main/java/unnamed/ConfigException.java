/*
 * Build exception subtype that only passes its message to BuildException2.
 */
package unnamed;

public class ConfigException extends BuildException2
{
    public ConfigException(final String msg) {
        super(msg);
    }
}
