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
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.oasisOpen.docs.wsrf.bf2.BaseFaultType;
import org.w3c.dom.Node;

/**
 * The fault body. It extends the WSRF BaseFaultType and declares no accessors of its own, so all
 * of its content comes from the base fault.
 */
public interface GridBeansNotListedFaultType extends BaseFaultType {
   /**
    * Resolved from the same type-system holder as the document types in this package; the handle
    * names the complex type, not an element.
    */
   SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(GridBeansNotListedFaultType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sBA32B25F427616676CBE551A051DF9EE").resolveHandle("gridbeansnotlistedfaulttype7c51type");

   /**
    * Use this to build or parse a bare fault body without a wrapping document. A null options
    * argument gives default behaviour.
    */
   public static final class Factory {
      public static GridBeansNotListedFaultType newInstance() {
         return (GridBeansNotListedFaultType)XmlBeans.getContextTypeLoader().newInstance(GridBeansNotListedFaultType.type, (XmlOptions)null);
      }

      public static GridBeansNotListedFaultType newInstance(XmlOptions options) {
         return (GridBeansNotListedFaultType)XmlBeans.getContextTypeLoader().newInstance(GridBeansNotListedFaultType.type, options);
      }

      /**
       * The input must match this type; the result is cast to the fault type.
       */
      public static GridBeansNotListedFaultType parse(String xmlAsString) throws XmlException {
         return (GridBeansNotListedFaultType)XmlBeans.getContextTypeLoader().parse(xmlAsString, GridBeansNotListedFaultType.type, (XmlOptions)null);
      }

      public static GridBeansNotListedFaultType parse(String xmlAsString, XmlOptions options) throws XmlException {
         return (GridBeansNotListedFaultType)XmlBeans.getContextTypeLoader().parse(xmlAsString, GridBeansNotListedFaultType.type, options);
      }

      public static GridBeansNotListedFaultType parse(File file) throws XmlException, IOException {
         return (GridBeansNotListedFaultType)XmlBeans.getContextTypeLoader().parse(file, GridBeansNotListedFaultType.type, (XmlOptions)null);
      }

      public static GridBeansNotListedFaultType parse(File file, XmlOptions options) throws XmlException, IOException {
         return (GridBeansNotListedFaultType)XmlBeans.getContextTypeLoader().parse(file, GridBeansNotListedFaultType.type, options);
      }

      public static GridBeansNotListedFaultType parse(URL u) throws XmlException, IOException {
         return (GridBeansNotListedFaultType)XmlBeans.getContextTypeLoader().parse(u, GridBeansNotListedFaultType.type, (XmlOptions)null);
      }

      public static GridBeansNotListedFaultType parse(URL u, XmlOptions options) throws XmlException, IOException {
         return (GridBeansNotListedFaultType)XmlBeans.getContextTypeLoader().parse(u, GridBeansNotListedFaultType.type, options);
      }

      public static GridBeansNotListedFaultType parse(InputStream is) throws XmlException, IOException {
         return (GridBeansNotListedFaultType)XmlBeans.getContextTypeLoader().parse(is, GridBeansNotListedFaultType.type, (XmlOptions)null);
      }

      public static GridBeansNotListedFaultType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
         return (GridBeansNotListedFaultType)XmlBeans.getContextTypeLoader().parse(is, GridBeansNotListedFaultType.type, options);
      }

      public static GridBeansNotListedFaultType parse(Reader r) throws XmlException, IOException {
         return (GridBeansNotListedFaultType)XmlBeans.getContextTypeLoader().parse(r, GridBeansNotListedFaultType.type, (XmlOptions)null);
      }

      public static GridBeansNotListedFaultType parse(Reader r, XmlOptions options) throws XmlException, IOException {
         return (GridBeansNotListedFaultType)XmlBeans.getContextTypeLoader().parse(r, GridBeansNotListedFaultType.type, options);
      }

      /**
       * Reads from a StAX XMLStreamReader, which is not the same as the XmlBeans XMLInputStream
       * overloads further down.
       */
      public static GridBeansNotListedFaultType parse(XMLStreamReader sr) throws XmlException {
         return (GridBeansNotListedFaultType)XmlBeans.getContextTypeLoader().parse(sr, GridBeansNotListedFaultType.type, (XmlOptions)null);
      }

      public static GridBeansNotListedFaultType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
         return (GridBeansNotListedFaultType)XmlBeans.getContextTypeLoader().parse(sr, GridBeansNotListedFaultType.type, options);
      }

      public static GridBeansNotListedFaultType parse(Node node) throws XmlException {
         return (GridBeansNotListedFaultType)XmlBeans.getContextTypeLoader().parse(node, GridBeansNotListedFaultType.type, (XmlOptions)null);
      }

      public static GridBeansNotListedFaultType parse(Node node, XmlOptions options) throws XmlException {
         return (GridBeansNotListedFaultType)XmlBeans.getContextTypeLoader().parse(node, GridBeansNotListedFaultType.type, options);
      }

      public static GridBeansNotListedFaultType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
         return (GridBeansNotListedFaultType)XmlBeans.getContextTypeLoader().parse(xis, GridBeansNotListedFaultType.type, (XmlOptions)null);
      }

      public static GridBeansNotListedFaultType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
         return (GridBeansNotListedFaultType)XmlBeans.getContextTypeLoader().parse(xis, GridBeansNotListedFaultType.type, options);
      }

      /**
       * Validates the stream's events against the fault type while it is read.
       */
      public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, GridBeansNotListedFaultType.type, (XmlOptions)null);
      }

      public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, GridBeansNotListedFaultType.type, options);
      }

      /**
       * Static access only; no instances.
       */
      private Factory() {
      }
   }
}
