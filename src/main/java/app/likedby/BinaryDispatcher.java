/*
 * Maps a kind code to one of five LikedByComposables preview renderers, exposed as a Kotlin
 * function of a Composer and an Integer.
 */
package app.likedby;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BinaryDispatcher implements Function2 {

    public final int kind;

    public BinaryDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object x1, Object x2) {
        // Kinds 0 to 3 each select one preview. Any other value, including 4 or a negative,
        // renders refreshingPreview.
        switch (kind) {
            case 0:
                return LikedByComposables.emptyPreview((Composer) x1, (Integer) x2);

            case 1:
                return LikedByComposables.multipleUsersPreview((Composer) x1, (Integer) x2);

            case 2:
                return LikedByComposables.singleUserPreview((Composer) x1, (Integer) x2);

            case 3:
                return LikedByComposables.loadingPreview((Composer) x1, (Integer) x2);

            default:
                return LikedByComposables.refreshingPreview((Composer) x1, (Integer) x2);
        }
    }
}
