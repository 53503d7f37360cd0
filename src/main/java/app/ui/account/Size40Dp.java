/*
 * A Dimension with a shared Size40 instance holding the value 40.
 */
package app.ui.account;

public final class Size40Dp extends Dimension {
    public static final Size40Dp Size40 = new Size40Dp(40);

    public Size40Dp(float f) {
        super(f);
    }
}
