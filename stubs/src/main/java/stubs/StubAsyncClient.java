package stubs;

import com.intel.gpe.clients.api.async.AsyncClient;
import com.intel.gpe.clients.api.async.IProgressListener;
import com.intel.gpe.clients.common.requests.Request;
import com.intel.gpe.util.observer.IObserver;

/**
 * Stand-in for the host's asynchronous client: it runs each request at once on the calling
 * thread and hands the result, or the Throwable, to the observer. Progress is not shown.
 */
public class StubAsyncClient implements AsyncClient<Request> {
    private static final IProgressListener NO_PROGRESS = new IProgressListener() {
        public void beginTask(String name, int totalWork) {
        }

        public void worked(int work) {
        }

        public void done() {
        }
    };

    public void executeRequest(Request request, IObserver observer) {
        Object result;
        try {
            result = request.perform(NO_PROGRESS);
        } catch (Throwable e) {
            result = e;
        }
        observer.observableUpdate(request, result);
    }
}
