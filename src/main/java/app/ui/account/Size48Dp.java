/*
 * A Dimension with a shared Size48 instance holding the value 48.
 */
package app.ui.account;

public final class Size48Dp extends Dimension {
    public static final Size48Dp Size48 = new Size48Dp(48);

    public Size48Dp(float f) {
        super(f);
    }
}
