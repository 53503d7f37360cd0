/*
 * Turns a policy's retry count, read as seconds, into a timeout in milliseconds. When a request
 * object is given, it asks that object for an adjusted value; Long.MAX_VALUE is returned when no
 * positive count is set.
 */
package infobar;

import java.util.concurrent.TimeUnit;

public abstract class TimeoutPolicy {

    private final Integer defaultRetries = 4;

    public final long computeTimeoutMillis(g1.f_2 request) {
        // Any subclass other than ConfiguredTimeoutPolicy fails this cast with ClassCastException.
        ConfiguredTimeoutPolicy configuredTimeoutPolicy = (ConfiguredTimeoutPolicy) this;
        Integer seconds = configuredTimeoutPolicy.retries;
        // Null, zero and negative counts all end at Long.MAX_VALUE.
        if (seconds == null || seconds.intValue() <= 0) {
            seconds = null;
        }
        if (seconds != null) {
            int secondsValue = seconds.intValue();
            long millis = TimeUnit.SECONDS.toMillis(secondsValue);
            if (request != null) {
                g1.g_2 manager = (g1.g_2) request;
                // With retries fixed at 4, millis is 4000, so this check passes and the adjusted
                // value is used. Counts too large for an int skip the adjustment and return millis
                // as is.
                if (millis < 2147483647L) {
                    // Content flags: 3 = icons and text, 7 = icons, text and controls
                    int flags = configuredTimeoutPolicy.enabled ? 7 : 3;
                    int recommendedTimeoutMillis =
                            manager.a.getRecommendedTimeoutMillis(
                                    (int) millis, flags);
                    // Integer.MAX_VALUE is widened to Long.MAX_VALUE, so callers see the same
                    // sentinel as the no-count case.
                    return recommendedTimeoutMillis == Integer.MAX_VALUE
                            ? Long.MAX_VALUE
                            : recommendedTimeoutMillis;
                }
            }
            return millis;
        }
        return Long.MAX_VALUE;
    }
}
