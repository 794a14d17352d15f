package stubs;

import com.intel.gpe.clients.api.WSLTClient;
import com.intel.gpe.clients.api.exceptions.GPEResourceUnknownException;

import java.util.Calendar;

/**
 * Stand-in for a grid service with a lifetime, kept in memory. It is listed in the registry given
 * to its constructor until its termination time is reached; from then on its registry no longer
 * lists it and calls on it throw GPEResourceUnknownException.
 */
public abstract class StubService implements WSLTClient {
    private final StubRegistry registry;
    private final String name;
    private Calendar terminationTime;

    protected StubService(StubRegistry registry, String name) {
        this.registry = registry;
        this.name = name;
        registry.add(this);
    }

    public String getName() throws GPEResourceUnknownException {
        checkAlive();
        return name;
    }

    /**
     * A null time lets the service live until a time is set.
     */
    public synchronized void setTerminationTime(Calendar terminationTime) throws GPEResourceUnknownException {
        checkAlive();
        this.terminationTime = terminationTime;
    }

    synchronized boolean hasEnded() {
        return terminationTime != null && !terminationTime.after(Calendar.getInstance());
    }

    protected void checkAlive() throws GPEResourceUnknownException {
        if (hasEnded()) {
            throw new GPEResourceUnknownException(name + " has ended");
        }
    }

    protected StubRegistry getRegistry() {
        return registry;
    }

    public String toString() {
        return name;
    }
}
