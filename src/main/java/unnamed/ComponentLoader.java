/*
 * Builds a ComponentDescriptor from a MetadataContext. It stores the context ids, resolves a name,
 * then passes centre, inner and outer radius and styling to the descriptor's constructor. Only
 * after that does it hand the context settings to the new descriptor. result and name stay null
 * until load has run.
 */
package unnamed;

import com.drew.lang.GeoLocation;

public class ComponentLoader extends ImageProcessor {
    public ComponentDescriptor result;
    private static final ImageLog LOGGER = getLogger(ComponentLoader.class);
    public String name;
    private int[] ids;
    private String category;

    public void load(MetadataContext aContext) throws Exception {
        LOGGER.logFine(GeoLocation.F(""));
        this.ids = aContext.getIds();

        String componentCategory = LicenseKey.decodeString("");
        // The category string is resolved before the descriptor is built, because both category
        // and name go into its constructor.
        this.name = this.resolveName(componentCategory);
        double centreX = aContext.getCentreX();
        double centreY = aContext.getCentreY();
        double innerRadius = aContext.getInnerRadius();
        double outerRadius = aContext.getOuterRadius();
        ComponentStyle styling = aContext.getStyling();
        this.result = new ComponentDescriptor(componentCategory, this.name, centreX, centreY, innerRadius, outerRadius, styling);

        LOGGER.logFiner(GeoLocation.F(""), componentCategory);
        this.result.applySettings(aContext.getSettings());
    }

    public String resolveName(String aCategory) {
        // Ignores aCategory; the name comes from the decodeString call alone.
        return LicenseKey.decodeString("");
    }

    public ComponentLoader() {
        super(Defaults.DEFAULT);
    }
}
