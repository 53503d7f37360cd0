/*
 * Keeps one shared spacing constant, 4, set in the static initializer.
 */
package buttons;

public abstract class ButtonSpacing {
    public static final float spacing;

    static {
        spacing = 4;
    }
}
