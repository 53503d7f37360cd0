/*
 * Base type holding one immutable float size, extended by the size classes.
 */
package app.ui.account;

public abstract class Dimension {
    public final float value;

    public Dimension(float f) {
        this.value = f;
    }
}
