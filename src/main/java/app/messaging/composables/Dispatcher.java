/*
 * Stateless one-argument function that routes its argument to one of eight lambdas by kind,
 * casting it to that lambda's parameter type.
 */
package app.messaging.composables;

import kotlin.jvm.functions.Function1;

public final class Dispatcher implements Function1 {
    // Selects which lambda body this instance runs.
    public final int kind;

    public Dispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return MessageComposerKt.Sections.getFirst((te.j_2) p1);
            case 1:
                return ChatPage.ChatPage$lambda$3((x.l) p1);
            case 2:
                return ChatPage.ChatPage$lambda$1((ChatSheetState) p1);
            // Kinds 3 to 6 all take an Integer but go to different
            // ChatPage.animatedChatContentEntry lambdas, so swapping those kinds compiles and runs
            // but changes the result. Kind 7, or any value outside 0 to 6, reaches transitionSpec.
            case 3:
                return ChatPage.animatedChatContentEntry$lambda$5((Integer) p1);
            case 4:
                return ChatPage.animatedChatContentEntry$lambda$9((Integer) p1);
            case 5:
                return ChatPage.animatedChatContentEntry$lambda$6((Integer) p1);
            case 6:
                return ChatPage.animatedChatContentEntry$lambda$7((Integer) p1);
            default:
                return AnimatedLabelKt.transitionSpec((x.l) p1);
        }
    }
}
