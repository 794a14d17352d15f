package org.oasisOpen.docs.wsrf.bf2;

/**
 * The WS-BaseFaults base fault type, in the plain form the grid-bean fault extends; it declares no
 * content of its own.
 */
public interface BaseFaultType extends org.apache.xmlbeans.XmlObject {
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
            .typeSystemForClassLoader(
                    BaseFaultType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s924BB6A44A6C6D3CEAD07F74C4B91482")
            .resolveHandle("basefaulttype46fatype");
}
