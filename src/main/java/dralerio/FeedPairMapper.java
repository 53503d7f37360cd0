/*
 * Forwards a composer and integer flags to one of two DraleRioScreen bridges, reading the stored
 * target as the type that bridge needs: emptyStateBridge or loadingIndicatorBridge.
 */
package dralerio;

import He.k_2;
import He.n_2;
import I.p0_2;
import v0.m_2;

public final class FeedPairMapper implements n_2 {

    // 0 treats target as a callback, otherwise as padding values
    public final int kind;

    public final Object target;

    public FeedPairMapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        // The flags are unboxed before kind is checked, so a null flags value throws
        // NullPointerException in both branches.
        int flags = ((Integer) flagsObj).intValue();
        if (this.kind != 0) {
            p0_2 padding = (p0_2) this.target;
            m_2 composer = (m_2) composerObj;
            return DraleRioScreen.emptyStateBridge(padding, composer, flags);
        }

        // A target that is not a k_2 throws ClassCastException here when kind is 0.
        k_2 onRetrySelected = (k_2) this.target;
        m_2 composer = (m_2) composerObj;
        return DraleRioScreen.loadingIndicatorBridge(onRetrySelected, composer, flags);
    }
}
