package unnamed;

/**
 * A ring-shaped component that {@link ComponentLoader} loads: its category and name, its centre, its inner
 * and outer radius and its style. Settings applied to it take the place of its style.
 */
public class ComponentDescriptor {

    private final String category;
    private final String name;
    private final double centreX;
    private final double centreY;
    private final double innerRadius;
    private final double outerRadius;
    private ComponentStyle style;

    public ComponentDescriptor(String category, String name, double centreX, double centreY, double innerRadius,
            double outerRadius, ComponentStyle style) {
        this.category = category;
        this.name = name;
        this.centreX = centreX;
        this.centreY = centreY;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        // style is the only field that can change, and only applySettings replaces it.
        this.style = style;
    }

    public void applySettings(ComponentStyle settings) {
        // A null settings keeps the current style, so style is null only when it was built null.
        if (settings != null) {
            this.style = settings;
        }
    }
}
