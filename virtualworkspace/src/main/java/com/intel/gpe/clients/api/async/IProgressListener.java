package com.intel.gpe.clients.api.async;

/**
 * Receives the progress of a running request.
 */
public interface IProgressListener {

    public void beginTask(String name, int totalWork);

    /**
     * @param work units done since the last call
     */
    public void worked(int work);

    public void done();
}
