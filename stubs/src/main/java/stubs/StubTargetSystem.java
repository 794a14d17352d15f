package stubs;

import com.intel.gpe.clients.api.TargetSystemClient;

/**
 * Stand-in for a target system, kept in memory: a name and a termination time that ends it.
 */
public class StubTargetSystem extends StubService implements TargetSystemClient {

    public StubTargetSystem(StubRegistry registry, String name) {
        super(registry, name);
    }
}
