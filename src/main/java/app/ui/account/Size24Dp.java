/*
 * A Dimension with a shared Size24 instance holding the value 24.
 */
package app.ui.account;

public final class Size24Dp extends Dimension {
    public static final Size24Dp Size24 = new Size24Dp(24);

    public Size24Dp(float f) {
        super(f);
    }
}
