/*
 * No-argument function holding two untyped captured values whose meaning depends on kind. invoke
 * casts them to the chosen lambda's parameter types and returns that lambda's result.
 */
package app.messaging.composables;

import app.chat.model.ChatWithMessages;

import com.torletor.core.data.models.TorleTorUserAvatar;

import kotlin.jvm.functions.Function0;

public final class AvatarSupplier implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;
    /**
     * Both values are Object so one class can serve all three branches. For kind 0 they must be a
     * ChatWithMessages and a gd.a_2, otherwise the casts throw ClassCastException.
     */
    public final Object first;
    public final Object second;

    public AvatarSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ChatRowKt.navigateToChat$lambda$6((ChatWithMessages) first, (gd.a_2) second);
            case 1:
                return ChatRowKt.dismissDialogAction$lambda$7$lambda$6((Rc.c_2) first, (Function0) second);
            default:
                return ReactionSheetKt.onAvatarClick$lambda$16$lambda$15((TorleTorUserAvatar) first,
                        (gd.a_2) second);
        }
    }
}
