/*
 * Wraps one of three handlers that receive a q1.o_2 through method a, carrying a stored callback
 * and a payload. Kinds 0 and 1 route to TruthRepliedToKt with the payload cast to String or List.
 * Kind 2, set by the two-argument constructor, routes to UserInfoBlockString with a String payload
 * and an He.a_2 callback.
 */
package app.timeline.components;

import app.chat.userinfo.UserInfoBlockString;

import java.util.List;

public final class ConsumerAction implements q1.p_2 {
    public final Object action;
    public final int kind;
    public final te.c_2 value;

    public ConsumerAction(He.a_2 value, String action) {
        this.kind = 2;
        this.value = value;
        this.action = action;
    }

    /**
     * kind must match action: 0 needs a String and 1 needs a List. Any other value reaches the
     * default branch, which casts value to He.a_2.
     */
    public ConsumerAction(He.k_2 value, Object action, int kind) {
        this.kind = kind;
        this.value = value;
        this.action = action;
    }

    @Override
    public final void a(q1.o_2 $this$EventHandler) {
        switch (kind) {
            case 0:
                TruthRepliedToKt.TruthRepliedTo$lambda$7$lambda$6((He.k_2) value, (String) action, $this$EventHandler);
                return;
            case 1:
                TruthRepliedToKt.TruthRepliedTo$lambda$9$lambda$8((He.k_2) value, (List) action, $this$EventHandler);
                return;
            default:
                UserInfoBlockString.UserInfoBlockString$lambda$4$lambda$3((String) action, (He.a_2) value, $this$EventHandler);
        }
    }
}
