/*
 * Holds the arguments of one of four composable calls, each taking an int, an He.a_2 action and a
 * target object, and runs the chosen call when invoke receives a composer and an int. Each
 * constructor fixes the variant from the target's type: 0 for a Dimension, 1 for a TruthDialog, 2
 * for a ButtonStyle and 3 for an E_2. invoke therefore casts target to the type its constructor
 * stored.
 */
package alertdescription;

import K.E_2;

import buttons.ButtonStyle;

import app.compose.ui.ComposeExtensionKt;
import app.dialog.TruthDialog;
import app.dialog.TruthDialogKt;
import app.ui.account.Dimension;

import v0.m_2;

public final class SectionCallbackWrapper implements He.n_2 {
    // Selects which composable body invoke() runs.
    public final int variant;
    public final int number;
    public final He.a_2 action;
    public final Object target;
    public final int extra;
    public final int mask;

    public SectionCallbackWrapper(int i, He.a_2 function0, ButtonStyle buttonStyle, int i2, int i3) {
        this.variant = 2;
        this.number = i;
        this.action = function0;
        this.target = buttonStyle;
        this.extra = i2;
        this.mask = i3;
    }

    public SectionCallbackWrapper(int i, Dimension dimension, He.a_2 function0, int i2, int i3) {
        this.variant = 0;
        this.number = i;
        this.target = dimension;
        this.action = function0;
        this.extra = i2;
        this.mask = i3;
    }

    public SectionCallbackWrapper(E_2 lazyListState, int i, He.a_2 function0, int i2, int i3) {
        this.variant = 3;
        this.target = lazyListState;
        this.number = i;
        this.action = function0;
        this.extra = i2;
        this.mask = i3;
    }

    public SectionCallbackWrapper(TruthDialog truthDialog, He.a_2 function0, int i, int i2, int i3) {
        this.variant = 1;
        this.target = truthDialog;
        this.action = function0;
        this.number = i;
        this.extra = i2;
        this.mask = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only case 0 forwards the incoming int obj2. The other three cases ignore it and derive
        // their int from a stored field.
        switch (this.variant) {
            case 0:
                return AvatarRowKt.showMoreAvatarCircle(this.number, (Dimension) this.target, this.action, this.extra, this.mask, (m_2) obj, ((Integer) obj2).intValue());
            case 1:
                m_2 composer = (m_2) obj;
                TruthDialog truthDialog = (TruthDialog) this.target;
                // For the dialog call, mask, not extra, is ORed with 1 and passed through
                // v0.b_2.I, while extra is passed as a plain argument. Swapping the two fields
                // changes what the callee receives.
                int i = v0.b_2.I(this.mask | 1);
                truthDialog.genericFromResources(this.action, this.number, this.extra, composer, i);
                return te.v_2.a;
            case 2:
                m_2 composer2 = (m_2) obj;
                // Cases 2 and 3 instead OR extra with 1, pass mask after the composer, and return
                // te.v_2.a.
                int i2 = v0.b_2.I(this.extra | 1);
                TruthDialogKt.DialogButton(this.number, this.action, (ButtonStyle) this.target, composer2, i2, this.mask);
                return te.v_2.a;
            default:
                m_2 composer3 = (m_2) obj;
                int i3 = v0.b_2.I(this.extra | 1);
                ComposeExtensionKt.OnBottomReached((E_2) this.target, this.number, this.action, composer3, i3, this.mask);
                return te.v_2.a;
        }
    }
}
