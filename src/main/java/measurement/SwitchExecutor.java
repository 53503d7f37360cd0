/*
 * Executor whose behaviour is fixed by the id given at construction. Id 0 runs each task at once
 * on the calling thread, id 1 drops it, and any other id hands it to the app's main executor.
 */
package measurement;

import java.util.concurrent.Executor;

import app.AppHolder;

public final class SwitchExecutor implements Executor {

    public final int switchingId;

    public SwitchExecutor(int i) {
        this.switchingId = i;
    }

    private final void discard(Runnable runnable) {
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.switchingId) {
            case 0:
                runnable.run();
                return;
            case 1:
                return;
            default:
                AppHolder.get().dispatchers.mainExecutor.execute(runnable);
                return;
        }
    }
}
