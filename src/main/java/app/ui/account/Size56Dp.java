/*
 * A Dimension with a shared Size56 instance holding the value 56.
 */
package app.ui.account;

public final class Size56Dp extends Dimension {
    public static final Size56Dp Size56 = new Size56Dp(56);

    public Size56Dp(float f) {
        super(f);
    }
}
