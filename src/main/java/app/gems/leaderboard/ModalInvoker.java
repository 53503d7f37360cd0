/*
 * Forwards n_2's two-argument invoke to one of two layout calls, with the variant fixed by the
 * chosen constructor. Kind 0 renders a sticky leaderboard item from a String, a TorleTorUser, a
 * float and an int. Kind 1 calls alveLorLayout with a t_2, a float and a k_2.
 */
package app.gems.leaderboard;

import He.k_2;

import He.n_2;

import I0.t_2;

import app.actionbar.AlveLorKt;

import com.torletor.core.data.models.TorleTorUser;

import te.v_2;

import v0.b_2;

import v0.m_2;

public final class ModalInvoker implements n_2 {
    public final int $callToAction$1;
    public final Object $currentUser$1;
    public final float $gemsValue$inlined;
    public final Object $observeOnlineStatuses$inlined;
    public final int kind;

    /**
     * Fixes kind at 1. The t_2 goes into $currentUser$1 and the k_2 into
     * $observeOnlineStatuses$inlined, which is the order the default branch casts them back in.
     */
    public ModalInvoker(t_2 modifier, float f, k_2 function1, int i) {
        this.kind = 1;
        this.$currentUser$1 = modifier;
        this.$gemsValue$inlined = f;
        this.$observeOnlineStatuses$inlined = function1;
        this.$callToAction$1 = i;
    }

    /**
     * Fixes kind at 0, storing the String in $currentUser$1 and the user in
     * $observeOnlineStatuses$inlined for the first branch's casts.
     */
    public ModalInvoker(String str, TorleTorUser torleTorUser, float f, int i) {
        this.kind = 0;
        this.$gemsValue$inlined = f;
        this.$observeOnlineStatuses$inlined = torleTorUser;
        this.$currentUser$1 = str;
        this.$callToAction$1 = i;
    }

    @Override // He.n_2
    public final Object invoke(Object obj, Object obj2) {
        v_2 unit = v_2.a;
        switch (this.kind) {
            case 0:
                m_2 composer = (m_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return GemsLeaderboardKt.showStickyLeaderboardItem((String) this.$currentUser$1, (TorleTorUser) this.$observeOnlineStatuses$inlined, this.$gemsValue$inlined, this.$callToAction$1, composer, intValue);
            default:
                m_2 composer2 = (m_2) obj;
                ((Integer) obj2).intValue();
                // OR-ing with 1 forces the low bit on before b_2.I sees it. For example, a stored
                // 4 becomes 5, and a stored 5 stays 5.
                AlveLorKt.alveLorLayout((t_2) this.$currentUser$1, this.$gemsValue$inlined, (k_2) this.$observeOnlineStatuses$inlined, composer2, b_2.I(this.$callToAction$1 | 1));
                // This branch returns the shared unit value rather than anything alveLorLayout
                // produces.
                return unit;
        }
    }
}
