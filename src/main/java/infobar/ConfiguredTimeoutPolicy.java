/*
 * Concrete TimeoutPolicy that stores its constructor values, plus two fixed fields that
 * computeTimeoutMillis reads.
 */
package infobar;

import He.k_2;

public final class ConfiguredTimeoutPolicy extends TimeoutPolicy {

    public final Integer maxRetries;

    public final Ug.b_2 clock;

    public final String tag;

    public final int unit;

    public final long startMillis;

    public final long endMillis;

    public final long timeoutMillis;

    public final Integer retries;

    public final boolean enabled;

    public final k_2 callback;

    public ConfiguredTimeoutPolicy(Integer currentCard, Ug.b_2 visibilityState, String checkboxState,
                                   int oversizeState, long countState, long suppressedState, long wrongLibState, k_2 resultCallback) {
        super();
        this.maxRetries = currentCard;
        this.clock = visibilityState;
        this.tag = checkboxState;
        this.unit = oversizeState;
        this.startMillis = countState;
        this.endMillis = suppressedState;
        this.timeoutMillis = wrongLibState;
        // retries is fixed at 4 and does not come from maxRetries, so computeTimeoutMillis always
        // starts from 4 seconds, that is 4000 ms.
        this.retries = 4;
        // Always true, so computeTimeoutMillis passes flag value 7, never 3.
        this.enabled = true;
        this.callback = resultCallback;
    }
}
