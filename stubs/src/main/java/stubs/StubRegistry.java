package stubs;

import com.intel.gpe.clients.api.RegistryClient;
import com.intel.gpe.clients.api.TargetSystemClient;
import com.intel.gpe.clients.api.TargetSystemFactoryClient;
import com.intel.gpe.clients.api.cache.CachedEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a grid registry, kept in memory. It lists only the target system factories and
 * target systems built on it (those a factory creates included), and drops each once it has
 * ended. Like a caching client, it keeps what it read until remove() drops that state.
 */
public class StubRegistry implements RegistryClient, CachedEntity {
    private final String url;
    private final List<StubService> services = new ArrayList<StubService>();
    private List<StubService> cached;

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

    public synchronized void remove() {
        cached = null;
    }

    synchronized void add(StubService service) {
        services.add(service);
    }

    private synchronized <T> List<T> list(Class<T> type) {
        if (cached == null) {
            services.removeIf(StubService::hasEnded);
            cached = new ArrayList<StubService>(services);
        }
        List<T> result = new ArrayList<T>();
        for (StubService service : cached) {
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
