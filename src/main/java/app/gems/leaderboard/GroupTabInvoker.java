/*
 * Forwards n_2's two-argument invoke to one of three layout functions, each taking a float, two
 * Object-typed captured values and two ints. The Object fields hold different types depending on
 * kind. Each branch casts them back before the call, so constructor and kind must agree.
 */
package app.gems.leaderboard;

import He.k_2;

import He.n_2;

import I0.t_2;

import app.alvelor.TruthButtonBarKt;

import com.torletor.app.features.groups.main.tabs.GroupsRecentSearchesContentKt;

import v0.m_2;

public final class GroupTabInvoker implements n_2 {
    public final Object $content$inlined;
    public final Object $previousBadgeUrl$inlined;
    public final int $rank$inlined;
    public final float $score$inlined;
    public final int $showGems$1;
    public final int kind;

    /**
     * This constructor stores a t_2 in $previousBadgeUrl$inlined. Kind 1 casts that field to
     * String, so this constructor works only with kind 0 or kinds 2 and up.
     */
    public GroupTabInvoker(float f, t_2 modifier, Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.$score$inlined = f;
        this.$previousBadgeUrl$inlined = modifier;
        this.$content$inlined = obj;
        this.$rank$inlined = i;
        this.$showGems$1 = i2;
    }

    /**
     * Kind is fixed at 1 here, matching the String and k_2 casts in the second branch. The int
     * arguments land in $rank$inlined and $showGems$1 in the same order the first constructor
     * uses.
     */
    public GroupTabInvoker(String str, float f, k_2 function1, int i, int i2) {
        this.kind = 1;
        this.$score$inlined = f;
        this.$previousBadgeUrl$inlined = str;
        this.$rank$inlined = i;
        this.$content$inlined = function1;
        this.$showGems$1 = i2;
    }

    @Override // He.n_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                m_2 composer = (m_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Kind 0 passes $content$inlined through uncast as an Object, while the default
                // branch casts it to n_2.
                return GemsLeaderboardKt.showGemsProgressBar(this.$score$inlined, (t_2) this.$previousBadgeUrl$inlined, this.$content$inlined, this.$rank$inlined, this.$showGems$1, composer, intValue);
            case 1:
                m_2 composer2 = (m_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return GroupsRecentSearchesContentKt.recentSearchRow((String) this.$previousBadgeUrl$inlined, this.$score$inlined, (k_2) this.$content$inlined, this.$rank$inlined, this.$showGems$1, composer2, intValue2);
            // Any kind other than 0 or 1, including negative values, lands here and needs an n_2
            // in $content$inlined.
            default:
                m_2 composer3 = (m_2) obj;
                return TruthButtonBarKt.TruthButtonBarLayoutEntry(this.$score$inlined, (t_2) this.$previousBadgeUrl$inlined, (n_2) this.$content$inlined, this.$rank$inlined, this.$showGems$1, composer3, ((Integer) obj2).intValue());
        }
    }
}
