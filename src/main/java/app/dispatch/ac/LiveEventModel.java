/*
 * Declares isLive with a boxed Boolean, so implementations may return null.
 */
package app.dispatch.ac;

public abstract class LiveEventModel {
    public abstract Boolean isLive();
}
