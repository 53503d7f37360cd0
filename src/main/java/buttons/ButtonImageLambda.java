/*
 * Captures all fifteen arguments of AppButtonKt.ImageIconButton so the call can run again later
 * with the composer given to invoke. The constructor stores them, and invoke passes them back in
 * the same order. Only the three int flag fields are changed on the way.
 */
package buttons;

public final class ButtonImageLambda implements He.n_2 {
    public final He.a_2 onClick;
    public final I0.t_2 modifier;
    public final ButtonStyle style;
    public final boolean enabled;
    public final float paddingStart;
    public final float paddingEnd;
    public final String text;
    public final I.p0_2 textStyle;
    public final G.l shape;
    public final float elevation;
    public final P0.S_2 color;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Unlike changedFlags and changedFlags2, this value goes to ImageIconButton without passing
     * through v0.b_2.I.
     */
    public final int defaultFlags;
    public final androidx.compose.ui.graphics.vector.e_2 icon;

    /**
     * The parameter order matches the argument order in invoke, with icon second, even though the
     * icon field is declared last.
     */
    public ButtonImageLambda(He.a_2 onClick, androidx.compose.ui.graphics.vector.e_2 icon, I0.t_2 modifier, ButtonStyle style, boolean enabled, float paddingStart, float paddingEnd, String text, I.p0_2 textStyle, G.l shape, float elevation, P0.S_2 color, int changedFlags, int changedFlags2, int defaultFlags) {
        this.onClick = onClick;
        this.icon = icon;
        this.modifier = modifier;
        this.style = style;
        this.enabled = enabled;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.text = text;
        this.textStyle = textStyle;
        this.shape = shape;
        this.elevation = elevation;
        this.color = color;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.m_2 composer = (v0.m_2) composerArg;
        ((Integer) changedArg).intValue();
        // changedFlags gets bit 0 set before v0.b_2.I, so 6 becomes 7. changedFlags2 goes through
        // v0.b_2.I unchanged.
        AppButtonKt.ImageIconButton(this.onClick, this.icon, this.modifier, this.style, this.enabled, this.paddingStart, this.paddingEnd, this.text, this.textStyle, this.shape, this.elevation, this.color, composer, v0.b_2.I(this.changedFlags | 1), v0.b_2.I(this.changedFlags2), this.defaultFlags);
        return te.v_2.a;
    }
}
