/*
 * Captures every argument of AppButtonKt.SmallToggleButton so the call can be replayed later with
 * the composer that invoke receives. invoke unboxes changedArg without using it. It passes changed
 * unchanged through v0.b_2.I and passes changedFlags through v0.b_2.I only after setting bit 0.
 */
package buttons;

public final class ButtonIconLambda implements He.n_2 {
    /**
     * Bit 0 is set before each call, so 4 becomes 5 and 5 stays 5.
     */
    public final int changedFlags;
    public final int changed;
    /**
     * Passed to SmallToggleButton as it is, unlike the two changed values, which go through
     * v0.b_2.I.
     */
    public final int defaultFlags;
    public final buttons.ButtonStyle defaultStyle;
    public final boolean enabled;
    public final buttons.ButtonStyle style;
    public final boolean loading;
    public final I0.t_2 modifier;
    public final He.k_2 onClick;
    public final String label;
    public final String text;
    public final androidx.compose.ui.graphics.vector.e_2 startIcon;
    public final androidx.compose.ui.graphics.vector.e_2 endIcon;

    public ButtonIconLambda(boolean enabled, String text, String label, I0.t_2 modifier, androidx.compose.ui.graphics.vector.e_2 startIcon, androidx.compose.ui.graphics.vector.e_2 endIcon, buttons.ButtonStyle style, buttons.ButtonStyle defaultStyle, boolean loading, He.k_2 onClick, int changedFlags, int changed, int defaultFlags) {
        this.enabled = enabled;
        this.text = text;
        this.label = label;
        this.modifier = modifier;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.style = style;
        this.defaultStyle = defaultStyle;
        this.loading = loading;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.m_2 composer = (v0.m_2) composerArg;
        ((Integer) changedArg).intValue();
        // Arguments are passed in the constructor's parameter order, so defaultStyle follows style
        // and onClick follows loading.
        AppButtonKt.SmallToggleButton(this.enabled, this.text, this.label, this.modifier, this.startIcon, this.endIcon, this.style, this.defaultStyle, this.loading, this.onClick, composer, v0.b_2.I(this.changedFlags | 1), v0.b_2.I(this.changed), this.defaultFlags);
        return te.v_2.a;
    }
}
