/*
 * Captures the arguments of a MediumEnabledButton call, including the caller's changed flags, and
 * replays the call when invoked with a composer. The stored changed value is kept and passed on,
 * instead of being replaced by a constant.
 */
package buttons;

public final class ButtonSurface implements He.n_2 {
    public final String content;
    public final I0.t_2 $outlined;
    public final boolean elevation;
    public final boolean $changed;
    public final int $$changed;
    public final boolean $style;
    public final He.a_2 modifier;

    public ButtonSurface(String content, boolean elevation, I0.t_2 outlined, boolean changedFlag, boolean style, He.a_2 modifier, int changed) {
        this.content = content;
        this.elevation = elevation;
        this.$outlined = outlined;
        this.$changed = changedFlag;
        this.$style = style;
        this.modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.m_2 composer = (v0.m_2) composerArg;
        // ORing with 1 always sets bit 0 of the passed flags: a stored 6 becomes I(7), and a
        // stored 7 stays I(7).
        ButtonsKt.MediumEnabledButton(content, elevation, $outlined, $changed, $style, modifier, composer, v0.b_2.I($$changed | 1));
        return te.v_2.a;
    }
}
