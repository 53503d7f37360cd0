/*
 * Holds the arguments for one of three composable bodies and runs that body when invoked with a
 * composer and an Integer of changed bits. Each constructor fixes variant and stores its arguments
 * in shared fields whose real type depends on that variant. invoke casts the fields back to those
 * types. Variant 0 lays out a button through ModifierUtils.Button. Variant 1 forwards to
 * VideoSettingsSheetKt.settingsSheetEntry, and any other value forwards to
 * AccountRowKt.accountRowDetails.
 */
package buttons;

import app.account.AccountRowKt;
import app.ui.modifiers.ModifierUtils;
import app.ui.size.DpSizeValue;
import app.video.bottomsheet.VideoSettingsSheetKt;

public final class ButtonContentLambda implements He.n_2 {
    /**
     * Chooses the branch in invoke. It is set only by the constructor, and the casts in each
     * branch hold only for the field types that constructor stored.
     */
    public final int variant;
    public final Object size;
    public final te.c_2 tokens;
    public final Object shape;
    public final Object style;
    public final Object onClick;
    public final boolean fullWidth;
    public final boolean enabled;
    public final I0.t_2 modifier;

    /**
     * Variant 1: style holds the g0.n1_2 state, and shape, size and tokens hold He.a_2 values. All
     * of them go on unchanged to settingsSheetEntry.
     */
    public ButtonContentLambda(g0.n1_2 state, He.a_2 onClick, I0.t_2 modifier, boolean fullWidth, He.a_2 shape, boolean enabled, He.a_2 size, He.a_2 tokens) {
        this.variant = 1;
        this.style = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.fullWidth = fullWidth;
        this.shape = shape;
        this.enabled = enabled;
        this.size = size;
        this.tokens = tokens;
    }

    /**
     * Variant 0: tokens holds the D0.e_2 content, which is passed to ModifierUtils.Button just
     * before the composer.
     */
    public ButtonContentLambda(He.a_2 onClick, I0.t_2 modifier, boolean fullWidth, boolean enabled, ButtonStyle buttonStyle, Q.f_2 shape, ButtonSize buttonSize, D0.e_2 content) {
        this.variant = 0;
        this.onClick = onClick;
        this.modifier = modifier;
        this.fullWidth = fullWidth;
        this.enabled = enabled;
        this.style = buttonStyle;
        this.shape = shape;
        this.size = buttonSize;
        this.tokens = content;
    }

    /**
     * Variant 2: the two strings go into onClick and style, and the untyped value goes into shape.
     * invoke hands them back to accountRowDetails in that order.
     */
    public ButtonContentLambda(String str, String str2, Object value, boolean fullWidth, boolean enabled, I0.t_2 modifier, DpSizeValue dpSizeValue, He.o_2 content) {
        this.variant = 2;
        this.onClick = str;
        this.style = str2;
        this.shape = value;
        this.fullWidth = fullWidth;
        this.enabled = enabled;
        this.modifier = modifier;
        this.size = dpSizeValue;
        this.tokens = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        te.c_2 content = this.tokens;
        Object size = this.size;
        Object shape = this.shape;
        Object onClick = this.onClick;
        Object style = this.style;
        I0.t_2 modifier = this.modifier;
        boolean fullWidth = this.fullWidth;
        boolean enabled = this.enabled;
        switch (i) {
            case 0: {
                v0.m_2 composer = (v0.m_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Example: changedArg 2 gives changed false and forceFlag 0, while changedArg 3
                // gives changed true and forceFlag 1. Both values go to composerImpl.R.
                boolean changed = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                v0.q_2 composerImpl = (v0.q_2) composer;
                // Skips the body when nothing changed since the last composition
                if (composerImpl.R(forceFlag, changed)) {
                    // The v0.r_2.i call, with its AppButton.kt:373 location string, runs only when
                    // v0.r_2.f() is true. The same check guards v0.r_2.h() after the button.
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.example.core.ui.common.components.basic.button.AppButtonLayout.<anonymous> (AppButton.kt:373)");
                    }
                    I0.t_2 modifier2 = I0.q_2.a;
                    // With fullWidth, I0.q_2.a is passed through d_2.f with 1.0F. Otherwise
                    // I0.q_2.a is used as it is.
                    I0.t_2 fillMaxWidth = fullWidth ? androidx.compose.foundation.layout.d_2.f(modifier2, 1.0F) : modifier2;
                    // The caller's modifier comes first, and the width modifier is chained onto it
                    // with w.
                    I0.t_2 buttonModifier = modifier.w(fillMaxWidth);
                    ButtonStyle buttonStyle = (ButtonStyle) style;
                    // Elevation comes from a static ButtonStyle call, while border and colors come
                    // from the given style instance.
                    g0.c0_2 elevation = ButtonStyle.getElevation(composerImpl);
                    // Padding comes from the ButtonSize, and enabled is passed as the third
                    // argument after the combined modifier.
                    ModifierUtils.Button((He.a_2) onClick, buttonModifier, enabled, null, elevation, (Q.f_2) shape, buttonStyle.getBorder(composerImpl, 0), buttonStyle.getColors(composerImpl, 0), ((ButtonSize) size).getPadding(), (D0.e_2) content, composerImpl, 0, 8);
                    if (v0.r_2.f()) {
                        v0.r_2.h();
                    }
                } else {
                    // Reached when composerImpl.R returns false; the button is not built on this
                    // pass.
                    composerImpl.U();
                }
                return te.v_2.a;
            }
            case 1:
                // Passes the raw changedArg value, not the masked bits, to settingsSheetEntry and
                // returns its result.
                return VideoSettingsSheetKt.settingsSheetEntry((g0.n1_2) style, (He.a_2) onClick, modifier, fullWidth, (He.a_2) shape, enabled, (He.a_2) size, (He.a_2) content, (v0.m_2) composerArg, ((Integer) changedArg).intValue());
            default:
                // Any variant other than 0 or 1 lands here. Only the constructor that sets 2
                // stores strings in onClick and style, so these casts rely on that constructor.
                return AccountRowKt.accountRowDetails((String) onClick, (String) style, shape, fullWidth, enabled, modifier, (DpSizeValue) size, (He.o_2) content, (v0.m_2) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
