/*
 * A Dimension with a shared Size64 instance holding the value 64.
 */
package app.ui.account;

public final class Size64Dp extends Dimension {
    public static final Size64Dp Size64 = new Size64Dp(64);

    public Size64Dp(float f) {
        super(f);
    }
}
