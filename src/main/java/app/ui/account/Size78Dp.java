/*
 * A Dimension with a shared Size78 instance holding the value 78.
 */
package app.ui.account;

public final class Size78Dp extends Dimension {
    public static final Size78Dp Size78 = new Size78Dp(78);

    public Size78Dp(float f) {
        super(f);
    }
}
