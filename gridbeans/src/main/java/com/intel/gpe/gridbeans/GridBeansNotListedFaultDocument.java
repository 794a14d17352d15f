/*
 * Typed XmlBeans view of an XML document whose root element carries a GridBeansNotListedFaultType
 * value. The interface declares accessors for that root element, and the nested Factory builds or
 * reads instances by handing each request to the context type loader together with the schema type
 * stored in the type field. All factory methods depend on that field having been resolved when the
 * interface was initialized. Each overload without an XmlOptions argument passes null options, so
 * callers needing custom parsing or creation behaviour must use the options variant.
 */
package com.intel.gpe.gridbeans;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface GridBeansNotListedFaultDocument extends XmlObject {
   /**
    * Resolved once, at interface initialization, by loading the compiled schema type system
    * through this interface's own class loader and looking up the document type by its handle.
    * Every Factory call passes this value, so the loader builds or checks content against this
    * document type; the casts in Factory rely on that.
    */
   SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(GridBeansNotListedFaultDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s924BB6A44A6C6D3CEAD07F74C4B91482").resolveHandle("gridbeansnotlistedfault6667doctype");

   /**
    * Accessors for the single root element of the document: get reads it, set replaces it with the
    * given value, and addNew creates a fresh one to be filled in afterwards.
    */
   GridBeansNotListedFaultType getGridBeansNotListedFault();

   void setGridBeansNotListedFault(GridBeansNotListedFaultType fault);

   GridBeansNotListedFaultType addNewGridBeansNotListedFault();

   /**
    * Static entry points only; the private constructor below keeps the class from being
    * instantiated. The overloads come in pairs that differ only in whether caller-supplied
    * XmlOptions are forwarded or null is passed.
    */
   public static final class Factory {
      /**
       * Creates an empty document of this type rather than parsing input, so the root element must
       * be added or set before it holds any content.
       */
      public static GridBeansNotListedFaultDocument newInstance() {
         return (GridBeansNotListedFaultDocument)XmlBeans.getContextTypeLoader().newInstance(GridBeansNotListedFaultDocument.type, (XmlOptions)null);
      }

      public static GridBeansNotListedFaultDocument newInstance(XmlOptions options) {
         return (GridBeansNotListedFaultDocument)XmlBeans.getContextTypeLoader().newInstance(GridBeansNotListedFaultDocument.type, options);
      }

      /**
       * The string is the XML text itself, not a file name or location.
       */
      public static GridBeansNotListedFaultDocument parse(String xmlAsString) throws XmlException {
         return (GridBeansNotListedFaultDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString, GridBeansNotListedFaultDocument.type, (XmlOptions)null);
      }

      public static GridBeansNotListedFaultDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
         return (GridBeansNotListedFaultDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString, GridBeansNotListedFaultDocument.type, options);
      }

      /**
       * File, URL, InputStream and Reader sources involve reading external input, which is why
       * these overloads also declare IOException alongside XmlException.
       */
      public static GridBeansNotListedFaultDocument parse(File file) throws XmlException, IOException {
         return (GridBeansNotListedFaultDocument)XmlBeans.getContextTypeLoader().parse(file, GridBeansNotListedFaultDocument.type, (XmlOptions)null);
      }

      public static GridBeansNotListedFaultDocument parse(File file, XmlOptions options) throws XmlException, IOException {
         return (GridBeansNotListedFaultDocument)XmlBeans.getContextTypeLoader().parse(file, GridBeansNotListedFaultDocument.type, options);
      }

      public static GridBeansNotListedFaultDocument parse(URL u) throws XmlException, IOException {
         return (GridBeansNotListedFaultDocument)XmlBeans.getContextTypeLoader().parse(u, GridBeansNotListedFaultDocument.type, (XmlOptions)null);
      }

      public static GridBeansNotListedFaultDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
         return (GridBeansNotListedFaultDocument)XmlBeans.getContextTypeLoader().parse(u, GridBeansNotListedFaultDocument.type, options);
      }

      public static GridBeansNotListedFaultDocument parse(InputStream is) throws XmlException, IOException {
         return (GridBeansNotListedFaultDocument)XmlBeans.getContextTypeLoader().parse(is, GridBeansNotListedFaultDocument.type, (XmlOptions)null);
      }

      public static GridBeansNotListedFaultDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
         return (GridBeansNotListedFaultDocument)XmlBeans.getContextTypeLoader().parse(is, GridBeansNotListedFaultDocument.type, options);
      }

      public static GridBeansNotListedFaultDocument parse(Reader r) throws XmlException, IOException {
         return (GridBeansNotListedFaultDocument)XmlBeans.getContextTypeLoader().parse(r, GridBeansNotListedFaultDocument.type, (XmlOptions)null);
      }

      public static GridBeansNotListedFaultDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
         return (GridBeansNotListedFaultDocument)XmlBeans.getContextTypeLoader().parse(r, GridBeansNotListedFaultDocument.type, options);
      }

      /**
       * XMLStreamReader and DOM Node sources are already-open or already-built XML, so only
       * XmlException is declared.
       */
      public static GridBeansNotListedFaultDocument parse(XMLStreamReader sr) throws XmlException {
         return (GridBeansNotListedFaultDocument)XmlBeans.getContextTypeLoader().parse(sr, GridBeansNotListedFaultDocument.type, (XmlOptions)null);
      }

      public static GridBeansNotListedFaultDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
         return (GridBeansNotListedFaultDocument)XmlBeans.getContextTypeLoader().parse(sr, GridBeansNotListedFaultDocument.type, options);
      }

      public static GridBeansNotListedFaultDocument parse(Node node) throws XmlException {
         return (GridBeansNotListedFaultDocument)XmlBeans.getContextTypeLoader().parse(node, GridBeansNotListedFaultDocument.type, (XmlOptions)null);
      }

      public static GridBeansNotListedFaultDocument parse(Node node, XmlOptions options) throws XmlException {
         return (GridBeansNotListedFaultDocument)XmlBeans.getContextTypeLoader().parse(node, GridBeansNotListedFaultDocument.type, options);
      }

      /**
       * Accepts the XmlBeans XMLInputStream type, whose reading can raise XMLStreamException in
       * addition to XmlException.
       */
      public static GridBeansNotListedFaultDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
         return (GridBeansNotListedFaultDocument)XmlBeans.getContextTypeLoader().parse(xis, GridBeansNotListedFaultDocument.type, (XmlOptions)null);
      }

      public static GridBeansNotListedFaultDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
         return (GridBeansNotListedFaultDocument)XmlBeans.getContextTypeLoader().parse(xis, GridBeansNotListedFaultDocument.type, options);
      }

      /**
       * Returns a wrapped stream instead of a document: events read through it are checked against
       * this document type as they pass, rather than being built into an object.
       */
      public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, GridBeansNotListedFaultDocument.type, (XmlOptions)null);
      }

      public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, GridBeansNotListedFaultDocument.type, options);
      }

      /**
       * Private so Factory serves only as a holder for the static methods above.
       */
      private Factory() {
      }
   }
}
