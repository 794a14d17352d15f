package com.intel.gpe.clients.common.clientwrapper;

import static org.junit.Assert.*;

import com.intel.gpe.clients.api.TargetSystemClient;
import com.intel.gpe.clients.api.exceptions.GPEException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import stubs.RecordingMessageProvider;
import stubs.StubAsyncClient;
import stubs.StubRegistry;
import stubs.StubTargetSystem;

public class ClientWrapperTest {
    private StubRegistry registry = new StubRegistry("http://registry.example.org");
    private ClientWrapper<TargetSystemClient, String> wrapper = new ClientWrapper<TargetSystemClient, String>(new StubTargetSystem(registry, "TS"), "old");
    private RecordingMessageProvider messages = new RecordingMessageProvider();
    private List<String> notified = new ArrayList<String>();

    @Before
    public void listen() {
        wrapper.addUpdateListener(new UpdateListener() {
            public void notify(ClientWrapper client, Object from) {
                notified.add(from + " " + client.getCache());
            }
        });
    }

    @Test
    public void updateRunsUpdaterThenNotifies() {
        wrapper.setUpdater(new StringUpdater<TargetSystemClient>() {
            public void update(ClientWrapper<TargetSystemClient, String> w) throws Exception {
                w.setCache(w.getClient().getName());
            }
        });
        wrapper.update(new StubAsyncClient(), messages, "source");
        assertEquals(Arrays.asList("source TS"), notified);
    }

    @Test
    public void failingUpdaterIsShownAndListenersNotified() {
        wrapper.setUpdater(w -> {
            throw new GPEException("broken");
        });
        wrapper.update(new StubAsyncClient(), messages, "source");
        assertEquals("broken", messages.exceptions.get(0).getMessage());
        assertEquals(Arrays.asList("source old"), notified);
    }

    @Test
    public void withoutAsyncClientOrUpdaterListenersAreNotified() {
        wrapper.update(new StubAsyncClient(), messages, "no updater");
        wrapper.setUpdater(w -> fail());
        wrapper.update(null, messages, "no async client");
        assertEquals(Arrays.asList("no updater old", "no async client old"), notified);
    }

    @Test
    public void clientListDropsClientsThatCannotBeConverted() throws Throwable {
        final StubTargetSystem ended = new StubTargetSystem(registry, "Ended");
        ended.setTerminationTime(Calendar.getInstance());
        GetCachedClientListRequest<TargetSystemClient, ClientWrapper<TargetSystemClient, String>> request =
                new GetCachedClientListRequest<TargetSystemClient, ClientWrapper<TargetSystemClient, String>>("list",
                        new SimpleClientWrapperFactory<TargetSystemClient>(TargetSystemClient::getName)) {
            public List<ClientWrapper<TargetSystemClient, String>> perform(com.intel.gpe.clients.api.async.IProgressListener l) throws Throwable {
                return convert(Arrays.asList(wrapper.getClient(), ended));
            }
        };
        List<ClientWrapper<TargetSystemClient, String>> result = request.perform(null);
        assertEquals(1, result.size());
        assertEquals("TS", result.get(0).getCache());
    }
}
