/*
 * Forwards o_2's three-argument invoke to GemsLeaderboardScreen with a captured snapshot, a k_2
 * filter-selection callback and an a_2 reset callback, followed by the three call arguments. Kind
 * 0 targets filterRowProxy and casts the first argument to the lazy a_2. Every other kind targets
 * filterFlowRowProxy and casts it to X_2.
 */
package app.gems.leaderboard;

import He.a_2;

import He.k_2;

import He.o_2;

import I.X_2;

import com.torletor.app.features.gems.GemsLeaderboardScreen;

import com.torletor.app.features.gems.GemsLeaderboardState;

import v0.m_2;

public final class GemsPairInvoker implements o_2 {
    public final GemsLeaderboardState.Snapshot $filterState$inlined;
    public final int kind;
    public final k_2 $onFilterSelected$inlined;
    public final a_2 $onResetFilter$inlined;

    /**
     * The constructor takes kind last but stores it first; every field is final, so one instance
     * always dispatches to the same branch.
     */
    public GemsPairInvoker(GemsLeaderboardState.Snapshot snapshot, k_2 function1, a_2 function0, int i) {
        this.kind = i;
        this.$filterState$inlined = snapshot;
        this.$onFilterSelected$inlined = function1;
        this.$onResetFilter$inlined = function0;
    }

    @Override // He.o_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                m_2 composer = (m_2) obj2;
                // The Integer cast and intValue call throw if the third argument is missing or
                // null, before either proxy runs.
                int intValue = ((Integer) obj3).intValue();
                return GemsLeaderboardScreen.filterRowProxy(this.$filterState$inlined, this.$onFilterSelected$inlined, this.$onResetFilter$inlined, itemScope, composer, intValue);
            default:
                X_2 rowScope = (X_2) obj;
                m_2 composer2 = (m_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return GemsLeaderboardScreen.filterFlowRowProxy(this.$filterState$inlined, this.$onFilterSelected$inlined, this.$onResetFilter$inlined, rowScope, composer2, intValue2);
        }
    }
}
