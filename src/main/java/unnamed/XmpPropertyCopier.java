/*
 * Copies properties by serializing the source with XmpCodec.toXml, parsing that RDF/XML with a
 * namespace-aware DOM parser and walking each top-level rdf:Description. Attributes on a
 * description are taken as simple properties. Child elements go through copyProperty, which tells
 * simple values, arrays and structs apart by their first child element. Each write to the
 * destination goes through setProperty, appendArrayItem or deleteProperty, with replaceOldValues
 * and deleteEmptyValues deciding per property whether an existing value stays.
 */
package unnamed;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Copies the top-level properties of one {@link Profile} into another: simple values, arrays
 * (item by item) and structs (field by field). The source is read through its serialized RDF.
 */
public class XmpPropertyCopier {
    private static final String RDF_NS = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";

    /**
     * @param doAllProperties also the internal properties (this toolkit marks none internal)
     * @param replaceOldValues replace properties the destination has already; else keep them
     * @param deleteEmptyValues delete from the destination the properties that are empty in the source
     */
    public static void appendProperties(Profile source, Profile dest, boolean doAllProperties,
            boolean replaceOldValues, boolean deleteEmptyValues) throws ErrorCodeException {
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            root = factory.newDocumentBuilder()
                    .parse(new InputSource(new StringReader(XmpCodec.toXml(source, null)))).getDocumentElement();
        } catch (Exception e) {
            // Any serialization or parse failure is rethrown as ErrorCodeException with code 0.
            throw new ErrorCodeException(e.getMessage(), 0, e);
        }
        NodeList descriptions = root.getElementsByTagNameNS(RDF_NS, "Description");
        for (int d = 0; d < descriptions.getLength(); d++) {
            Element description = (Element) descriptions.item(d);
            Node parent = description.getParentNode();
            // getElementsByTagNameNS also returns nested descriptions, so only those whose parent
            // is rdf:RDF count as top level.
            if (!RDF_NS.equals(parent.getNamespaceURI()) || !"RDF".equals(parent.getLocalName())) {
                continue; // a struct's description, copied with its property
            }
            NamedNodeMap attributes = description.getAttributes();
            for (int a = 0; a < attributes.getLength(); a++) {
                Attr attr = (Attr) attributes.item(a);
                String ns = attr.getNamespaceURI();
                // Skips unqualified attributes, RDF attributes such as rdf:about, and other W3C
                // namespaces, which cover xml:lang and the xmlns declarations.
                if (ns == null || RDF_NS.equals(ns) || ns.startsWith("http://www.w3.org/")) {
                    continue;
                }
                copySimple(dest, ns, attr.getLocalName(), attr.getValue(), replaceOldValues, deleteEmptyValues);
            }
            for (Node n = description.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    copyProperty(dest, (Element) n, replaceOldValues, deleteEmptyValues);
                }
            }
        }
    }

    public static void copyProperties(Profile source, Profile dest, boolean doAllProperties,
            boolean replaceOldValues) throws ErrorCodeException {
        appendProperties(source, dest, doAllProperties, replaceOldValues, false);
    }

    private static void copyProperty(Profile dest, Element property, boolean replaceOldValues,
            boolean deleteEmptyValues) throws ErrorCodeException {
        String ns = property.getNamespaceURI();
        String name = property.getLocalName();
        Element container = firstChildElement(property);
        // With no child element the property is a plain value, copied as its trimmed text.
        if (container == null) {
            copySimple(dest, ns, name, property.getTextContent().trim(), replaceOldValues, deleteEmptyValues);
            return;
        }
        // For arrays and structs an existing property is kept when not replacing; otherwise it is
        // deleted first, so new items are not appended onto the old ones. deleteEmptyValues plays
        // no part here.
        if (dest.hasProperty(ns, name)) {
            if (!replaceOldValues) {
                return;
            }
            dest.deleteProperty(ns, name);
        }
        // Any RDF child other than Description is taken as an array container.
        if (RDF_NS.equals(container.getNamespaceURI()) && !"Description".equals(container.getLocalName())) {
            // rdf:Seq, rdf:Bag or rdf:Alt: append the items in order
            OptionFlags arrayOptions = "Seq".equals(container.getLocalName())
                    ? new OptionFlags().setFlag1024(true) : new OptionFlags().setFlag512(true);
            // Seq gets FLAG_1024, while Bag and Alt alike get FLAG_512; each element item is
            // appended as its trimmed text, so any structure inside an item is flattened to text.
            for (Node li = container.getFirstChild(); li != null; li = li.getNextSibling()) {
                if (li instanceof Element) {
                    dest.appendArrayItem(ns, name, arrayOptions, li.getTextContent().trim(), null);
                }
            }
        } else {
            // a struct: rdf:Description child, or the fields directly under rdf:parseType="Resource"
            Element fields = RDF_NS.equals(container.getNamespaceURI()) ? container : property;
            // Fields come from the rdf:Description child, or from the property itself under
            // parseType Resource. Each becomes the path name/qualifiedName; for example, field
            // ns:x under property p is set as p/ns:x, with the prefix taken from the serialized
            // text.
            for (Node f = fields.getFirstChild(); f != null; f = f.getNextSibling()) {
                if (f instanceof Element) {
                    dest.setProperty(ns, name + "/" + f.getNodeName(), f.getTextContent().trim());
                }
            }
        }
    }

    private static void copySimple(Profile dest, String ns, String name, String value,
            boolean replaceOldValues, boolean deleteEmptyValues) throws ErrorCodeException {
        // An empty value with deleteEmptyValues deletes even when replaceOldValues is false;
        // otherwise the value is set when replacing or when the destination lacks the property.
        if (value.isEmpty() && deleteEmptyValues) {
            dest.deleteProperty(ns, name);
        } else if (replaceOldValues || !dest.hasProperty(ns, name)) {
            dest.setProperty(ns, name, value);
        }
    }

    /**
     * Skips text and whitespace nodes and returns the first element child, or null when there is
     * none.
     */
    private static Element firstChildElement(Element element) {
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }
}
