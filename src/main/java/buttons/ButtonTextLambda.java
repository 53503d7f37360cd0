/*
 * Captures the arguments of AppButtonKt.IconButton, with a T0.c_2 painter as the second argument,
 * so the call can run again with the composer passed to invoke. The stored values are replayed in
 * constructor order.
 */
package buttons;

public final class ButtonTextLambda implements He.n_2 {
    public final ButtonStyle style;
    public final int changedFlags;
    public final int changedFlags2;
    public final boolean enabled;
    public final float paddingStart;
    public final float paddingEnd;
    public final He.a_2 onClick;
    public final T0.c_2 painter;
    public final I.p0_2 textStyle;
    public final G.l shape;
    public final float elevation;
    public final P0.S_2 color;
    public final String text;
    public final I0.t_2 modifier;

    public ButtonTextLambda(He.a_2 onClick, T0.c_2 painter, I0.t_2 modifier, ButtonStyle buttonStyle, boolean enabled, float paddingStart, float paddingEnd, String str, I.p0_2 textStyle, G.l shape, float elevation, P0.S_2 color, int changedFlags, int changedFlags2) {
        this.onClick = onClick;
        this.painter = painter;
        this.modifier = modifier;
        this.style = buttonStyle;
        this.enabled = enabled;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.text = str;
        this.textStyle = textStyle;
        this.shape = shape;
        this.elevation = elevation;
        this.color = color;
        this.changedFlags = changedFlags;
        // Passed raw as IconButton's last argument, unlike changedFlags, which goes through
        // v0.b_2.I.
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.m_2 composer = (v0.m_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 of changedFlags is set before v0.b_2.I, so 8 becomes 9.
        AppButtonKt.IconButton(this.onClick, this.painter, this.modifier, this.style, this.enabled, this.paddingStart, this.paddingEnd, this.text, this.textStyle, this.shape, this.elevation, this.color, composer, v0.b_2.I(this.changedFlags | 1), this.changedFlags2);
        return te.v_2.a;
    }
}
