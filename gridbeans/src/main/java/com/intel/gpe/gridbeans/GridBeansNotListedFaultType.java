/*
 * Provides a typed XML view of a fault element type built on the WS-BaseFaults base fault type,
 * plus a static Factory that creates or parses instances of it. The `type` constant resolves the
 * schema type once, through this interface's own class loader. Every Factory method hands that
 * same SchemaType to the thread's context type loader, which builds or parses the object, and the
 * method then casts the result back to this interface. Where the caller gives no XmlOptions, the
 * short overload passes null. No Factory method holds mutable state, so they can be called in any
 * order.
 */
package com.intel.gpe.gridbeans;

/**
 * Adds no accessors of its own, so all fault content is read and written through the members
 * inherited from BaseFaultType. A value of this type can be used wherever the base fault type is
 * expected.
 */
public interface GridBeansNotListedFaultType extends org.oasisOpen.docs.wsrf.bf2.BaseFaultType {
    /**
     * Resolved when the interface is first initialized: the named type system is looked up through
     * the class loader that loaded this interface, and the handle selects one type from it. Both
     * strings must match the compiled schema resources on the classpath. Every Factory method
     * below passes this field, so a mismatch here affects all of them.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
            .typeSystemForClassLoader(
                    GridBeansNotListedFaultType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s924BB6A44A6C6D3CEAD07F74C4B91482")
            .resolveHandle("gridbeansnotlistedfaulttype7c51type");

    /**
     * Holds only static creation, parsing and validation helpers. Each overload has a twin that
     * takes XmlOptions, and the short form passes null for the options.
     */
    public static final class Factory {
        /**
         * Creates an empty instance that is not yet tied to any parsed input; the inherited base
         * fault fields are filled in afterwards.
         */
        public static com.intel.gpe.gridbeans.GridBeansNotListedFaultType newInstance() {
            // The object is built by the thread's context type loader rather than the loader
            // behind `type`, and the cast assumes the object it returns implements this interface.
            return (com.intel.gpe.gridbeans.GridBeansNotListedFaultType) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().newInstance(
                            com.intel.gpe.gridbeans.GridBeansNotListedFaultType.type, null);
        }

        /**
         * Works like the no-argument form, but the given options are passed on to the loader when
         * it creates the instance; passing null behaves like the no-argument form.
         */
        public static com.intel.gpe.gridbeans.GridBeansNotListedFaultType newInstance(
                org.apache.xmlbeans.XmlOptions options) {
            return (com.intel.gpe.gridbeans.GridBeansNotListedFaultType) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().newInstance(
                            com.intel.gpe.gridbeans.GridBeansNotListedFaultType.type, options);
        }

        /**
         * Parses the whole string as one XML document of this type. Malformed text is reported as
         * XmlException instead of a return value.
         */
        public static com.intel.gpe.gridbeans.GridBeansNotListedFaultType parse(
                java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            return (com.intel.gpe.gridbeans.GridBeansNotListedFaultType) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(
                            xmlAsString,
                            com.intel.gpe.gridbeans.GridBeansNotListedFaultType.type,
                            null);
        }

        /**
         * Works like the plain string parse, but passes the options through to the loader; null
         * gives the loader's defaults.
         */
        public static com.intel.gpe.gridbeans.GridBeansNotListedFaultType parse(
                java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (com.intel.gpe.gridbeans.GridBeansNotListedFaultType) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(
                            xmlAsString,
                            com.intel.gpe.gridbeans.GridBeansNotListedFaultType.type,
                            options);
        }

        /**
         * Reads the file contents and parses them. A failure to read the file surfaces as
         * IOException, and bad XML surfaces as XmlException.
         */
        public static com.intel.gpe.gridbeans.GridBeansNotListedFaultType parse(java.io.File file)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.intel.gpe.gridbeans.GridBeansNotListedFaultType) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(file,
                            com.intel.gpe.gridbeans.GridBeansNotListedFaultType.type, null);
        }

        /**
         * Works like the plain file parse, but passes the caller's options on to the loader.
         */
        public static com.intel.gpe.gridbeans.GridBeansNotListedFaultType parse(java.io.File file,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            return (com.intel.gpe.gridbeans.GridBeansNotListedFaultType) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(file,
                            com.intel.gpe.gridbeans.GridBeansNotListedFaultType.type, options);
        }

        /**
         * Reads the resource at the URL before parsing, so access or transfer failures show up as
         * IOException rather than XmlException.
         */
        public static com.intel.gpe.gridbeans.GridBeansNotListedFaultType parse(java.net.URL u)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.intel.gpe.gridbeans.GridBeansNotListedFaultType) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(u,
                            com.intel.gpe.gridbeans.GridBeansNotListedFaultType.type, null);
        }

        /**
         * Works like the plain URL parse, but passes the caller's options on to the loader.
         */
        public static com.intel.gpe.gridbeans.GridBeansNotListedFaultType parse(java.net.URL u,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            return (com.intel.gpe.gridbeans.GridBeansNotListedFaultType) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(u,
                            com.intel.gpe.gridbeans.GridBeansNotListedFaultType.type, options);
        }

        /**
         * Parses from a byte stream, which leaves character decoding to the parser.
         */
        public static com.intel.gpe.gridbeans.GridBeansNotListedFaultType parse(java.io.InputStream is)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.intel.gpe.gridbeans.GridBeansNotListedFaultType) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(is,
                            com.intel.gpe.gridbeans.GridBeansNotListedFaultType.type, null);
        }

        /**
         * Works like the plain byte-stream parse, but passes the caller's options on to the
         * loader.
         */
        public static com.intel.gpe.gridbeans.GridBeansNotListedFaultType parse(java.io.InputStream is,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            return (com.intel.gpe.gridbeans.GridBeansNotListedFaultType) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(is,
                            com.intel.gpe.gridbeans.GridBeansNotListedFaultType.type, options);
        }

        /**
         * Parses from characters that the Reader has already decoded.
         */
        public static com.intel.gpe.gridbeans.GridBeansNotListedFaultType parse(java.io.Reader r)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.intel.gpe.gridbeans.GridBeansNotListedFaultType) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(r,
                            com.intel.gpe.gridbeans.GridBeansNotListedFaultType.type, null);
        }

        /**
         * Works like the plain Reader parse, but passes the caller's options on to the loader.
         */
        public static com.intel.gpe.gridbeans.GridBeansNotListedFaultType parse(java.io.Reader r,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            return (com.intel.gpe.gridbeans.GridBeansNotListedFaultType) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(r,
                            com.intel.gpe.gridbeans.GridBeansNotListedFaultType.type, options);
        }

        /**
         * Builds the object from the events of a StAX reader instead of raw text.
         */
        public static com.intel.gpe.gridbeans.GridBeansNotListedFaultType parse(
                javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            return (com.intel.gpe.gridbeans.GridBeansNotListedFaultType) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(sr,
                            com.intel.gpe.gridbeans.GridBeansNotListedFaultType.type, null);
        }

        /**
         * Works like the plain StAX parse, but passes the caller's options on to the loader.
         */
        public static com.intel.gpe.gridbeans.GridBeansNotListedFaultType parse(
                javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (com.intel.gpe.gridbeans.GridBeansNotListedFaultType) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(sr,
                            com.intel.gpe.gridbeans.GridBeansNotListedFaultType.type, options);
        }

        /**
         * Loads from an existing DOM node rather than from text.
         */
        public static com.intel.gpe.gridbeans.GridBeansNotListedFaultType parse(org.w3c.dom.Node node)
                throws org.apache.xmlbeans.XmlException {
            return (com.intel.gpe.gridbeans.GridBeansNotListedFaultType) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(node,
                            com.intel.gpe.gridbeans.GridBeansNotListedFaultType.type, null);
        }

        /**
         * Works like the plain DOM parse, but passes the caller's options on to the loader.
         */
        public static com.intel.gpe.gridbeans.GridBeansNotListedFaultType parse(org.w3c.dom.Node node,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (com.intel.gpe.gridbeans.GridBeansNotListedFaultType) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(node,
                            com.intel.gpe.gridbeans.GridBeansNotListedFaultType.type, options);
        }

        /**
         * Parses from the XMLBeans XMLInputStream, so failures raised by that stream add
         * XMLStreamException to the possible exceptions.
         */
        public static com.intel.gpe.gridbeans.GridBeansNotListedFaultType parse(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.intel.gpe.gridbeans.GridBeansNotListedFaultType) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(xis,
                            com.intel.gpe.gridbeans.GridBeansNotListedFaultType.type, null);
        }

        /**
         * Works like the plain XMLInputStream parse, but passes the caller's options on to the
         * loader.
         */
        public static com.intel.gpe.gridbeans.GridBeansNotListedFaultType parse(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.intel.gpe.gridbeans.GridBeansNotListedFaultType) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(xis,
                            com.intel.gpe.gridbeans.GridBeansNotListedFaultType.type, options);
        }

        /**
         * Does not parse anything. It wraps the given stream so that events read through the
         * returned stream are checked against this type.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(
                            xis,
                            com.intel.gpe.gridbeans.GridBeansNotListedFaultType.type, null);
        }

        /**
         * Works like the plain validating wrapper, but passes the caller's options on to the
         * loader.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(
                            xis,
                            com.intel.gpe.gridbeans.GridBeansNotListedFaultType.type, options);
        }

        /**
         * Private so the Factory can never be instantiated, since all of its members are static.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
