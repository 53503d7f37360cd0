/*
 * Wraps an action with onToggle and two Z_2 values, and on invoke follows one of three paths
 * chosen by kind. Kind 0 does the work inline: if visible reads false it sets toggled to TRUE and
 * calls onToggle.a(0), then always runs the action and returns Unit. Kinds 1 and 2 hand all four
 * captured values to onRejectAndNotify or onRejectAndNotifyAlt and return that result.
 */
package app.actionbar;

import V0.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pendingmembers.AcceptAndRejectButtonsKt;

import v0.Z_2;

public final class ReactionToggleAction implements Function0 {

    public final int kind;

    public final Function0 action;

    public final Z_2 visible;

    public final Z_2 toggled;

    public final a_2 onToggle;

    /**
     * This form fixes kind at 0, the inline path.
     */
    public ReactionToggleAction(Function0 action_cb, a_2 callback_val, Z_2 visibleState_ct, Z_2 toggledState_ct) {
        this.kind = 0;
        this.action = action_cb;
        this.onToggle = callback_val;
        this.visible = visibleState_ct;
        this.toggled = toggledState_ct;
    }

    public ReactionToggleAction(Function0 action_cb, a_2 callback_val, Z_2 visibleState_ct, Z_2 toggledState_ct, int i) {
        this.kind = i;
        this.action = action_cb;
        this.onToggle = callback_val;
        this.visible = visibleState_ct;
        this.toggled = toggledState_ct;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // visible must hold a Boolean; only a false value causes the write to toggled and
                // the onToggle call.
                Object value_obj = this.visible.getValue();
                if (!((Boolean) value_obj).booleanValue()) {
                    Boolean trueVal = Boolean.TRUE;
                    // toggled is written before onToggle.a(0) and before the action runs.
                    this.toggled.setValue(trueVal);
                    this.onToggle.a(0);
                }

                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                Z_2 visibleState_ct = this.visible;
                Z_2 toggledState_ct = this.toggled;
                return AcceptAndRejectButtonsKt.onRejectAndNotify(this.action, this.onToggle, visibleState_ct, toggledState_ct);
            default:
                Z_2 visibleState_ct2 = this.visible;
                Z_2 toggledState_ct2 = this.toggled;
                return AcceptAndRejectButtonsKt.onRejectAndNotifyAlt(this.action, this.onToggle, visibleState_ct2, toggledState_ct2);
        }
    }
}
