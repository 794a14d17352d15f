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

/**
 * Document wrapper for the single ListGridBeans request element; parse and serialize through this
 * type.
 */
public interface ListGridBeansDocument extends XmlObject {
   /**
    * Resolved once, on first initialization, from the same type-system holder as the fault types.
    */
   SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(ListGridBeansDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sBA32B25F427616676CBE551A051DF9EE").resolveHandle("listgridbeans2537doctype");

   /**
    * Returns the root element of this document.
    */
   ListGridBeans getListGridBeans();

   void setListGridBeans(ListGridBeans listGridBeans);

   /**
    * Adds an empty ListGridBeans element to this document and returns it, so it can be filled in
    * place.
    */
   ListGridBeans addNewListGridBeans();

   /**
    * The element declares no accessors here, so any content lives only in the underlying XML.
    */
   public interface ListGridBeans extends XmlObject {
      /**
       * The handle names an element type local to this document, which is why the interface is
       * nested rather than declared at the top level.
       */
      SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(ListGridBeans.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sBA32B25F427616676CBE551A051DF9EE").resolveHandle("listgridbeans36e2elemtype");

      /**
       * Only creation is offered here. To read a ListGridBeans from XML, parse a
       * ListGridBeansDocument and call getListGridBeans.
       */
      public static final class Factory {
         public static ListGridBeans newInstance() {
            return (ListGridBeans)XmlBeans.getContextTypeLoader().newInstance(ListGridBeans.type, (XmlOptions)null);
         }

         public static ListGridBeans newInstance(XmlOptions options) {
            return (ListGridBeans)XmlBeans.getContextTypeLoader().newInstance(ListGridBeans.type, options);
         }

         private Factory() {
         }
      }
   }

   /**
    * Creation and parsing for the whole document use the context type loader. Null options means
    * defaults.
    */
   public static final class Factory {
      public static ListGridBeansDocument newInstance() {
         return (ListGridBeansDocument)XmlBeans.getContextTypeLoader().newInstance(ListGridBeansDocument.type, (XmlOptions)null);
      }

      public static ListGridBeansDocument newInstance(XmlOptions options) {
         return (ListGridBeansDocument)XmlBeans.getContextTypeLoader().newInstance(ListGridBeansDocument.type, options);
      }

      /**
       * The input must be a ListGridBeans document; the cast assumes the loader returns this type.
       */
      public static ListGridBeansDocument parse(String xmlAsString) throws XmlException {
         return (ListGridBeansDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString, ListGridBeansDocument.type, (XmlOptions)null);
      }

      public static ListGridBeansDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
         return (ListGridBeansDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString, ListGridBeansDocument.type, options);
      }

      public static ListGridBeansDocument parse(File file) throws XmlException, IOException {
         return (ListGridBeansDocument)XmlBeans.getContextTypeLoader().parse(file, ListGridBeansDocument.type, (XmlOptions)null);
      }

      public static ListGridBeansDocument parse(File file, XmlOptions options) throws XmlException, IOException {
         return (ListGridBeansDocument)XmlBeans.getContextTypeLoader().parse(file, ListGridBeansDocument.type, options);
      }

      public static ListGridBeansDocument parse(URL u) throws XmlException, IOException {
         return (ListGridBeansDocument)XmlBeans.getContextTypeLoader().parse(u, ListGridBeansDocument.type, (XmlOptions)null);
      }

      public static ListGridBeansDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
         return (ListGridBeansDocument)XmlBeans.getContextTypeLoader().parse(u, ListGridBeansDocument.type, options);
      }

      public static ListGridBeansDocument parse(InputStream is) throws XmlException, IOException {
         return (ListGridBeansDocument)XmlBeans.getContextTypeLoader().parse(is, ListGridBeansDocument.type, (XmlOptions)null);
      }

      public static ListGridBeansDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
         return (ListGridBeansDocument)XmlBeans.getContextTypeLoader().parse(is, ListGridBeansDocument.type, options);
      }

      public static ListGridBeansDocument parse(Reader r) throws XmlException, IOException {
         return (ListGridBeansDocument)XmlBeans.getContextTypeLoader().parse(r, ListGridBeansDocument.type, (XmlOptions)null);
      }

      public static ListGridBeansDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
         return (ListGridBeansDocument)XmlBeans.getContextTypeLoader().parse(r, ListGridBeansDocument.type, options);
      }

      public static ListGridBeansDocument parse(XMLStreamReader sr) throws XmlException {
         return (ListGridBeansDocument)XmlBeans.getContextTypeLoader().parse(sr, ListGridBeansDocument.type, (XmlOptions)null);
      }

      public static ListGridBeansDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
         return (ListGridBeansDocument)XmlBeans.getContextTypeLoader().parse(sr, ListGridBeansDocument.type, options);
      }

      public static ListGridBeansDocument parse(Node node) throws XmlException {
         return (ListGridBeansDocument)XmlBeans.getContextTypeLoader().parse(node, ListGridBeansDocument.type, (XmlOptions)null);
      }

      public static ListGridBeansDocument parse(Node node, XmlOptions options) throws XmlException {
         return (ListGridBeansDocument)XmlBeans.getContextTypeLoader().parse(node, ListGridBeansDocument.type, options);
      }

      public static ListGridBeansDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
         return (ListGridBeansDocument)XmlBeans.getContextTypeLoader().parse(xis, ListGridBeansDocument.type, (XmlOptions)null);
      }

      public static ListGridBeansDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
         return (ListGridBeansDocument)XmlBeans.getContextTypeLoader().parse(xis, ListGridBeansDocument.type, options);
      }

      /**
       * Wraps an XmlBeans input stream so its events are checked against this document type as
       * they are read.
       */
      public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ListGridBeansDocument.type, (XmlOptions)null);
      }

      public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ListGridBeansDocument.type, options);
      }

      /**
       * Static access only.
       */
      private Factory() {
      }
   }
}
