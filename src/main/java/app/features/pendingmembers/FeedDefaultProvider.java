/*
 * A stateless Function0 that, on each call, returns whatever
 * GroupPendingMembersComposables.onBackLambda() yields.
 */
package app.features.pendingmembers;

import functions.Function0;

public final class FeedDefaultProvider implements Function0 {
    public FeedDefaultProvider() {
    }

    @Override // functions.Function0
    public final Object invoke() {
        return GroupPendingMembersComposables.onBackLambda();
    }
}
