/*
 * Carries a list, a t_2 value, an offset and a limit so that a two-argument invoke can pass them,
 * with a composer and integer flags, to a composable. Kind 0 renders
 * BrisaNiaSideSheetKt.pollOptionsListEntry and any other kind renders
 * MutualFollowersBar.mutualFollowersBar. Both receive the same arguments in the same order.
 */
package brisania;

import He.n_2;
import I0.t_2;
import app.profile.components2.MutualFollowersBar;
import java.util.List;
import v0.m_2;

public final class PagingMapper implements n_2 {

    // Selects which composable invoke() renders
    public final int kind;

    public final List items;

    public final t_2 config;

    public final int offset;

    public final int limit;

    /**
     * The constructor takes offset, limit, kind, config, items, but invoke passes config, items,
     * offset, limit. Keep the two orders in step when adding parameters.
     */
    public PagingMapper(int offset, int limit, int kind, t_2 config, List items) {
        this.kind = kind;
        this.items = items;
        this.config = config;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.kind) {
            case 0: {
                m_2 composer = (m_2) composerObj;
                // The flags must be an Integer. It is unboxed here, so a null value throws
                // NullPointerException.
                int flags = ((Integer) flagsObj).intValue();
                return BrisaNiaSideSheetKt.pollOptionsListEntry(
                        this.config,
                        this.items,
                        this.offset,
                        this.limit,
                        composer,
                        flags
                );
            }
            default: {
                m_2 composer2 = (m_2) composerObj;
                int flags2 = ((Integer) flagsObj).intValue();
                return MutualFollowersBar.mutualFollowersBar(
                        this.config,
                        this.items,
                        this.offset,
                        this.limit,
                        composer2,
                        flags2
                );
            }
        }
    }
}
