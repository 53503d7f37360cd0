/*
 * Exposes the shared LayoutSource instance as the interface constant default_layout.
 */
package app.window;

public interface FeatureHolder {
    LayoutSource default_layout = LayoutSource.instance;
}
