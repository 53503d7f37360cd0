/*
 * Captures two objects and a kind code as a Kotlin function of a Composer and an Integer. All four
 * values are forwarded to a LikedByScreen wrapper chosen by kind.
 */
package app.likedby;

import app.simplelist.SimpleUserListUiState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import I.p0_2;

import android.content.Context;

import androidx.compose.runtime.Composer;

public final class BinaryContextDispatcher implements Function2 {

    public final int kind;

    public final Object first;
    public final Object second;

    public BinaryContextDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object x1, Object x2) {
        // Kind 0 expects a SimpleUserListUiState and a Context as captures. Any other kind expects
        // a p0_2 and a Function1, and other captures throw ClassCastException.
        switch (kind) {
            case 0:
                return LikedByScreen.showCountSubtitleWrapper((SimpleUserListUiState) first, (Context) second, (Composer) x1, (Integer) x2);

            default:
                return LikedByScreen.loadMoreButtonWrapper((p0_2) first, (Function1) second, (Composer) x1, (Integer) x2);
        }
    }
}
