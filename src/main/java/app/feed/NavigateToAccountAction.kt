/*
 * Navigates to the profile route of the account that posted the item's status.
 */
package app.feed

import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.navigation.routes.UserProfileScreen
import navigation.NavHandler

/** Navigates to the status account's profile. */
private class NavigateToAccountAction(
    private val navHandler: NavHandler,
    private val state: AdResultItem,
) : () -> Unit {
    override fun invoke() {
        // Only TruthStatusState items work here; the cast throws for any other AdResultItem.
        navHandler.navigate(
            UserProfileScreen.UserProfileRoute(userId = (state as TruthStatusState).status.account.id),
            null,
        )
    }
}
