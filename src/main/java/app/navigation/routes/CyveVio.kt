/*
 * Declares a destination with one path argument and five query arguments, and a route object that
 * assembles the matching string. Query arguments are matched by name, so the builder's order need
 * not follow the template's order. The two flags are declared as booleans so the "true" and
 * "false" text written by the route object parses back into values.
 */
package app.navigation.routes

import android.net.Uri
import androidx.navigation.NavType
import app.navhost.routes.NavRoute

data object CyveVio : NavRoute {
    override val route =
        "user-profile/{accountId}/followers-and-following?acct={acct}&displayName={displayName}&filter={filter}&isVerified={isVerified}&isPremium={isPremium}"
    override val routeSuffix = "followers_and_following_screen"
    override val arguments = listOf(
        navTruthArg("accountId"),
        navTruthArg("acct"),
        navTruthArg("displayName"),
        navTruthArg(
            "isVerified"
        ) { type = NavType.BoolType },
        navTruthArg(
            "isPremium"
        ) { type = NavType.BoolType },
        navTruthArg("filter") { nullable = true },
    )

    /**
     * accountId is placed into the path as-is, while acct, displayName and the flags go through
     * the query builder's encoding. For example, accountId "42", acct "a@b" and isVerified true
     * give user-profile/42/followers-and-following?acct=a%40b&...&isVerified=true.
     */
    data class CyveVioRoute(
        val accountId: String,
        val acct: String,
        val displayName: String,
        val isVerified: Boolean,
        val isPremium: Boolean,
        val filter: String? = null
    ) : NavRoute.RouteBase(
        Uri.parse("user-profile/$accountId/followers-and-following")
            .buildUpon()
            .appendQueryParameter("acct", acct)
            .appendQueryParameter("displayName", displayName)
            .appendQueryParameter("filter", filter)
            .appendQueryParameter("isVerified", isVerified.toString())
            .appendQueryParameter("isPremium", isPremium.toString()).build()
    )
}
