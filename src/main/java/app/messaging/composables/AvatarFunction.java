/*
 * Two-argument composable function over a captured avatar. It is called with a Composer and an
 * Integer and forwards both, together with the avatar, to one of two ReactionSheetKt lambdas.
 */
package app.messaging.composables;

import androidx.compose.runtime.Composer;

import com.torletor.core.data.models.TorleTorUserAvatar;

import kotlin.jvm.functions.Function2;

public final class AvatarFunction implements Function2 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final TorleTorUserAvatar avatar;

    public AvatarFunction(TorleTorUserAvatar avatar, int kind) {
        this.kind = kind;
        this.avatar = avatar;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // The Integer is unboxed before the branch, so a null second argument throws
        // NullPointerException whichever kind is set.
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        TorleTorUserAvatar avatar = this.avatar;
        // Kind 0 runs the list-item lambda, and any other value runs the slot lambda.
        switch (kind) {
            case 0:
                return ReactionSheetKt.showUserAvatarListItem$lambda$15$lambda$11$lambda$9$lambda$5(avatar, composer,
                        intValue);
            default:
                return ReactionSheetKt.showUserAvatarSlot$lambda$15$lambda$11$lambda$9$lambda$5$lambda$4(avatar,
                        composer, intValue);
        }
    }
}
