package com.intel.gpe.gridbeans;

/**
 * Description of one grid bean, as listed by ListGridBeansResponse and returned by
 * GetGridBeanInfoResponse.
 */
public interface GridBeanDescriptionType extends org.apache.xmlbeans.XmlObject {
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
            .typeSystemForClassLoader(
                    GridBeanDescriptionType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s924BB6A44A6C6D3CEAD07F74C4B91482")
            .resolveHandle("gridbeandescriptiontypee288type");

    /**
     * Returns the gbs-qualified Name, or null when it is absent.
     */
    java.lang.String getName();

    void setName(java.lang.String name);

    /**
     * Creates a free-standing description, to be placed with a setter of a response.
     */
    public static final class Factory {
        public static com.intel.gpe.gridbeans.GridBeanDescriptionType newInstance() {
            return (com.intel.gpe.gridbeans.GridBeanDescriptionType) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().newInstance(
                            com.intel.gpe.gridbeans.GridBeanDescriptionType.type, null);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
