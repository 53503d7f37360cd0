/*
 * Provides one static object, LOCK, that callers can share as a monitor for synchronized blocks.
 */
package app.sync;

public abstract class SharedLock {

    public static final Object LOCK = new Object();
}
