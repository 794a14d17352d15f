/*
 * Checks the shared default JAXB context from JAXBContextProvider. marshal writes with a fresh
 * marshaller from that context. roundTrip wraps a GridFileImpl in a JAXBElement named file and
 * unmarshals it by declared type, which works whether or not the class is a root element.
 * localFile writes three bytes to a temporary file. The second test swaps packages in and out of
 * the context and restores them in a finally, because the context is static and shared with later
 * tests.
 */
package com.intel.gpe.clients.common;

import static org.junit.Assert.*;

import com.intel.gpe.clients.common.transfers.TemporaryFile;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JAXBContextProviderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String marshal(Object document) throws JAXBException {
        StringWriter out = new StringWriter();
        JAXBContextProvider.getDefaultContext().createMarshaller().marshal(document, out);
        return out.toString();
    }

    private GridFileImpl roundTrip(GridFileImpl file) throws JAXBException {
        String xml = marshal(new JAXBElement<GridFileImpl>(new QName("file"), GridFileImpl.class, file));
        return JAXBContextProvider.getDefaultContext().createUnmarshaller()
                .unmarshal(new StreamSource(new StringReader(xml)), GridFileImpl.class).getValue();
    }

    private GridFileImpl localFile() throws Exception {
        File f = tmp.newFile("data.txt");
        FileWriter writer = new FileWriter(f);
        writer.write("abc");
        writer.close();
        return new GridFileImpl(f);
    }

    /** Job 5: an application and a local grid file come back equal. */
    @Test
    public void documentsComeBackEqual() throws Exception {
        String xml = marshal(new ApplicationImpl("povray", "3.6"));
        ApplicationImpl app = (ApplicationImpl) JAXBContextProvider.getDefaultContext().createUnmarshaller()
                .unmarshal(new StringReader(xml));
        assertEquals("povray", app.getName());
        assertEquals("3.6", app.getVersion());

        GridFileImpl file = localFile();
        // Three bytes were written, so the size is 3; the local copy is a TemporaryFile, whose
        // equality compares only the absolute path.
        assertEquals(Long.valueOf(3), file.getSize());
        assertEquals(new TemporaryFile(new File(tmp.getRoot(), "data.txt").getAbsolutePath()), file.getLocalCopy());
        GridFileImpl back = roundTrip(file);
        assertEquals(file, back);
        assertEquals(file.getLocalCopy(), back.getLocalCopy());
        // clone must give an equal object, just as the round trip does.
        assertEquals(file, file.clone());
    }

    /** Without the transfers package the local copy is unknown; adding it back rebuilds. */
    @Test
    public void packageChangesRebuildTheContext() throws Exception {
        GridFileImpl file = localFile();
        JAXBContext before = JAXBContextProvider.getDefaultContext();
        // Removing a package must build a new context object; without TemporaryFile in it,
        // marshalling the local copy throws JAXBException. The fail call throws an AssertionError,
        // not a JAXBException, so it escapes the catch and fails the test.
        JAXBContextProvider.removePackage(TemporaryFile.class.getPackage());
        try {
            assertNotSame(before, JAXBContextProvider.getDefaultContext());
            roundTrip(file);
            fail("local copy type is unknown");
        } catch (JAXBException expected) {
        } finally {
            // Re-adding the package in finally restores the shared context even if an assertion
            // above fails.
            JAXBContextProvider.addPackage(TemporaryFile.class.getPackage());
        }
        // Adding the package back rebuilds the context, and the round trip works again.
        assertEquals(file, roundTrip(file));
    }
}
