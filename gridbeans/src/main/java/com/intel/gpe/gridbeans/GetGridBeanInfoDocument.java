package com.intel.gpe.gridbeans;

/**
 * Document wrapper for the GetGridBeanInfo request, which names the grid bean to describe.
 */
public interface GetGridBeanInfoDocument extends org.apache.xmlbeans.XmlObject {
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
            .typeSystemForClassLoader(
                    GetGridBeanInfoDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s924BB6A44A6C6D3CEAD07F74C4B91482")
            .resolveHandle("getgridbeaninfo0cf2doctype");

    /**
     * Returns null when the document has no root element yet.
     */
    com.intel.gpe.gridbeans.GetGridBeanInfoDocument.GetGridBeanInfo getGetGridBeanInfo();

    void setGetGridBeanInfo(com.intel.gpe.gridbeans.GetGridBeanInfoDocument.GetGridBeanInfo getGridBeanInfo);

    /**
     * Creates the root element inside this document and returns it for filling in.
     */
    com.intel.gpe.gridbeans.GetGridBeanInfoDocument.GetGridBeanInfo addNewGetGridBeanInfo();

    /**
     * Content of the request root element: the Name of the grid bean.
     */
    public interface GetGridBeanInfo extends org.apache.xmlbeans.XmlObject {
        org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
                .typeSystemForClassLoader(
                        GetGridBeanInfo.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s924BB6A44A6C6D3CEAD07F74C4B91482")
                .resolveHandle("getgridbeaninfo0298elemtype");

        /**
         * Returns the gbs-qualified Name, or null when it is absent.
         */
        java.lang.String getName();

        org.apache.xmlbeans.XmlString xgetName();

        void setName(java.lang.String name);

        void xsetName(org.apache.xmlbeans.XmlString name);
    }

    /**
     * Creates and parses GetGridBeanInfo documents through the context type loader.
     */
    public static final class Factory {
        public static com.intel.gpe.gridbeans.GetGridBeanInfoDocument newInstance() {
            return (com.intel.gpe.gridbeans.GetGridBeanInfoDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().newInstance(
                            com.intel.gpe.gridbeans.GetGridBeanInfoDocument.type, null);
        }

        /**
         * Text with another root element fails with XmlException.
         */
        public static com.intel.gpe.gridbeans.GetGridBeanInfoDocument parse(
                java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            return (com.intel.gpe.gridbeans.GetGridBeanInfoDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(
                            xmlAsString,
                            com.intel.gpe.gridbeans.GetGridBeanInfoDocument.type,
                            null);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
