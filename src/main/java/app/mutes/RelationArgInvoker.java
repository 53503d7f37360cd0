/*
 * One-argument function holding two captured objects. Kind 0 passes a NavHandler, a TorleTorUser
 * and the string argument to MutesScreens.openUserProfile. Any other kind passes a TaskScope, a
 * FeedListState and the integer argument to MutesScreens.selectTab.
 */
package app.mutes;

import feed.FeedListState;

import com.torletor.core.data.models.TorleTorUser;

import navigation.NavHandler;

import tasks.TaskScope;

import functions.OneArgFunction;

public final class RelationArgInvoker implements OneArgFunction {
    // The types of first and second depend on kind.
    public final int kind;
    public final Object first;
    public final Object second;

    public RelationArgInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                // Captured objects of the wrong type throw ClassCastException only when invoked,
                // not at construction.
                return MutesScreens.openUserProfile((NavHandler) first, (TorleTorUser) second, (String) p0);
            default:
                return MutesScreens.selectTab((TaskScope) first, (FeedListState) second, (Integer) p0);
        }
    }
}
