/*
 * Contract for something that can be shut down and queried for running.
 */
package app.net;

public interface Stoppable {

    void shutdown();
    boolean  isRunning();

}
