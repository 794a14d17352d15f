package stubs;

import com.intel.gpe.clients.api.Client;
import com.intel.gpe.clients.api.RegistryClient;
import com.intel.gpe.clients.api.async.AsyncClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the host client application: it knows the registries handed to it, logs the
 * failures it is asked to show and runs requests through a {@link StubAsyncClient}.
 */
public class StubClient implements Client {
    private static Logger logger = Logger.getLogger("com.intel.gpe");
    private final List<RegistryClient> registries;
    private final StubAsyncClient asyncClient = new StubAsyncClient();

    public StubClient(RegistryClient... registries) {
        this.registries = new ArrayList<RegistryClient>(Arrays.asList(registries));
    }

    public List<RegistryClient> getRegistries() {
        return registries;
    }

    public void showException(String message, Throwable e) {
        logger.log(Level.WARNING, message, e);
    }

    public AsyncClient getAsyncClient() {
        return asyncClient;
    }
}
