/*
 * Builds a no-argument callback around one captured NavHandler. invoke calls the static handler
 * that kind selects, passing that NavHandler, and returns its result. Kinds 0 to 4 each map to one
 * target.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

public final class DispatchSourceSupplier implements Function0 {
    public final int kind;
    public final app.navigation.NavHandler source;

    public DispatchSourceSupplier(app.navigation.NavHandler source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
        case 0: {
            return TruthNavDrawerKt.onInvokeRegister(this.source);
        }
        case 1: {
            return app.gems.leaderboard.GemSortSheet.dismissSheet(this.source);
        }
        case 2: {
            return com.torletor.app.features.gems.GemsLeaderboardScreen.navigateToGemsInfoProxy(this.source);
        }
        case 3: {
            return app.groups.singletons.GroupsRecentSearchesComposables.invokeDispatchAction(this.source);
        }
        case 4: {
            return com.torletor.app.features.groups.main.tabs.MyGroupsTabKt.dispatchRefreshAction(this.source);
        }
        // Kind 5 and every other value outside 0 to 4 fall through to dispatchMyGroupsEvent.
        default: {
            return com.torletor.app.features.groups.main.tabs.MyGroupsTabKt.dispatchMyGroupsEvent(this.source);
        }
        }
    }
}
