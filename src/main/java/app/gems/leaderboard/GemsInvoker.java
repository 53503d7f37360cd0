/*
 * Forwards o_2's three-argument invoke to GemsLeaderboardScreen, passing the leaderboard snapshot
 * and TorleTorUser captured at construction ahead of the three call arguments. The kind field
 * picks the target: 0 goes to userRankProxy, and any other value goes to animatedUserRankProxy.
 */
package app.gems.leaderboard;

import He.o_2;

import com.torletor.app.features.gems.GemsLeaderboardScreen;

import com.torletor.app.features.gems.GemsLeaderboardState;

import com.torletor.core.data.models.TorleTorUser;

import v0.m_2;

import x.x_2;

public final class GemsInvoker implements o_2 {
    public final GemsLeaderboardState.Snapshot $filterState$inlined;
    public final int kind;
    public final TorleTorUser $keyboardController$delegate;

    public GemsInvoker(GemsLeaderboardState.Snapshot snapshot, TorleTorUser torleTorUser, int i) {
        this.kind = i;
        this.$filterState$inlined = snapshot;
        this.$keyboardController$delegate = torleTorUser;
    }

    @Override // He.o_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument's expected type depends on kind: kind 0 casts it to the lazy a_2,
        // every other kind to x_2, so a mismatched caller fails with ClassCastException.
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                m_2 composer = (m_2) obj2;
                // Unboxing the third argument throws NullPointerException if it is null.
                int intValue = ((Integer) obj3).intValue();
                return GemsLeaderboardScreen.userRankProxy(this.$filterState$inlined, this.$keyboardController$delegate, itemScope, composer, intValue);
            default:
                x_2 visibilityScope = (x_2) obj;
                m_2 composer2 = (m_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return GemsLeaderboardScreen.animatedUserRankProxy(this.$filterState$inlined, this.$keyboardController$delegate, visibilityScope, composer2, intValue2);
        }
    }
}
