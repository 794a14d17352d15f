package stubs;

import com.intel.gpe.clients.api.ClientFactory;

/**
 * Stand-in for the host's client factory; the stand-in grid hands out its clients itself.
 */
public class StubClientFactory<T> implements ClientFactory<T> {
}
