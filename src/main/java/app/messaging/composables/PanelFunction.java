/*
 * Three-argument composable function holding two untyped captured values. invoke picks one of four
 * lambdas by kind, casts first and second to that lambda's types, and passes them ahead of the
 * scope, Composer and Integer it receives.
 */
package app.messaging.composables;

import I.x0_2;

import androidx.compose.runtime.Composer;

import app.chat.model.ChatWithMessages;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import q1.S_2;

import x.x_2;

public final class PanelFunction implements Function3 {
    // Selects which lambda body this instance runs.
    public final int kind;
    /**
     * Both are Object so one class can carry different pairs by kind: a Map and Function1 for 0, a
     * Function0 and String for 1, a ChatWithMessages and Function0 for 2, and an I0.t_2 and S_2
     * for any other kind.
     */
    public final Object first;
    public final Object second;

    public PanelFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                return MessageComposerKt.Sections.AnimatedVisibilityContent$lambda$0((Map) first, (Function1) second,
                        (x_2) p1, (Composer) p2, (Integer) p3);
            case 1:
                return ChatRowKt.animatedChatContentEntry$lambda$4$lambda$15((Function0) first, (String) second,
                        (Rc.c_2) p1, (Composer) p2, (Integer) p3);
            case 2:
                return ChatRowKt.ChatPage$lambda$2((ChatWithMessages) first, (Function0) second, (x0_2) p1,
                        (Composer) p2, (Integer) p3);
            default:
                return AnimatedLabelKt.AnimatedContent$lambda$4((I0.t_2) first, (S_2) second, (x_2) p1,
                        (Composer) p2, (Integer) p3);
        }
    }
}
