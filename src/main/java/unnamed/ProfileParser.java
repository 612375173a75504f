/*
 * Parses RDF/XML through XmlParser into a DOM, finds the first rdf:RDF element in a depth-first
 * search from the document element, and reads each element child of it into the root of a new
 * ProfileImpl. readFields turns namespaced attributes into simple properties and child elements
 * into nodes through readNode, which recurses to build structs, arrays and items. A document
 * without rdf:RDF yields an empty profile.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.XMLConstants;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads xmp data from its RDF/XML form: the {@code rdf:Description} elements of the
 * {@code rdf:RDF} element, with properties as attributes or elements, structs and arrays.
 */
public final class ProfileParser {

    /** Namespace of the RDF vocabulary. */
    static final String RDF_NS = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";

    private ProfileParser() {
    }

    public static Profile parse(String xmpText, XmlParseOptions options) throws ErrorCodeException {
        return parse(new InputSource(new StringReader(xmpText)), options);
    }

    public static Profile parse(byte[] xmpBuffer, XmlParseOptions options) throws ErrorCodeException {
        return parse(new InputSource(new ByteArrayInputStream(xmpBuffer)), options);
    }

    public static Profile parse(InputStream inputStream, XmlParseOptions options) throws ErrorCodeException {
        return parse(new InputSource(inputStream), options);
    }

    private static Profile parse(InputSource source, XmlParseOptions options) throws ErrorCodeException {
        Document document = XmlParser.parse(source, options);
        ProfileImpl profile = new ProfileImpl();
        Element rdf = findRdf(document.getDocumentElement());
        if (rdf != null) {
            // Every element child is read as a description, whatever its tag; a property named in
            // two descriptions is added twice, and ProfileImpl's lookups find the first.
            for (Element description = firstElement(rdf); description != null;
                    description = nextElement(description)) {
                readFields(profile.root, description);
            }
        }
        return profile;
    }

    private static boolean isRdf(Node node, String localName) {
        return RDF_NS.equals(node.getNamespaceURI()) && localName.equals(node.getLocalName());
    }

    private static Element findRdf(Element element) {
        if (isRdf(element, "RDF")) {
            return element;
        }
        // Pre-order search: the element is tested before its children, and the children are tested
        // in document order.
        for (Element child = firstElement(element); child != null; child = nextElement(child)) {
            Element found = findRdf(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Element firstElement(Node parent) {
        Node child = parent.getFirstChild();
        // Skips text, comments and other nodes that are not elements.
        while (child != null && child.getNodeType() != Node.ELEMENT_NODE) {
            child = child.getNextSibling();
        }
        return (Element) child;
    }

    private static Element nextElement(Node previous) {
        Node next = previous.getNextSibling();
        while (next != null && next.getNodeType() != Node.ELEMENT_NODE) {
            next = next.getNextSibling();
        }
        return (Element) next;
    }

    /** Whether the attribute is a property or field rather than RDF or XML markup. */
    private static boolean isField(Attr attr) {
        String ns = attr.getNamespaceURI();
        // Unqualified attributes have a null namespace and are skipped, as are rdf, xml and xmlns
        // attributes.
        return ns != null && !RDF_NS.equals(ns) && !XMLConstants.XML_NS_URI.equals(ns)
                && !XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(ns);
    }

    private static String namespaceOf(Node node) throws ErrorCodeException {
        // An element or attribute without a namespace gets the empty namespace.
        String ns = node.getNamespaceURI() == null ? "" : node.getNamespaceURI();
        if (node.getPrefix() != null) {
            // The result of getValue is not used; an ErrorCodeException from it ends the parse.
            XmpCodec.getDefaultFactory().getValue(ns, node.getPrefix());
        }
        return ns;
    }

    /** Adds the attributes and child elements of the element as properties or fields. */
    private static void readFields(ProfileImpl.Node parent, Element holder) throws ErrorCodeException {
        NamedNodeMap attributes = holder.getAttributes();
        // Attributes are added before child elements, so they come first among the parent's
        // children.
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attr = (Attr) attributes.item(i);
            if (isField(attr)) {
                parent.add(new ProfileImpl.Node(namespaceOf(attr), attr.getLocalName(), attr.getValue(), 0));
            }
        }
        for (Element child = firstElement(holder); child != null; child = nextElement(child)) {
            parent.add(readNode(child, namespaceOf(child), child.getLocalName()));
        }
    }

    private static boolean hasFields(Element element) {
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            if (isField((Attr) attributes.item(i))) {
                return true;
            }
        }
        return false;
    }

    /** Reads a property, field or (with no namespace and name) an array item. */
    private static ProfileImpl.Node readNode(Element element, String ns, String name) throws ErrorCodeException {
        ProfileImpl.Node node = new ProfileImpl.Node(ns, name, null, 0);
        // xml:lang is kept on the node whatever form the node takes.
        if (element.hasAttributeNS(XMLConstants.XML_NS_URI, "lang")) {
            node.lang = element.getAttributeNS(XMLConstants.XML_NS_URI, "lang");
        }
        Element first = firstElement(element);
        // parseType Resource, or field attributes with no child element, makes a struct whose
        // fields are read from the element itself.
        if ("Resource".equals(element.getAttributeNS(RDF_NS, "parseType"))
                || (first == null && hasFields(element))) {
            node.form = OptionFlags.FLAG_256;
            readFields(node, element);
        } else if (first == null) {
            // rdf:resource is not a field, so an element carrying only it reaches here and takes
            // the attribute's value; any other element takes its text, whitespace included.
            node.value = element.hasAttributeNS(RDF_NS, "resource")
                    ? element.getAttributeNS(RDF_NS, "resource") : element.getTextContent();
        } else if (isRdf(first, "Seq") || isRdf(first, "Bag") || isRdf(first, "Alt")) {
            // Bag gives FLAG_512, Seq adds FLAG_1024, and Alt adds FLAG_1024 and FLAG_2048; an
            // element holding an rdf:Bag of two rdf:li texts becomes an array of form FLAG_512
            // with two simple items.
            node.form = OptionFlags.FLAG_512;
            if (!isRdf(first, "Bag")) {
                node.form |= OptionFlags.FLAG_1024;
            }
            if (isRdf(first, "Alt")) {
                node.form |= OptionFlags.FLAG_2048;
            }
            // Every element child of the container becomes an item with no namespace or name,
            // whatever its tag; siblings of the container are not read.
            for (Element item = firstElement(first); item != null; item = nextElement(item)) {
                node.add(readNode(item, null, null));
            }
        } else {
            node.form = OptionFlags.FLAG_256;
            // When the first child is rdf:Description it holds the fields; otherwise the element's
            // own attributes and children become fields.
            readFields(node, isRdf(first, "Description") ? first : element);
        }
        return node;
    }
}
