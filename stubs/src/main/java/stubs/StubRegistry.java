package stubs;

import com.intel.gpe.clients.api.RegistryClient;
import com.intel.gpe.clients.api.TargetSystemClient;
import com.intel.gpe.clients.api.TargetSystemFactoryClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a grid registry, kept in memory. It lists only the target system factories and
 * target systems built on it (those a factory creates included), and drops each once it has
 * ended.
 */
public class StubRegistry implements RegistryClient {
    private final String url;
    private final List<StubService> services = new ArrayList<StubService>();

    public StubRegistry(String url) {
        this.url = url;
    }

    public String getURL() {
        return url;
    }

    public List<TargetSystemClient> getTargetSystemServices() {
        return list(TargetSystemClient.class);
    }

    public List<TargetSystemFactoryClient> getTargetSystemFactories() {
        return list(TargetSystemFactoryClient.class);
    }

    synchronized void add(StubService service) {
        services.add(service);
    }

    private synchronized <T> List<T> list(Class<T> type) {
        services.removeIf(StubService::hasEnded);
        List<T> result = new ArrayList<T>();
        for (StubService service : services) {
            if (type.isInstance(service)) {
                result.add(type.cast(service));
            }
        }
        return result;
    }

    public String toString() {
        return url;
    }
}
