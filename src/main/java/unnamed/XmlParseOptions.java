/*
 * Holds the two switches that XmlParser reads to configure its JAXP factory: namespace awareness,
 * on by default, and validation, off by default.
 */
package unnamed;

/**
 * How the XML of xmp data is parsed.
 */
public class XmlParseOptions {
    private boolean namespaceAware = true;
    private boolean validating;

    public void setNamespaceAware(boolean namespaceAware) {
        this.namespaceAware = namespaceAware;
    }

    public void setValidating(boolean validating) {
        this.validating = validating;
    }

    public boolean isNamespaceAware() {
        return namespaceAware;
    }

    public boolean isValidating() {
        return validating;
    }
}
