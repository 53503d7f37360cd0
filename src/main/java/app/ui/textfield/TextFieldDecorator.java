/*
 * Field decorator that, on each call of a, hands the text field parts to D2.a in two passes. The
 * first pass uses a kind-0 DecorationLambda built from the stored options, state, modifier, style
 * and cursor brush inside TruthTextFields.defaultContainer; the second wraps the caller's
 * decoration in a DialogContentLambda and uses a kind-2 TextFieldSlotLambda over boxModifier as
 * the container. Both read the current text and single-line mode afresh and share the icons,
 * colors, padding, error flag and interaction source. Afterwards the restart scope, when present,
 * is given a ComposeLambda carrying the same arguments.
 */
package app.ui.textfield;

import I.p0_2;

import P0.U_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.screens.DialogContentLambda;
import app.ui.compose.ComposeLambda;

import app.ui.prediction.D2;
import app.ui.prediction.m0;

import kotlin.jvm.functions.Function2;

import q1.S_2;

import v0.s0_2;

import v1.E_2;

public final class TextFieldDecorator implements a0.g_2 {
    public final a0.m_2 state;
    public final TruthTextFieldOptions options;
    public final boolean enabled;
    public final G.l interactionSource;
    public final boolean isError;
    public final Function2 leading;
    public final Function2 trailing;
    public final m0 colors;
    public final p0_2 contentPadding;
    public final Modifier modifier;
    public final S_2 textStyle;
    public final U_2 cursorBrush;
    public final Modifier boxModifier;

    public TextFieldDecorator(a0.m_2 state, TruthTextFieldOptions options, boolean enabled, G.l interactionSource, boolean isError, Function2 leading, Function2 trailing, m0 colors, p0_2 contentPadding, Modifier modifier, S_2 textStyle, U_2 cursorBrush, Modifier boxModifier) {
        this.state = state;
        this.options = options;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.leading = leading;
        this.trailing = trailing;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.cursorBrush = cursorBrush;
        this.boxModifier = boxModifier;
    }

    @Override
    public final void a(Function2 decoration, Composer composer, int changed) {
        v0.q_2 composerImpl = (v0.q_2) composer;
        composerImpl.c0(-2066721781);
        // dirty adds 32 when f(this) is true and 16 otherwise, on top of the caller's bits.
        int dirty = changed | (composerImpl.f(this) ? 32 : 16);
        // The body is skipped only when dirty & 0x13 equals 18; e.g. changed 2 with f false gives
        // 18 and skips, while f true gives 34, 34 & 0x13 = 2, and runs.
        if (composerImpl.R(dirty & 1, (dirty & 0x13) != 18)) {
            if (v0.r_2.f()) {
                v0.r_2.i("com.torletor.core.ui.common.components.basic.textfield.TruthTextField.<anonymous>.<no name provided>.Decoration (TruthTextView.kt:299)");
            }
            D2 decorationBox = D2.a;
            a0.m_2 state = this.state;
            // The text is turned into a String now, so each pass shows the state's text as of this
            // call.
            String str = state.c().c.toString();
            TruthTextFieldOptions options = this.options;
            boolean singleLine = options.lineLimits instanceof a0.j_2;
            E_2 visual = options.visualTransformation;
            D0.e_2 innerField = D0.f_2.e(-1802939319, new DecorationLambda(options, this.state, modifier, textStyle, cursorBrush, 0), composerImpl);
            D0.e_2 container = TruthTextFields.defaultContainer;
            decorationBox.a(str, innerField, this.enabled, singleLine, visual, this.interactionSource, isError, this.leading, null, trailing, null, this.colors, this.contentPadding, container, composerImpl, 196656);

            String str2 = state.c().c.toString();
            boolean singleLine2 = options.lineLimits instanceof a0.j_2;
            E_2 visual2 = options.visualTransformation;
            D0.e_2 innerField2 = D0.f_2.e(1569520064, new DialogContentLambda((D0.e_2) decoration, 2), composerImpl);
            D0.e_2 container2 = D0.f_2.e(-350503014, new TextFieldSlotLambda(boxModifier, 2, (byte) 0), composerImpl);
            decorationBox.a(str2, innerField2, this.enabled, singleLine2, visual2, this.interactionSource, isError, this.leading, null, trailing, null, this.colors, this.contentPadding, container2, composerImpl, 196656);
            if (v0.r_2.f()) {
                v0.r_2.h();
            }
        } else {
            composerImpl.U();
        }
        // The scope is read after both branches, so the restart function is set whether the body
        // ran or was skipped, and it keeps the original changed value rather than dirty.
        s0_2 scope = composerImpl.t();
        if (scope != null) {
            // Restarts this decoration when the scope is recomposed.
            scope.d = new ComposeLambda(this, (D0.e_2) decoration, changed, 7);
        }
    }
}
