/*
 * An Executor wrapping an ExecutorService: each execute call is handed straight to the delegate,
 * and the b_2 value given at construction is kept in a public field.
 */
package app.crashlytics;

import com.google.firebase.crashlytics.b_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class CrashlyticsExecutor implements Executor {
    /**
     * execute adds no queueing or error handling of its own; the delegate decides when and where
     * the Runnable runs.
     */
    public final b_2 reporter; public final Executor delegate; public CrashlyticsExecutor(ExecutorService executorService, b_2 reporter) { super(); this.delegate = executorService; this.reporter = reporter; } @Override public final void execute(final Runnable r) { this.delegate.execute(r); }
}
