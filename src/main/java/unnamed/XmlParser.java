/*
 * Parses XML into a DOM document through a fresh JAXP DocumentBuilderFactory set from the given
 * options; the string form wraps its text in a reader and delegates to the input-source form.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses an XML text into a DOM document, as the parse options say (namespaces, validation).
 */
public final class XmlParser {

    private XmlParser() {
    }

    public static Document parse(String xml, XmlParseOptions options) throws ErrorCodeException {
        return parse(new InputSource(new StringReader(xml)), options);
    }

    public static Document parse(InputSource source, XmlParseOptions options) throws ErrorCodeException {
        // Null options fall back to the defaults: namespace-aware and not validating.
        XmlParseOptions parseOptions = options != null ? options : new XmlParseOptions();
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(parseOptions.isNamespaceAware());
            factory.setValidating(parseOptions.isValidating());
            return factory.newDocumentBuilder().parse(source);
        } catch (ParserConfigurationException | SAXException | IOException e) {
            // Configuration, parse and read failures alike surface as ErrorCodeException with code
            // 201, keeping the cause.
            throw new ErrorCodeException(e.getMessage(), 201, e);
        }
    }
}
