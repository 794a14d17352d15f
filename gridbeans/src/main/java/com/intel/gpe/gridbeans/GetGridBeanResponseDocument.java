package com.intel.gpe.gridbeans;

/**
 * Document wrapper for the GetGridBeanResponse, which carries the grid bean itself.
 */
public interface GetGridBeanResponseDocument extends org.apache.xmlbeans.XmlObject {
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
            .typeSystemForClassLoader(
                    GetGridBeanResponseDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s924BB6A44A6C6D3CEAD07F74C4B91482")
            .resolveHandle("getgridbeanresponse4645doctype");

    /**
     * Returns null when the document has no root element yet.
     */
    com.intel.gpe.gridbeans.GetGridBeanResponseDocument.GetGridBeanResponse getGetGridBeanResponse();

    void setGetGridBeanResponse(com.intel.gpe.gridbeans.GetGridBeanResponseDocument.GetGridBeanResponse getGridBeanResponse);

    /**
     * Creates the root element inside this document and returns it for filling in.
     */
    com.intel.gpe.gridbeans.GetGridBeanResponseDocument.GetGridBeanResponse addNewGetGridBeanResponse();

    /**
     * Content of the response root element: the unqualified, base64-encoded Contents.
     */
    public interface GetGridBeanResponse extends org.apache.xmlbeans.XmlObject {
        org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
                .typeSystemForClassLoader(
                        GetGridBeanResponse.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s924BB6A44A6C6D3CEAD07F74C4B91482")
                .resolveHandle("getgridbeanresponseb97eelemtype");

        /**
         * Returns the decoded Contents, or null when it is absent.
         */
        byte[] getContents();

        org.apache.xmlbeans.XmlBase64Binary xgetContents();

        void setContents(byte[] contents);

        void xsetContents(org.apache.xmlbeans.XmlBase64Binary contents);
    }

    /**
     * Creates and parses GetGridBeanResponse documents through the context type loader.
     */
    public static final class Factory {
        public static com.intel.gpe.gridbeans.GetGridBeanResponseDocument newInstance() {
            return (com.intel.gpe.gridbeans.GetGridBeanResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().newInstance(
                            com.intel.gpe.gridbeans.GetGridBeanResponseDocument.type, null);
        }

        /**
         * Text with another root element fails with XmlException.
         */
        public static com.intel.gpe.gridbeans.GetGridBeanResponseDocument parse(
                java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            return (com.intel.gpe.gridbeans.GetGridBeanResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(
                            xmlAsString,
                            com.intel.gpe.gridbeans.GetGridBeanResponseDocument.type,
                            null);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
