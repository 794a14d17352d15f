package com.intel.gpe.gridbeans;

/**
 * Document wrapper for the single ListGridBeans request element; parse and serialize through this
 * type.
 */
public interface ListGridBeansDocument extends org.apache.xmlbeans.XmlObject {
    /**
     * Uses the same type system name as the other types in this package, so all of them resolve
     * from one set of schema resources. Changing the name here alone would split them.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
            .typeSystemForClassLoader(ListGridBeansDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s924BB6A44A6C6D3CEAD07F74C4B91482")
            .resolveHandle("listgridbeans2537doctype");

    /**
     * Gets the "ListGridBeans" element
     */
    com.intel.gpe.gridbeans.ListGridBeansDocument.ListGridBeans getListGridBeans();

    /**
     * Sets the "ListGridBeans" element
     */
    void setListGridBeans(
            com.intel.gpe.gridbeans.ListGridBeansDocument.ListGridBeans listGridBeans);

    /**
     * Appends and returns a new empty "ListGridBeans" element
     */
    com.intel.gpe.gridbeans.ListGridBeansDocument.ListGridBeans addNewListGridBeans();

    /**
     * Type of the root element itself, kept separate from the document type that wraps it. Parsing
     * text yields the document, and this element is reached through getListGridBeans.
     */
    public interface ListGridBeans extends org.apache.xmlbeans.XmlObject {
        /**
         * Resolved by its own handle from the same type system. The document handle and the
         * element handle are different and must not be swapped.
         */
        org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
                .typeSystemForClassLoader(
                        ListGridBeans.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s924BB6A44A6C6D3CEAD07F74C4B91482")
                .resolveHandle("listgridbeans36e2elemtype");

        /**
         * Only creation is offered for the element type. To read one from XML, parse a
         * ListGridBeansDocument and take its element.
         */
        public static final class Factory {
            /**
             * Returns a free-standing element. setListGridBeans on a document is how it is placed
             * into one.
             */
            public static com.intel.gpe.gridbeans.ListGridBeansDocument.ListGridBeans newInstance() {
                return (com.intel.gpe.gridbeans.ListGridBeansDocument.ListGridBeans) org.apache.xmlbeans.XmlBeans
                        .getContextTypeLoader().newInstance(
                                com.intel.gpe.gridbeans.ListGridBeansDocument.ListGridBeans.type, null);
            }

            public static com.intel.gpe.gridbeans.ListGridBeansDocument.ListGridBeans newInstance(
                    org.apache.xmlbeans.XmlOptions options) {
                return (com.intel.gpe.gridbeans.ListGridBeansDocument.ListGridBeans) org.apache.xmlbeans.XmlBeans
                        .getContextTypeLoader().newInstance(
                                com.intel.gpe.gridbeans.ListGridBeansDocument.ListGridBeans.type,
                                options);
            }

            private Factory() {
            } // No instance of this class allowed
        }
    }

    /**
     * Entry points for creating and reading whole ListGridBeans documents. Each one casts the
     * result of a context type loader call made with this document type.
     */
    public static final class Factory {
        /**
         * The new document has no root element until addNewListGridBeans or setListGridBeans is
         * called.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansDocument newInstance() {
            return (com.intel.gpe.gridbeans.ListGridBeansDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().newInstance(
                            com.intel.gpe.gridbeans.ListGridBeansDocument.type, null);
        }

        public static com.intel.gpe.gridbeans.ListGridBeansDocument newInstance(
                org.apache.xmlbeans.XmlOptions options) {
            return (com.intel.gpe.gridbeans.ListGridBeansDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().newInstance(
                            com.intel.gpe.gridbeans.ListGridBeansDocument.type, options);
        }

        /**
         * Parses the XML text contained in the supplied string, and
         * return an XML Bean that represents the XML contained in the
         * given XML string.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansDocument parse(
                java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // The target is a document type, so the loader checks the root element. Text with any
            // other root fails with XmlException, so the cast never receives an object of another
            // type.
            return (com.intel.gpe.gridbeans.ListGridBeansDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(
                            xmlAsString,
                            com.intel.gpe.gridbeans.ListGridBeansDocument.type,
                            null);
        }

        /**
         * Parses the XML text contained in the supplied string, and
         * return an XML Bean that represents the XML contained in the
         * given XML string.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansDocument parse(
                java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            // Options affect parsing only. A null value means no options, which is what the
            // one-argument form passes.
            return (com.intel.gpe.gridbeans.ListGridBeansDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(
                            xmlAsString,
                            com.intel.gpe.gridbeans.ListGridBeansDocument.type,
                            options);
        }

        /**
         * Parses the XML text contained in the given file, and
         * return an XML Bean that represents the XML contained in the
         * given file.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansDocument parse(java.io.File file)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // File I/O failures come as IOException. XmlException is kept for content that does
            // not parse or does not match the document type.
            return (com.intel.gpe.gridbeans.ListGridBeansDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(file,
                            com.intel.gpe.gridbeans.ListGridBeansDocument.type, null);
        }

        /**
         * Parses the XML text contained in the given file, and
         * return an XML Bean that represents the XML contained in the
         * given file.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansDocument parse(java.io.File file,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            return (com.intel.gpe.gridbeans.ListGridBeansDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(file,
                            com.intel.gpe.gridbeans.ListGridBeansDocument.type, options);
        }

        /**
         * Parses the XML text contained in the URL, and
         * return an XML Bean that represents the XML at the given
         * URL.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansDocument parse(java.net.URL u)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The loader opens the URL itself. Connection and read failures come as IOException.
            return (com.intel.gpe.gridbeans.ListGridBeansDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(u,
                            com.intel.gpe.gridbeans.ListGridBeansDocument.type, null);
        }

        /**
         * Parses the XML text contained in the URL, and
         * return an XML Bean that represents the XML at the given
         * URL.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansDocument parse(java.net.URL u,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            return (com.intel.gpe.gridbeans.ListGridBeansDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(u,
                            com.intel.gpe.gridbeans.ListGridBeansDocument.type, options);
        }

        /**
         * Parses the XML text contained in the InputStream, and
         * return an XML Bean that represents the XML found in the
         * stream.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansDocument parse(java.io.InputStream is)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.intel.gpe.gridbeans.ListGridBeansDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(is,
                            com.intel.gpe.gridbeans.ListGridBeansDocument.type, null);
        }

        /**
         * Parses the XML text contained in the InputStream, and
         * return an XML Bean that represents the XML found in the
         * stream.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansDocument parse(java.io.InputStream is,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            return (com.intel.gpe.gridbeans.ListGridBeansDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(is,
                            com.intel.gpe.gridbeans.ListGridBeansDocument.type, options);
        }

        /**
         * Parses the XML text contained in the Reader, and
         * return an XML Bean that represents the XML found in the
         * reader.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansDocument parse(java.io.Reader r)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // An encoding declared in the text is not used for decoding, since the characters
            // arrive already decoded.
            return (com.intel.gpe.gridbeans.ListGridBeansDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(r,
                            com.intel.gpe.gridbeans.ListGridBeansDocument.type, null);
        }

        /**
         * Parses the XML text contained in the Reader, and
         * return an XML Bean that represents the XML found in the
         * reader.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansDocument parse(java.io.Reader r,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            return (com.intel.gpe.gridbeans.ListGridBeansDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(r,
                            com.intel.gpe.gridbeans.ListGridBeansDocument.type, options);
        }

        /**
         * Parses the XML text contained in the XMLStreamReader, and
         * return an XML Bean that represents the XML returned from the stream.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansDocument parse(
                javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            return (com.intel.gpe.gridbeans.ListGridBeansDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(sr,
                            com.intel.gpe.gridbeans.ListGridBeansDocument.type, null);
        }

        /**
         * Parses the XML text contained in the XMLStreamReader, and
         * return an XML Bean that represents the XML returned from the stream.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansDocument parse(
                javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (com.intel.gpe.gridbeans.ListGridBeansDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(sr,
                            com.intel.gpe.gridbeans.ListGridBeansDocument.type, options);
        }

        /**
         * Parses the XML text contained in the given node, and
         * return an XML Bean that represents the XML contained in the
         * given node.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansDocument parse(org.w3c.dom.Node node)
                throws org.apache.xmlbeans.XmlException {
            // Reads from an existing DOM tree instead of text. The same root element check
            // applies.
            return (com.intel.gpe.gridbeans.ListGridBeansDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(node,
                            com.intel.gpe.gridbeans.ListGridBeansDocument.type, null);
        }

        /**
         * Parses the XML text contained in the given node, and
         * return an XML Bean that represents the XML contained in the
         * given DOM node.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansDocument parse(org.w3c.dom.Node node,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (com.intel.gpe.gridbeans.ListGridBeansDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(node,
                            com.intel.gpe.gridbeans.ListGridBeansDocument.type, options);
        }

        public static com.intel.gpe.gridbeans.ListGridBeansDocument parse(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Errors from the XMLInputStream itself come as XMLStreamException, separate from
            // XmlException for content problems.
            return (com.intel.gpe.gridbeans.ListGridBeansDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(xis,
                            com.intel.gpe.gridbeans.ListGridBeansDocument.type, null);
        }

        public static com.intel.gpe.gridbeans.ListGridBeansDocument parse(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.intel.gpe.gridbeans.ListGridBeansDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(xis,
                            com.intel.gpe.gridbeans.ListGridBeansDocument.type, options);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Validates events against the document type as they pass through the returned stream,
            // instead of building a bean.
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis,
                            com.intel.gpe.gridbeans.ListGridBeansDocument.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis,
                            com.intel.gpe.gridbeans.ListGridBeansDocument.type, options);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
