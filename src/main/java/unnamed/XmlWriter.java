/*
 * Builds the whole RDF/XML text in an in-memory buffer, then encodes it once into the stream in
 * the context's charset. write first gathers each namespace used anywhere in the property tree, so
 * that the single rdf:Description can declare a prefix for each. It then hands each top-level
 * property to writeNode, which recurses through arrays and structs. Indentation and line breaks
 * come from the context and are stored in fields before the first line is written.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Writes xmp data in its RDF/XML form: one {@code rdf:Description} that holds every property
 * as an element, structs as {@code rdf:parseType="Resource"} elements and arrays as
 * {@code rdf:Seq}, {@code rdf:Bag} or {@code rdf:Alt}.
 */
public class XmlWriter {

    private static final String META_NS = "adobe:ns:meta/";

    /**
     * The buffer is never cleared, so each write call appends to whatever earlier calls on this
     * instance built.
     */
    private final StringBuilder out = new StringBuilder();
    private String newline;
    private String indent;

    public void write(ProfileImpl document, OutputStream stream, XmlContext context) throws ErrorCodeException {
        // With pretty printing off, both are empty, so all lines run together with no breaks or
        // indentation.
        newline = context.isPretty() ? "\n" : "";
        indent = context.isPretty() ? context.getPrefix() : "";
        Set<String> namespaces = new LinkedHashSet<String>();
        // Namespaces are gathered depth-first in first-seen order, with duplicates dropped by the
        // set, so the declarations follow tree order.
        collectNamespaces(document.root, namespaces);

        line(0, "<x:xmpmeta xmlns:x=\"" + META_NS + "\">");
        line(1, "<rdf:RDF xmlns:rdf=\"" + ProfileParser.RDF_NS + "\">");
        StringBuilder description = new StringBuilder("<rdf:Description rdf:about=\"\"");
        for (String ns : namespaces) {
            String prefix = prefixOf(ns);
            // A namespace with no registered prefix gets no declaration here; writeNode declares
            // it instead as a default xmlns on each element that uses it.
            if (prefix.length() > 0) {
                description.append(" xmlns:").append(prefix).append("=\"").append(escape(ns)).append('"');
            }
        }
        line(2, description.append('>').toString());
        for (ProfileImpl.Node property : document.root.children) {
            writeNode(property, 3);
        }
        line(2, "</rdf:Description>");
        line(1, "</rdf:RDF>");
        line(0, "</x:xmpmeta>");
        try {
            stream.write(out.toString().getBytes(context.getEncoding()));
        } catch (IOException e) {
            // Stream write failures become ErrorCodeException with code 204.
            throw new ErrorCodeException(e.getMessage(), 204, e);
        }
    }

    private static void collectNamespaces(ProfileImpl.Node node, Set<String> namespaces) {
        for (ProfileImpl.Node child : node.children) {
            if (child.ns != null) {
                namespaces.add(child.ns);
            }
            collectNamespaces(child, namespaces);
        }
    }

    /**
     * Looks the namespace up in the default XmpCodec factory; an unknown namespace maps to the
     * empty string, which callers read as no prefix.
     */
    private static String prefixOf(String ns) {
        String prefix = XmpCodec.getDefaultFactory().getText(ns);
        return prefix == null ? "" : prefix;
    }

    /**
     * Writes the indent level times, then the text and the newline; for example, level 3 with a
     * two-space indent gives six leading spaces.
     */
    private void line(int level, String text) {
        for (int i = 0; i < level; i++) {
            out.append(indent);
        }
        out.append(text).append(newline);
    }

    private void writeNode(ProfileImpl.Node node, int level) {
        String tag;
        StringBuilder open = new StringBuilder("<");
        // A nameless node is an array item and is written as rdf:li.
        if (node.name == null) {
            tag = "rdf:li";
            open.append(tag);
        } else if (prefixOf(node.ns).length() == 0) {
            tag = node.name;
            open.append(tag).append(" xmlns=\"").append(escape(node.ns)).append('"');
        } else {
            tag = prefixOf(node.ns) + ':' + node.name;
            open.append(tag);
        }
        if (node.lang != null) {
            open.append(" xml:lang=\"").append(escape(node.lang)).append('"');
        }
        if (node.isArray()) {
            // Alt wins when FLAG_2048 or FLAG_4096 is set, even if FLAG_1024 is set too; otherwise
            // FLAG_1024 gives Seq, and no flag gives Bag.
            String kind = (node.form & (OptionFlags.FLAG_2048 | OptionFlags.FLAG_4096)) != 0 ? "rdf:Alt"
                    : (node.form & OptionFlags.FLAG_1024) != 0 ? "rdf:Seq" : "rdf:Bag";
            // Items sit two levels under the property, one for the container element and one for
            // the items.
            line(level, open.append('>').toString());
            line(level + 1, '<' + kind + '>');
            for (ProfileImpl.Node item : node.children) {
                writeNode(item, level + 2);
            }
            line(level + 1, "</" + kind + '>');
            line(level, "</" + tag + '>');
        } else if (node.isStruct()) {
            line(level, open.append(" rdf:parseType=\"Resource\">").toString());
            for (ProfileImpl.Node field : node.children) {
                writeNode(field, level + 1);
            }
            line(level, "</" + tag + '>');
        } else {
            // A simple value is written on one line; a null value yields an empty element body.
            line(level, open.append('>').append(escape(node.value == null ? "" : node.value))
                    .append("</").append(tag).append('>').toString());
        }
    }

    /**
     * Escapes the four characters that would break element text or double-quoted attributes;
     * apostrophes pass through, since every attribute here uses double quotes.
     */
    private static String escape(String text) {
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    escaped.append("&amp;");
                    break;
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                default:
                    escaped.append(c);
            }
        }
        return escaped.toString();
    }
}
