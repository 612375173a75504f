/*
 * Image processor using the default options and level; handle does nothing.
 */
package unnamed;

public class DefaultSetup extends ImageProcessor {

    public void handle(MetadataContext context) {}
    
    public DefaultSetup() {
        super(Defaults.defaultOptions, Defaults.defaultLevel);
        
    }
}
