/*
 * Wraps an action so that, when invoked, it first reads enabled and, if that is false, calls
 * onToggle.a(0), then runs the action and returns Unit. Each kind selects its own switch branch,
 * and all three branches perform these same steps.
 */
package app.actionbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import v0.Z_2;

import V0.a_2;

public final class ConditionalCallbackAction implements Function0 {

    /**
     * Selects the switch branch in invoke; any value other than 0 or 1 falls to the default
     * branch.
     */
    public final int kind;

    public final Z_2 enabled;

    public final Function0 action;

    public final a_2 onToggle;

    public ConditionalCallbackAction(Z_2 enabled_cb, Function0 action_cb, a_2 callback_val, int i) {
        this.kind = i;
        this.enabled = enabled_cb;
        this.action = action_cb;
        this.onToggle = callback_val;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getValue must yield a Boolean; a null value throws on unboxing and any other
                // type throws on the cast.
                Object value_obj = this.enabled.getValue();
                if (!((Boolean) value_obj).booleanValue()) {
                    this.onToggle.a(0);
                }

                // Runs whether or not onToggle was called, and only after that check.
                this.action.invoke();
                break;
            case 1:
                Object value_obj2 = this.enabled.getValue();
                if (!((Boolean) value_obj2).booleanValue()) {
                    this.onToggle.a(0);
                }

                this.action.invoke();
                break;
            default:
                Object value_obj3 = this.enabled.getValue();
                if (!((Boolean) value_obj3).booleanValue()) {
                    this.onToggle.a(0);
                }

                this.action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
