package com.intel.gpe.clients.common.clientwrapper;

import static org.junit.Assert.*;

import com.intel.gpe.clients.common.i18n.Messages;
import com.intel.gpe.clients.common.i18n.MessagesKeys;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

import stubs.RecordingMessageProvider;
import stubs.StubClient;
import stubs.StubRegistry;
import stubs.StubTargetSystem;
import stubs.StubTargetSystemFactory;

public class TargetSystemFactoryClientWrapperTest {
    /** The wrapper factory keeps the first client it is given, so all tests share one. */
    private static final StubClient client = new StubClient();
    private StubRegistry registry = new StubRegistry("http://registry.example.org");
    private StubTargetSystemFactory factory = new StubTargetSystemFactory(registry, "Site");
    private RecordingMessageProvider messages = new RecordingMessageProvider();

    @Test
    public void connectAndDisconnect() throws Throwable {
        TargetSystemFactoryClientWrapper wrapper = TargetSystemFactoryClientWrapper.getFactory(client).create(factory);
        assertEquals("Site", wrapper.toString());
        assertFalse(wrapper.isConnected());

        wrapper.connect(client.getAsyncClient(), messages);
        assertTrue(wrapper.isConnected());
        assertEquals("Site 1", wrapper.toString());
        assertSame(factory.getTargetSystems().get(0), wrapper.getClient());

        wrapper.disconnect(client.getAsyncClient(), messages);
        assertFalse(wrapper.isConnected());
        assertTrue(registry.getTargetSystemServices().isEmpty());
        assertTrue(messages.exceptions.isEmpty());
    }

    @Test
    public void createAttachesTargetSystemsOfTheFactory() throws Throwable {
        factory.createTargetSystem();
        assertTrue(TargetSystemFactoryClientWrapper.getFactory(client).create(factory).isConnected());
    }

    @Test
    public void createRejectsOtherClients() throws Throwable {
        try {
            TargetSystemFactoryClientWrapper.getFactory(client).create(new StubTargetSystem(registry, "TS"));
            fail();
        } catch (RuntimeException e) {
            assertEquals("Wrong client type", e.getMessage());
        }
    }

    @Test
    public void connectWithoutClientOnlyShowsMessage() {
        new TargetSystemFactoryClientWrapper(factory, "Site", null).connect(client.getAsyncClient(), messages);
        assertEquals(Arrays.asList(Messages.getString(MessagesKeys.cannotCreateTargetSystem)), messages.messages);
        assertTrue(registry.getTargetSystemServices().isEmpty());
    }

    @Test
    public void failedCreationIsShown() throws Throwable {
        TargetSystemFactoryClientWrapper wrapper = TargetSystemFactoryClientWrapper.getFactory(client).create(factory);
        factory.setTerminationTime(Calendar.getInstance());
        wrapper.connect(client.getAsyncClient(), messages);
        assertEquals(1, messages.exceptions.size());
        assertFalse(wrapper.isConnected());
    }
}
