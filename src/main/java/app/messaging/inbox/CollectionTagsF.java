/*
 * Exposes a mutable public static String tag; any code may reassign it.
 */
package app.messaging.inbox;

public abstract class CollectionTagsF {
    public static String TAG = "W9.c";
}
