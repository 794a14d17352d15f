package com.intel.gpe.gridbeans;

/**
 * Document wrapper for the GetGridBeanInfoResponse, which describes one grid bean.
 */
public interface GetGridBeanInfoResponseDocument extends org.apache.xmlbeans.XmlObject {
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
            .typeSystemForClassLoader(
                    GetGridBeanInfoResponseDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s924BB6A44A6C6D3CEAD07F74C4B91482")
            .resolveHandle("getgridbeaninforesponse3c13doctype");

    /**
     * Returns null when the document has no root element yet.
     */
    com.intel.gpe.gridbeans.GetGridBeanInfoResponseDocument.GetGridBeanInfoResponse getGetGridBeanInfoResponse();

    void setGetGridBeanInfoResponse(com.intel.gpe.gridbeans.GetGridBeanInfoResponseDocument.GetGridBeanInfoResponse getGridBeanInfoResponse);

    /**
     * Creates the root element inside this document and returns it for filling in.
     */
    com.intel.gpe.gridbeans.GetGridBeanInfoResponseDocument.GetGridBeanInfoResponse addNewGetGridBeanInfoResponse();

    /**
     * Content of the response root element: the unqualified GridBeanInfo description.
     */
    public interface GetGridBeanInfoResponse extends org.apache.xmlbeans.XmlObject {
        org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
                .typeSystemForClassLoader(
                        GetGridBeanInfoResponse.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s924BB6A44A6C6D3CEAD07F74C4B91482")
                .resolveHandle("getgridbeaninforesponseb29aelemtype");

        /**
         * Returns the description, or null when it is absent.
         */
        com.intel.gpe.gridbeans.GridBeanDescriptionType getGridBeanInfo();

        void setGridBeanInfo(com.intel.gpe.gridbeans.GridBeanDescriptionType gridBeanInfo);

        com.intel.gpe.gridbeans.GridBeanDescriptionType addNewGridBeanInfo();
    }

    /**
     * Creates and parses GetGridBeanInfoResponse documents through the context type loader.
     */
    public static final class Factory {
        public static com.intel.gpe.gridbeans.GetGridBeanInfoResponseDocument newInstance() {
            return (com.intel.gpe.gridbeans.GetGridBeanInfoResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().newInstance(
                            com.intel.gpe.gridbeans.GetGridBeanInfoResponseDocument.type, null);
        }

        /**
         * Text with another root element fails with XmlException.
         */
        public static com.intel.gpe.gridbeans.GetGridBeanInfoResponseDocument parse(
                java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            return (com.intel.gpe.gridbeans.GetGridBeanInfoResponseDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(
                            xmlAsString,
                            com.intel.gpe.gridbeans.GetGridBeanInfoResponseDocument.type,
                            null);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
