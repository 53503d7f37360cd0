/*
 * Compose content function whose behavior is picked by kind. Kind 0 mixes two shimmer colors from
 * the status palette's warning and error tones, wraps them in a T0_2 value and passes it to
 * v0.b_2.a together with a nested instance of this class set to kind 1. Kind 1 draws the inner
 * field: it copies the current text out of the shared state, keeps one value-change callback in
 * the composer across recompositions, rebuilds the keyboard options and passes them, with the
 * stored modifier, style and cursor brush, to R.u_2.d. Both kinds run their body only when the
 * composer check passes.
 */
package app.ui.textfield;

import P0.U_2;

import R.o0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.theme2.StatusPalette;
import app.ui.events.PendingRequestsEvent;
import app.ui.helper.HelperKt;

import f0.T0_2;
import f0.U0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.S_2;

import v1.C_2;
import v1.E_2;
import v1.w_2;

public final class DecorationLambda implements Function2 {
    // 0 = provides the selection colors, 1 = renders the inner text field.
    public final int kind;
    /**
     * Both kinds read these fields; kind 0 forwards all five to its nested kind-1 instance
     * unchanged, so both see the same options and state.
     */
    public final TruthTextFieldOptions options;
    public final a0.m_2 state;
    public final Modifier modifier;
    public final S_2 textStyle;
    public final U_2 cursorBrush;

    public DecorationLambda(TruthTextFieldOptions options, a0.m_2 state, Modifier modifier, S_2 textStyle, U_2 cursorBrush, int kind) {
        this.kind = kind;
        this.options = options;
        this.state = state;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.cursorBrush = cursorBrush;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changedValue = (Integer) obj2;
                    // shouldRun is false only when the low two bits of the changed word equal 2;
                    // e.g. 6 gives 6 & 3 = 2 and skips, while 7 gives 3 and runs, with forceFlag
                    // 1.
                    boolean shouldRun = (changedValue & 3) != 2;
                    int forceFlag = changedValue & 1;
                    v0.q_2 composerImpl = (v0.q_2) composer;
                    // When R returns false, the body is skipped and U is called instead, and Unit
                    // is still returned.
                    if (composerImpl.R(forceFlag, shouldRun)) {
                        // Trace calls are made only when v0.r_2.f() is true, and each i call is
                        // paired with the h call after the body.
                        if (v0.r_2.f()) {
                            v0.r_2.i("com.torletor.core.ui.common.components.basic.textfield.TruthTextField.<anonymous>.<no name provided>.Decoration.<anonymous> (TruthTextView.kt:302)");
                        }
                        long warning = StatusPalette.warning;
                        long error = StatusPalette.error;
                        // Both T0_2 arguments are the same shimmer color, computed twice from
                        // warning and error; the nested kind-1 instance reuses this instance's
                        // fields.
                        v0.b_2.a(U0_2.a.a(new T0_2(HelperKt.shimmerColor(warning, error, composerImpl), HelperKt.shimmerColor(warning, error, composerImpl))),
                                D0.f_2.e(1334483209, new DecorationLambda(this.options, this.state, this.modifier, textStyle, cursorBrush, 1), composerImpl), composerImpl, 56);
                        if (v0.r_2.f()) {
                            v0.r_2.h();
                        }
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changedValue = (Integer) obj2;
                    boolean shouldRun = (changedValue & 3) != 2;
                    int forceFlag = changedValue & 1;
                    v0.q_2 composerImpl = (v0.q_2) composer;
                    if (composerImpl.R(forceFlag, shouldRun)) {
                        if (v0.r_2.f()) {
                            v0.r_2.i("com.torletor.core.ui.common.components.basic.textfield.TruthTextField.<anonymous>.<no name provided>.Decoration.<anonymous>.<anonymous> (TruthTextView.kt:308)");
                        }
                        TruthTextFieldOptions options = this.options;
                        a0.m_2 state = this.state;
                        // The field value holds the current text in state, and the inner field
                        // applies the visual transformation. The values of state's c().d and
                        // c().e are kept as they are.
                        q1.h_2 currentText = new q1.h_2(state.c().c.toString());
                        w_2 fieldValue = new w_2(currentText, state.c().d, state.c().e);

                        // When O returns the v0.l.a marker, a new PendingRequestsEvent(21) is made
                        // and handed to l0; any other result is reused as the callback as is.
                        Object remembered = composerImpl.O();
                        if (remembered == v0.l.a) {
                            remembered = new PendingRequestsEvent(21);
                            composerImpl.l0(remembered);
                        }
                        Function1 onValueChange = (Function1) remembered;

                        // Same keyboard options with the fourth optional flag forced off.
                        o0_2 keyboardOptions = options.keyboardOptions;
                        Boolean disabled = Boolean.FALSE;
                        int defaults = o0_2.g;
                        int capitalization = keyboardOptions.a;
                        Boolean autoCorrect = keyboardOptions.b;
                        int keyboardType = keyboardOptions.c;
                        int imeAction = keyboardOptions.d;
                        o0_2 keyboardOptions2 = new o0_2(capitalization, autoCorrect, keyboardType, imeAction, disabled, null);
                        // Only an a0.j_2 line limits value makes the field single line; any other
                        // value gives false.
                        boolean singleLine = options.lineLimits instanceof a0.j_2;
                        E_2 visual = options.visualTransformation;
                        G.l interactionSource = k0.m_2.v(composerImpl);
                        // TruthTextFields.decorationBox is passed as the decoration, while the
                        // modifier, style and cursor brush come straight from this instance.
                        R.u_2.d(fieldValue, onValueChange, this.modifier, false, textStyle, keyboardOptions2, null, singleLine, 0, 0, visual, null, interactionSource, cursorBrush, TruthTextFields.decorationBox, composerImpl, 3120, 196608,
                                5776);
                        if (v0.r_2.f()) {
                            v0.r_2.h();
                        }
                    } else {
                        composerImpl.U();
                    }
                    return unit;
                }
        }
    }
}
