/*
 * Composable function over a captured avatar and size. Called with a Composer and an Integer, it
 * forwards all four values to a ReactionSheetKt row lambda when kind is 0, and to
 * RecentSearchesScreenKt's preview lambda otherwise.
 */
package app.messaging.composables;

import androidx.compose.runtime.Composer;

import com.torletor.core.data.models.TorleTorUserAvatar;

import kotlin.jvm.functions.Function2;

import messaging.inbox.screen.RecentSearchesScreenKt;

public final class AvatarImageFunction implements Function2 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final TorleTorUserAvatar avatar;
    /**
     * Passed unchanged as the second argument to both branches; nothing here checks its range.
     */
    public final int size;

    public AvatarImageFunction(TorleTorUserAvatar avatar, int size, int kind) {
        this.kind = kind;
        this.avatar = avatar;
        this.size = size;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        switch (kind) {
            case 0:
                return ReactionSheetKt.showUserAvatarRow$lambda$15$lambda$11$lambda$9$lambda$7(avatar, size, composer,
                        intValue);
            default:
                return RecentSearchesScreenKt.PreviewAccountAvatar$lambda$17(avatar, size, composer, intValue);
        }
    }
}
