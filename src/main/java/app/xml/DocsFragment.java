/*
 * Parses a byte array as namespace-aware XML and wraps the document's root element in a
 * DomXmlElement. A null array fails at getClass; any parse or configuration failure, checked or
 * not, is rethrown unchanged through sneakyThrow, so callers see the original exception type.
 */
package app.xml;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

import app.xmldom.DomXmlElement;
import app.xmldom.XmlElement;

public abstract class DocsFragment {

    public static final XmlElement toXmlElement(byte[] bytes) {
        try {
            bytes.getClass();
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            return new DomXmlElement(factory.newDocumentBuilder().parse(new InputSource(new ByteArrayInputStream(bytes))).getDocumentElement());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parser exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
