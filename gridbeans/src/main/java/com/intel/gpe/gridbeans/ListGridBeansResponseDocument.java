/*
 * Provides a typed XML view of a document whose root element carries a list of grid bean
 * descriptions, with a Factory for the document type and another for its element type. The outer
 * interface holds the document and accessors for its root element. The nested
 * ListGridBeansResponse holds a repeating AvailableGridBeans entry of GridBeanDescriptionType,
 * with indexed get, set, insert, add and remove. A response is built in order: create the
 * document, add its root element, then add one entry per description. Each `type` field is
 * resolved once through its interface's class loader and then passed to every Factory call for
 * that type.
 */
package com.intel.gpe.gridbeans;

public interface ListGridBeansResponseDocument extends org.apache.xmlbeans.XmlObject {
    /**
     * Resolved at interface initialization from the named compiled type system. This handle
     * selects the document type, which is distinct from the element type resolved in the nested
     * interface below, so the two fields must not be swapped.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
            .typeSystemForClassLoader(
                    ListGridBeansResponseDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s924BB6A44A6C6D3CEAD07F74C4B91482")
            .resolveHandle("listgridbeansresponse3f58doctype");

    /**
     * Document-level helpers: two methods create an empty document, the parse overloads read a
     * complete document, and the last two wrap a stream for validation. Each call uses the
     * thread's context type loader with the document `type` above.
     */
    public static final class Factory {
        /**
         * Returns a document that has no root element yet, so call addNewListGridBeansResponse
         * before adding any entries.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansResponseDocument newInstance() {
            return (com.intel.gpe.gridbeans.ListGridBeansResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().newInstance(
                            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.type, null);
        }

        /**
         * The options go straight to the context type loader, and passing null matches the
         * no-argument form.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansResponseDocument newInstance(
                org.apache.xmlbeans.XmlOptions options) {
            return (com.intel.gpe.gridbeans.ListGridBeansResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().newInstance(
                            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.type, options);
        }

        /**
         * Parses an entire XML text as this document type and raises XmlException on malformed
         * input.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansResponseDocument parse(
                java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            return (com.intel.gpe.gridbeans.ListGridBeansResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(
                            xmlAsString,
                            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.type,
                            null);
        }

        /**
         * Works like the plain string parse, but the options change how the loader parses; null
         * gives its defaults.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansResponseDocument parse(
                java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (com.intel.gpe.gridbeans.ListGridBeansResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(
                            xmlAsString,
                            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.type,
                            options);
        }

        /**
         * Reads the whole file. Read errors surface as IOException and XML errors as XmlException.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansResponseDocument parse(
                java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.intel.gpe.gridbeans.ListGridBeansResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(file,
                            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.type, null);
        }

        /**
         * Works like the plain file parse, but passes the caller's options on to the loader.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansResponseDocument parse(
                java.io.File file, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.intel.gpe.gridbeans.ListGridBeansResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(file,
                            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.type, options);
        }

        /**
         * Fetches the resource at the URL before parsing, so access or transfer failures surface
         * as IOException.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansResponseDocument parse(java.net.URL u)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.intel.gpe.gridbeans.ListGridBeansResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(u,
                            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.type, null);
        }

        /**
         * Works like the plain URL parse, but passes the caller's options on to the loader.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansResponseDocument parse(java.net.URL u,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            return (com.intel.gpe.gridbeans.ListGridBeansResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(u,
                            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.type, options);
        }

        /**
         * Parses from raw bytes, which leaves character decoding to the parser.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansResponseDocument parse(
                java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.intel.gpe.gridbeans.ListGridBeansResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(is,
                            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.type, null);
        }

        /**
         * Works like the plain byte-stream parse, but passes the caller's options on to the
         * loader.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansResponseDocument parse(
                java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.intel.gpe.gridbeans.ListGridBeansResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(is,
                            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.type, options);
        }

        /**
         * Parses from characters that the Reader has already decoded.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansResponseDocument parse(java.io.Reader r)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.intel.gpe.gridbeans.ListGridBeansResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(r,
                            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.type, null);
        }

        /**
         * Works like the plain Reader parse, but passes the caller's options on to the loader.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansResponseDocument parse(java.io.Reader r,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            return (com.intel.gpe.gridbeans.ListGridBeansResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(r,
                            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.type, options);
        }

        /**
         * Builds the document from the events of a StAX reader instead of raw text.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansResponseDocument parse(
                javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            return (com.intel.gpe.gridbeans.ListGridBeansResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(sr,
                            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.type, null);
        }

        /**
         * Works like the plain StAX parse, but passes the caller's options on to the loader.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansResponseDocument parse(
                javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (com.intel.gpe.gridbeans.ListGridBeansResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(sr,
                            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.type, options);
        }

        /**
         * Loads the document from an existing DOM node rather than from text.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansResponseDocument parse(org.w3c.dom.Node node)
                throws org.apache.xmlbeans.XmlException {
            return (com.intel.gpe.gridbeans.ListGridBeansResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(node,
                            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.type, null);
        }

        /**
         * Works like the plain DOM parse, but passes the caller's options on to the loader.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansResponseDocument parse(org.w3c.dom.Node node,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (com.intel.gpe.gridbeans.ListGridBeansResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(node,
                            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.type, options);
        }

        /**
         * Parses from the XMLBeans XMLInputStream, so failures raised by that stream add
         * XMLStreamException to the possible exceptions.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansResponseDocument parse(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.intel.gpe.gridbeans.ListGridBeansResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(xis,
                            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.type, null);
        }

        /**
         * Works like the plain XMLInputStream parse, but passes the caller's options on to the
         * loader.
         */
        public static com.intel.gpe.gridbeans.ListGridBeansResponseDocument parse(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.intel.gpe.gridbeans.ListGridBeansResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(xis,
                            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.type, options);
        }

        /**
         * Does not parse anything. It wraps the stream so that events read through the returned
         * stream are checked against the document type.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(
                            xis,
                            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.type, null);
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
                            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.type, options);
        }

        /**
         * Private so the Factory can never be instantiated, since all of its members are static.
         */
        private Factory() {
        } // No instance of this class allowed
    }

    /**
     * Returns the root element of this document. On a document fresh from newInstance, the root
     * has to be created first with addNewListGridBeansResponse.
     */
    com.intel.gpe.gridbeans.ListGridBeansResponseDocument.ListGridBeansResponse getListGridBeansResponse();

    /**
     * Replaces the document's root element with the given element.
     */
    void setListGridBeansResponse(
            com.intel.gpe.gridbeans.ListGridBeansResponseDocument.ListGridBeansResponse listGridBeansResponse);

    /**
     * Creates an empty root element in this document and returns it, so entries can be added to it
     * directly.
     */
    com.intel.gpe.gridbeans.ListGridBeansResponseDocument.ListGridBeansResponse addNewListGridBeansResponse();

    /**
     * Content of the root element: an ordered, repeating list of grid bean descriptions that is
     * reached only through the indexed accessors below.
     */
    public interface ListGridBeansResponse extends org.apache.xmlbeans.XmlObject {
        /**
         * Resolves the element type, not the document type of the outer interface. The nested
         * Factory passes this field.
         */
        org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
                .typeSystemForClassLoader(
                        ListGridBeansResponse.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s924BB6A44A6C6D3CEAD07F74C4B91482")
                .resolveHandle("listgridbeansresponseec24elemtype");

        /**
         * Returns every entry in document order as an array whose length equals
         * sizeOfAvailableGridBeansArray().
         */
        com.intel.gpe.gridbeans.GridBeanDescriptionType[] getAvailableGridBeansArray();

        /**
         * Returns the entry at position i, counted from 0 in document order, so valid values run
         * from 0 to sizeOfAvailableGridBeansArray() minus 1.
         */
        com.intel.gpe.gridbeans.GridBeanDescriptionType getAvailableGridBeansArray(int i);

        /**
         * Counts the entries: with three descriptions it returns 3, and the valid indexes are 0, 1
         * and 2.
         */
        int sizeOfAvailableGridBeansArray();

        /**
         * Replaces the whole list with the given array, so the size afterwards equals the array
         * length. For example, passing two descriptions to a list of five leaves two entries.
         */
        void setAvailableGridBeansArray(com.intel.gpe.gridbeans.GridBeanDescriptionType[] availableGridBeans);

        /**
         * Overwrites only the entry at i and leaves the size and the other entries unchanged.
         */
        void setAvailableGridBeansArray(int i,
                com.intel.gpe.gridbeans.GridBeanDescriptionType availableGridBeans);

        /**
         * Inserts a new empty entry at i and returns it. With entries A, B, C, inserting at 1
         * gives A, new, B, C: B and C move to indexes 2 and 3, and the size becomes 4.
         */
        com.intel.gpe.gridbeans.GridBeanDescriptionType insertNewAvailableGridBeans(int i);

        /**
         * Appends a new empty entry after the last one and returns it for filling. Its index is
         * the old size, so it is 3 when three entries existed.
         */
        com.intel.gpe.gridbeans.GridBeanDescriptionType addNewAvailableGridBeans();

        /**
         * Deletes the entry at i and shifts later entries down by one, so removing 0 from A, B, C
         * leaves B at 0 and C at 1. Indexes saved before the call no longer point at the same
         * entries.
         */
        void removeAvailableGridBeans(int i);

        /**
         * Offers only creation helpers for the element type; parsing exists only at document
         * level, through the outer Factory.
         */
        public static final class Factory {
            /**
             * Creates a standalone element that is not part of any document. Calling
             * addNewListGridBeansResponse on a document is the way to build the element in place
             * inside a response.
             */
            public static com.intel.gpe.gridbeans.ListGridBeansResponseDocument.ListGridBeansResponse newInstance() {
                return (com.intel.gpe.gridbeans.ListGridBeansResponseDocument.ListGridBeansResponse) org.apache.xmlbeans.XmlBeans
                        .getContextTypeLoader().newInstance(
                                com.intel.gpe.gridbeans.ListGridBeansResponseDocument.ListGridBeansResponse.type,
                                null);
            }

            /**
             * Works like the no-argument form, but passes the options on to the context type
             * loader; null behaves like the no-argument form.
             */
            public static com.intel.gpe.gridbeans.ListGridBeansResponseDocument.ListGridBeansResponse newInstance(
                    org.apache.xmlbeans.XmlOptions options) {
                return (com.intel.gpe.gridbeans.ListGridBeansResponseDocument.ListGridBeansResponse) org.apache.xmlbeans.XmlBeans
                        .getContextTypeLoader()
                        .newInstance(
                                com.intel.gpe.gridbeans.ListGridBeansResponseDocument.ListGridBeansResponse.type,
                                options);
            }

            /**
             * Private so this Factory can never be instantiated either.
             */
            private Factory() {
            } // No instance of this class allowed
        }
    }
}
