package stubs;

import com.intel.gpe.clients.api.TargetSystemClient;
import com.intel.gpe.clients.api.TargetSystemFactoryClient;
import com.intel.gpe.clients.api.exceptions.GPEResourceUnknownException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a target system factory, kept in memory. The target systems it creates are listed
 * in its registry and by the factory itself until they end.
 */
public class StubTargetSystemFactory extends StubService implements TargetSystemFactoryClient {
    private int created;
    private final List<StubTargetSystem> targetSystems = new ArrayList<StubTargetSystem>();

    public StubTargetSystemFactory(StubRegistry registry, String name) {
        super(registry, name);
    }

    /**
     * Names the new target system after this factory and a running number, e.g. "Site 1".
     */
    public synchronized StubTargetSystem createTargetSystem() throws GPEResourceUnknownException {
        String name = getName() + " " + (++created);
        StubTargetSystem targetSystem = new StubTargetSystem(getRegistry(), name);
        targetSystems.add(targetSystem);
        return targetSystem;
    }

    public synchronized List<TargetSystemClient> getTargetSystems() throws GPEResourceUnknownException {
        checkAlive();
        targetSystems.removeIf(StubService::hasEnded);
        return new ArrayList<TargetSystemClient>(targetSystems);
    }
}
