/*
 * Holds the full argument list of a CancelableIconButton call, including the caller's changed and
 * default bit masks. It repeats that call each time it is invoked with a composer, returning
 * te.v_2.a.
 */
package buttons;

public final class ToggleButtonContent implements He.n_2 {
    public final int $$changed;
    public final int $$default;
    public final long $textAlign;
    public final boolean checked;
    public final He.a_2 enabled;
    public final He.a_2 interactionSource;
    public final int lineHeight;
    public final I0.t_2 onClick;
    public final He.a_2 onCheckedChange;
    public final int style;
    public final int strokeWidth;

    /**
     * Several int parameters and the three He.a_2 functions share types, so swapping two of them
     * at a call site would still compile. The order here must match the order callers use.
     */
    public ToggleButtonContent(int style, I0.t_2 onClick, int strokeWidth, int lineHeight, long textAlign, boolean checked, He.a_2 enabled, He.a_2 interactionSource, He.a_2 onCheckedChange, int changed, int defaults) {
        this.style = style;
        this.onClick = onClick;
        this.strokeWidth = strokeWidth;
        this.lineHeight = lineHeight;
        this.$textAlign = textAlign;
        this.checked = checked;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.onCheckedChange = onCheckedChange;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.m_2 composer = (v0.m_2) composerArg;
        // The stored changed mask is ORed with 1 before going through v0.b_2.I, so bit 0 is always
        // set: a stored 4 becomes 5, and 5 stays 5. The defaults mask is passed on unchanged.
        ButtonsKt.CancelableIconButton(this.style, this.onClick, this.strokeWidth, this.lineHeight, this.$textAlign, this.checked, this.enabled, this.interactionSource, this.onCheckedChange, composer, v0.b_2.I(this.$$changed | 1), this.$$default);
        return te.v_2.a;
    }
}
