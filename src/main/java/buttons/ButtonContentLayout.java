/*
 * Holds the text, onClick, textAlign, style and layout values for a LinkText call. It replays that
 * call with them each time it is invoked with a composer, and returns te.v_2.a.
 */
package buttons;

public final class ButtonContentLayout implements He.n_2 {
    public final He.a_2 layout;
    public final I0.t_2 onClick;
    public final q1.S_2 textAlign;
    public final String text;
    public final long style;

    public ButtonContentLayout(String text, I0.t_2 onClick, q1.S_2 textAlign, long style, He.a_2 layout, int changed) {
        this.text = text;
        this.onClick = onClick;
        this.textAlign = textAlign;
        this.style = style;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.m_2 composer = (v0.m_2) composerArg;
        // The flags argument is built from the constant 1 rather than from changedArg, so it is
        // v0.b_2.I(1) on every call.
        ButtonsKt.LinkText(text, onClick, textAlign, style, layout, composer, v0.b_2.I(1));
        return te.v_2.a;
    }
}
