package stubs;

import com.intel.gpe.clients.api.TargetSystemFactoryClient;
import com.intel.gpe.clients.api.exceptions.GPEResourceUnknownException;

/**
 * Stand-in for a target system factory, kept in memory. The target systems it creates are listed
 * in its registry.
 */
public class StubTargetSystemFactory extends StubService implements TargetSystemFactoryClient {
    private int created;

    public StubTargetSystemFactory(StubRegistry registry, String name) {
        super(registry, name);
    }

    /**
     * Names the new target system after this factory and a running number, e.g. "Site 1".
     */
    public synchronized StubTargetSystem createTargetSystem() throws GPEResourceUnknownException {
        String name = getName() + " " + (++created);
        return new StubTargetSystem(getRegistry(), name);
    }
}
