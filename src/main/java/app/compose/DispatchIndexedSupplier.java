/*
 * Turns one captured source object into a no-argument callback. invoke looks up kind and calls the
 * matching static handler with that source, returning the handler's result unchanged. Both fields
 * are final and set only by the constructor, so an instance calls the same handler every time.
 * Kinds 0 to 28 each map to exactly one handler, and no value is rejected: anything else falls to
 * the default branch.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

public final class DispatchIndexedSupplier implements Function0 {
    public final int kind;
    public final He.k_2 source;

    /**
     * The parameter order is source and then kind, the reverse of the field declaration order, so
     * callers must pass kind second.
     */
    public DispatchIndexedSupplier(He.k_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Each branch passes only source and reads no other state, so one source object can back
        // many instances that differ only in kind.
        switch (this.kind) {
        case 0: {
            return TruthNavDrawerKt.onNavigate(this.source);
        }
        case 1: {
            return TruthNavDrawerKt.onTermsClick(this.source);
        }
        case 2: {
            return TruthNavDrawerKt.onActionClick(this.source);
        }
        case 3: {
            return TruthNavDrawerKt.onPrivacyClick(this.source);
        }
        case 4: {
            return TruthNavDrawerKt.onSignOutClick(this.source);
        }
        case 5: {
            return TruthNavDrawerKt.onInviteClick(this.source);
        }
        case 6: {
            return TruthNavDrawerKt.onBetaFeedbackClick(this.source);
        }
        case 7: {
            return TruthNavDrawerKt.onAboutClick2(this.source);
        }
        // From here on, the same source type is handed to handlers in other screens' classes
        // rather than the nav drawer's.
        case 8: {
            return app.discover2.DiscoverSearchGroupsTabKt.emitTrue(this.source);
        }
        case 9: {
            return app.discover2.DiscoverSearchGroupsTabKt.emitFalse(this.source);
        }
        case 10: {
            return app.discover2.DiscoverSearchHashTagsTabKt.signalRefreshEntry(this.source);
        }
        case 11: {
            return app.discover2.DiscoverSearchHashTagsTabKt.refreshActionEntry(this.source);
        }
        case 12: {
            return app.discover2.DiscoverSearchProfilesTabKt.onReloadClick(this.source);
        }
        case 13: {
            return app.discover2.DiscoverSearchTruthsTab.invokeTrue(this.source);
        }
        case 14: {
            return app.gems.leaderboard.GemSortSheet.selectDesc(this.source);
        }
        case 15: {
            return app.gems.leaderboard.GemSortSheet.selectAsc(this.source);
        }
        case 16: {
            return app.groups.hashtag.GroupHashTagTruthsScreen.emitFalse(this.source);
        }
        case 17: {
            return app.groups.hashtag.GroupHashTagTruthsScreen.emitTrue(this.source);
        }
        case 18: {
            return com.torletor.app.features.groups.main.tabs.ExploreGroupsTabKt.renderInvokeTrue(this.source);
        }
        case 19: {
            return com.torletor.app.features.groups.main.tabs.ExploreGroupsTabKt.renderInvoke(this.source);
        }
        case 20: {
            return com.torletor.app.features.groups.main.tabs.MyGroupsTabKt.invokeTrueWrapperTwo(this.source);
        }
        case 21: {
            return com.torletor.app.features.groups.main.tabs.MyGroupsTabKt.invokeTrueWrapper(this.source);
        }
        case 22: {
            return app.drafts2.DraftsScreenScheduledTabKt.signalTrue(this.source);
        }
        case 23: {
            return app.drafts2.DraftsScreenScheduledTabKt.signalFalse(this.source);
        }
        case 24: {
            return app.drafts2.DraftsScreenUnsentTabKt.emitTrue(this.source);
        }
        case 25: {
            return app.drafts2.DraftsScreenUnsentTabKt.emitFalse(this.source);
        }
        case 26: {
            return app.schedule.ScheduleTruthScreen.invokeCallback(this.source);
        }
        case 27: {
            return app.profile.components2.UserProfileSubHeaderKt.onEditProfileClick(this.source);
        }
        case 28: {
            return app.profile.components2.UserProfileSubHeaderKt.onBlockClick(this.source);
        }
        // Kind 29 and every other value outside 0 to 28, including negatives, land here and call
        // onSettingsClick.
        default: {
            return app.profile.components2.UserProfileSubHeaderKt.onSettingsClick(this.source);
        }
        }
    }
}
