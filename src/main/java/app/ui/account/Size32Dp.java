/*
 * A Dimension with a shared Size32 instance holding the value 32.
 */
package app.ui.account;

public final class Size32Dp extends Dimension {
    public static final Size32Dp Size32 = new Size32Dp(32);

    public Size32Dp(float f) {
        super(f);
    }
}
