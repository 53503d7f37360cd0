/*
 * Keeps a gd.a_2 and dispatches a two-argument invoke on kind, reading the arguments differently
 * for each target.
 */
package app.timeline.components;

import app.groups.singletons.GroupsRecentSearchesComposables;

import app.premium.getstarted.PremiumGetStartedScreen;

public final class StringPairMapper implements He.n_2 {
    public final int kind;
    public final gd.a_2 owner;

    public StringPairMapper(gd.a_2 navHandler, int kind) {
        this.kind = kind;
        this.owner = navHandler;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (kind) {
            // Only kind 0 treats both arguments as Strings, for openStatusWithTitleWrapper. Kinds
            // 1, 2 and any other value cast arg0 to v0.m_2 and unbox arg1, so the caller must
            // supply argument types that match the kind it built.
            case 0:
                return TruthStatusKt.openStatusWithTitleWrapper(this.owner, (String) arg0, (String) arg1);
            case 1:
                return GroupsRecentSearchesComposables.searchCategoryClass(this.owner, (v0.m_2) arg0, ((Integer) arg1).intValue());
            case 2:
                return PremiumGetStartedScreen.EntryFlow(this.owner, (v0.m_2) arg0, ((Integer) arg1).intValue());
            default:
                return PremiumGetStartedScreen.CheckMessages(this.owner, (v0.m_2) arg0, ((Integer) arg1).intValue());
        }
    }
}
