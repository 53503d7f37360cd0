/*
 * Stores every argument of a LargeLoadingButton call and re-issues that call whenever it is
 * invoked with a composer, so the button can be composed again with the same inputs. The flags
 * passed on are always v0.b_2.I(1), independent of both the constructor's changed and invoke's
 * changedArg.
 */
package buttons;

public final class ButtonLayout implements He.n_2 {
    public final String content;
    public final I0.t_2 modifier;
    public final boolean border;
    public final boolean shape;
    public final boolean layout;
    public final He.n_2 colors;
    public final He.a_2 elevation;

    public ButtonLayout(String content, I0.t_2 modifier, boolean border, boolean shape, boolean layout, He.n_2 colors, He.a_2 elevation, int changed) {
        this.content = content;
        this.modifier = modifier;
        this.border = border;
        this.shape = shape;
        this.layout = layout;
        this.colors = colors;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.m_2 composer = (v0.m_2) composerArg;
        ButtonsKt.LargeLoadingButton(content, modifier, border, shape, layout, colors, elevation, composer, v0.b_2.I(1));
        return te.v_2.a;
    }
}
