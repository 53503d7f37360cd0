/*
 * Content function that renders one slot picked by kind. Kinds 0 to 2 draw the stored modifier
 * through I.p_2.a after the composer check and differ only in their trace label; kind 3 calls
 * UiHelpers.TruthBottomNav, and any other kind calls RemovableImagePreviewKt.removeIcon and
 * returns its result.
 */
package app.ui.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.common.media.RemovableImagePreviewKt;
import app.ui.compose2.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldSlotLambda implements Function2 {
    // Selects which slot content is rendered.
    public final int kind;
    public final Modifier slot;

    /**
     * This constructor always yields kind 3, the bottom navigation branch.
     */
    public TextFieldSlotLambda(Modifier slot, int flags) {
        kind = 3;
        this.slot = slot;
    }

    /**
     * kind is stored as given; any value other than 0 to 3 takes the removeIcon branch.
     */
    public TextFieldSlotLambda(Modifier slot, int kind, byte marker) {
        this.kind = kind;
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // obj2 is unboxed in every branch except kind 3, so a null there throws
        // NullPointerException.
        Integer changedValue = (Integer) obj2;
        switch (kind) {
            case 0:
                {
                    int changed = changedValue;
                    // shouldRun is false only when the low two bits equal 2: changed 2 or 6 skips
                    // to U, while 0, 1 or 3 runs the body, and bit 0 becomes forceFlag.
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    v0.q_2 composerImpl = (v0.q_2) composer;
                    if (composerImpl.R(forceFlag, shouldRun)) {
                        if (v0.r_2.f()) {
                            v0.r_2.i("com.torletor.core.ui.common.components.basic.textfield.TruthTextField.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TruthTextView.kt:616)");
                        }
                        // The slot is drawn with a fixed 0 as its last argument, not the incoming
                        // changed word.
                        I.p_2.a(slot, composerImpl, 0);
                        if (v0.r_2.f()) {
                            v0.r_2.h();
                        }
                    } else {
                        composerImpl.U();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = changedValue;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    v0.q_2 composerImpl = (v0.q_2) composer;
                    if (composerImpl.R(forceFlag, shouldRun)) {
                        if (v0.r_2.f()) {
                            v0.r_2.i("com.torletor.core.ui.common.components.basic.textfield.TruthTextField.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TruthTextView.kt:581)");
                        }
                        I.p_2.a(slot, composerImpl, 0);
                        if (v0.r_2.f()) {
                            v0.r_2.h();
                        }
                    } else {
                        composerImpl.U();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int changed = changedValue;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    v0.q_2 composerImpl = (v0.q_2) composer;
                    if (composerImpl.R(forceFlag, shouldRun)) {
                        if (v0.r_2.f()) {
                            v0.r_2.i("com.torletor.core.ui.common.components.basic.textfield.TruthTextField.<anonymous>.<no name provided>.Decoration.<anonymous> (TruthTextView.kt:356)");
                        }
                        // Kind 2 is the container used by the text field decorator's second pass.
                        I.p_2.a(slot, composerImpl, 0);
                        if (v0.r_2.f()) {
                            v0.r_2.h();
                        }
                    } else {
                        composerImpl.U();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Kind 3 ignores the incoming changed word and always passes I(1).
                    int changed = v0.b_2.I(1);
                    UiHelpers.TruthBottomNav(slot, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = changedValue;
                    // Unlike the other branches, this one returns the callee's result instead of
                    // Unit.
                    return RemovableImagePreviewKt.removeIcon(slot, composer, changed);
                }
        }
    }
}
