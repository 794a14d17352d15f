package com.intel.gpe.gridbeans;

/**
 * Document wrapper for the GetGridBean request, which names the grid bean to fetch.
 */
public interface GetGridBeanDocument extends org.apache.xmlbeans.XmlObject {
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
            .typeSystemForClassLoader(
                    GetGridBeanDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s924BB6A44A6C6D3CEAD07F74C4B91482")
            .resolveHandle("getgridbean6924doctype");

    /**
     * Returns null when the document has no root element yet.
     */
    com.intel.gpe.gridbeans.GetGridBeanDocument.GetGridBean getGetGridBean();

    void setGetGridBean(com.intel.gpe.gridbeans.GetGridBeanDocument.GetGridBean getGridBean);

    /**
     * Creates the root element inside this document and returns it for filling in.
     */
    com.intel.gpe.gridbeans.GetGridBeanDocument.GetGridBean addNewGetGridBean();

    /**
     * Content of the request root element: the Name of the grid bean.
     */
    public interface GetGridBean extends org.apache.xmlbeans.XmlObject {
        org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
                .typeSystemForClassLoader(
                        GetGridBean.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s924BB6A44A6C6D3CEAD07F74C4B91482")
                .resolveHandle("getgridbean66fcelemtype");

        /**
         * Returns the gbs-qualified Name, or null when it is absent.
         */
        java.lang.String getName();

        org.apache.xmlbeans.XmlString xgetName();

        void setName(java.lang.String name);

        void xsetName(org.apache.xmlbeans.XmlString name);
    }

    /**
     * Creates and parses GetGridBean documents through the context type loader.
     */
    public static final class Factory {
        public static com.intel.gpe.gridbeans.GetGridBeanDocument newInstance() {
            return (com.intel.gpe.gridbeans.GetGridBeanDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().newInstance(
                            com.intel.gpe.gridbeans.GetGridBeanDocument.type, null);
        }

        /**
         * Text with another root element fails with XmlException.
         */
        public static com.intel.gpe.gridbeans.GetGridBeanDocument parse(
                java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            return (com.intel.gpe.gridbeans.GetGridBeanDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(
                            xmlAsString,
                            com.intel.gpe.gridbeans.GetGridBeanDocument.type,
                            null);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
