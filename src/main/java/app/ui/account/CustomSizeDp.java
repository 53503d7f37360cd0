/*
 * A Dimension whose float value is chosen freely by the caller.
 */
package app.ui.account;

public final class CustomSizeDp extends Dimension {


    public CustomSizeDp(float f) {
        super(f);
    }
}
