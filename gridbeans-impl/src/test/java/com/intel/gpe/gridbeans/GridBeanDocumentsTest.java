/*
 * Tests the XmlBeans document types for the grid bean service by building each request, response
 * and fault in memory, checking that it validates, serializing it with xmlText and parsing it back
 * through the matching Factory. Three helpers read the results: rootName gets the qualified name
 * of the root element, description builds a free-standing description holding only a Name, and
 * names collects the listed descriptions' Names in order. The tests share no state, since each one
 * builds its own documents. Other tests edit the response list by index, parse text with the wrong
 * document type, and validate a request that lacks its Name.
 */
package com.intel.gpe.gridbeans;

import static org.junit.Assert.*;

import java.util.Base64;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.junit.Test;

public class GridBeanDocumentsTest {
    /**
     * Namespace expected on the root elements; only listRequestRoundTrips compares a parsed root
     * name against it.
     */
    private static final String GBS = "http://gpe.intel.com/services/gbs";

    private static QName rootName(XmlObject doc) {
        XmlCursor c = doc.newCursor();
        // The cursor starts at the document itself, so it must step down to the root element
        // before getName returns that element's qualified name.
        c.toFirstChild();
        QName name = c.getName();
        // The cursor is released once the name is read, so none stays open after the call.
        c.dispose();
        return name;
    }

    private static GridBeanDescriptionType description(String name) {
        GridBeanDescriptionType d = GridBeanDescriptionType.Factory.newInstance();
        d.setName(name);
        return d;
    }

    /**
     * Keeps document order, so assertArrayEquals checks both the order and the content of the
     * list.
     */
    private static String[] names(ListGridBeansResponseDocument.ListGridBeansResponse r) {
        GridBeanDescriptionType[] all = r.getAvailableGridBeansArray();
        String[] names = new String[all.length];
        for (int i = 0; i < all.length; i++) {
            names[i] = all[i].getName();
        }
        return names;
    }

    @Test
    public void listRequestRoundTrips() throws XmlException {
        ListGridBeansDocument doc = ListGridBeansDocument.Factory.newInstance();
        doc.addNewListGridBeans();
        assertTrue(doc.validate());
        ListGridBeansDocument parsed = ListGridBeansDocument.Factory.parse(doc.xmlText());
        assertEquals(new QName(GBS, "ListGridBeans"), rootName(parsed));
        assertNotNull(parsed.getListGridBeans());
    }

    @Test
    public void listResponseKeepsOrderAndEditsList() throws XmlException {
        ListGridBeansResponseDocument doc = ListGridBeansResponseDocument.Factory.newInstance();
        ListGridBeansResponseDocument.ListGridBeansResponse r = doc.addNewListGridBeansResponse();
        r.addNewAvailableGridBeans().setName("second");
        // Inserting at index 0 puts "first" ahead of the already appended "second", so the parsed
        // order is first, second.
        r.insertNewAvailableGridBeans(0).setName("first");
        assertTrue(doc.validate());

        r = ListGridBeansResponseDocument.Factory.parse(doc.xmlText()).getListGridBeansResponse();
        assertArrayEquals(new String[] {"first", "second"}, names(r));
        assertEquals(2, r.sizeOfAvailableGridBeansArray());
        assertEquals("second", r.getAvailableGridBeansArray(1).getName());

        // Replaces index 1 ("second") with "other"; removing index 0 then leaves just {"other"}.
        r.setAvailableGridBeansArray(1, description("other"));
        r.removeAvailableGridBeans(0);
        assertArrayEquals(new String[] {"other"}, names(r));
        // The array setter replaces the whole list, so the size becomes 2 and index 2 lies one
        // past the end.
        r.setAvailableGridBeansArray(new GridBeanDescriptionType[] {description("x"), description("y")});
        assertArrayEquals(new String[] {"x", "y"}, names(r));
        try {
            r.getAvailableGridBeansArray(2);
            fail("index past the end");
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void requestNamesRoundTrip() throws XmlException {
        GetGridBeanDocument get = GetGridBeanDocument.Factory.newInstance();
        get.addNewGetGridBean().setName("povray");
        assertTrue(get.validate());
        // Name serializes as element text, so the value appears directly between tags.
        assertTrue(get.xmlText().contains(">povray<"));
        assertEquals("povray", GetGridBeanDocument.Factory.parse(get.xmlText()).getGetGridBean().getName());

        GetGridBeanInfoDocument info = GetGridBeanInfoDocument.Factory.newInstance();
        info.addNewGetGridBeanInfo().setName("blast");
        assertTrue(info.validate());
        assertTrue(info.xmlText().contains(">blast<"));
        assertEquals("blast",
                GetGridBeanInfoDocument.Factory.parse(info.xmlText()).getGetGridBeanInfo().getName());
    }

    @Test
    public void contentsRoundTripAsBase64() throws XmlException {
        // Includes 0 and bytes above 0x7f, such as (byte) 0xfe, which is -2, so signed values must
        // survive the encoding.
        byte[] bytes = {0, 1, 2, (byte) 0xfe, (byte) 0xff};
        GetGridBeanResponseDocument doc = GetGridBeanResponseDocument.Factory.newInstance();
        doc.addNewGetGridBeanResponse().setContents(bytes);
        assertTrue(doc.validate());
        // The serialized Contents must equal the standard java.util.Base64 text of the same bytes.
        assertTrue(doc.xmlText().contains(Base64.getEncoder().encodeToString(bytes)));
        assertArrayEquals(bytes,
                GetGridBeanResponseDocument.Factory.parse(doc.xmlText()).getGetGridBeanResponse().getContents());
    }

    @Test
    public void infoResponseCarriesDescription() throws XmlException {
        GetGridBeanInfoResponseDocument doc = GetGridBeanInfoResponseDocument.Factory.newInstance();
        doc.addNewGetGridBeanInfoResponse().setGridBeanInfo(description("povray"));
        assertTrue(doc.validate());
        GridBeanDescriptionType info = GetGridBeanInfoResponseDocument.Factory.parse(doc.xmlText())
                .getGetGridBeanInfoResponse().getGridBeanInfo();
        assertEquals("povray", info.getName());
    }

    @Test
    public void faultRoundTripsWithItsType() throws XmlException {
        GridBeansNotListedFaultDocument doc = GridBeansNotListedFaultDocument.Factory.newInstance();
        doc.addNewGridBeansNotListedFault();
        assertTrue(doc.validate());
        GridBeansNotListedFaultType fault = GridBeansNotListedFaultDocument.Factory.parse(doc.xmlText())
                .getGridBeansNotListedFault();
        // After parsing, the fault keeps its own schema type, and that type's base maps to the
        // BaseFaultType class.
        assertEquals(GridBeansNotListedFaultType.type, fault.schemaType());
        assertTrue(fault.schemaType().getBaseType().getJavaClass()
                .equals(org.oasisOpen.docs.wsrf.bf2.BaseFaultType.class));
    }

    @Test(expected = XmlException.class)
    public void parseRejectsOtherRoot() throws XmlException {
        ListGridBeansDocument doc = ListGridBeansDocument.Factory.newInstance();
        doc.addNewListGridBeans();
        // The text's root is ListGridBeans and not GetGridBean, so the parse throws XmlException,
        // as this test expects.
        GetGridBeanDocument.Factory.parse(doc.xmlText());
    }

    @Test
    public void requestWithoutNameIsInvalid() {
        GetGridBeanDocument doc = GetGridBeanDocument.Factory.newInstance();
        doc.addNewGetGridBean();
        // The GetGridBean element is present but has no Name, and validate reports it as invalid.
        assertFalse(doc.validate());
    }
}
