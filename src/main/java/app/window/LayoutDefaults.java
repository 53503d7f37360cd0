/*
 * Names the second Sentinels instance as the interface constant default_instance.
 */
package app.window;

public interface LayoutDefaults {
    public static final Sentinels default_instance = Sentinels.second;
}
