/*
 * Defines the account-created destination, whose route pattern takes an account name and an
 * account type as two path segments.
 */
package app.navigation.screens

import android.accounts.Account
import android.net.Uri
import app.navhost.routes.NavRoute

object AccountCreatedDestination : NavRoute {
    override fun route(): String = "create/account-created/{accountName}/{accountType}"
    override val routeSuffix = "create_account_completed_screen"
    override val arguments = listOf(
        navTruthArg("accountName"),
        navTruthArg("accountType")
    )

    /**
     * Uri.encode keeps each value inside one segment: an account name "a/b" becomes "a%2Fb".
     */
    class AccountCreatedRoute(account: Account) : NavRoute.RouteBase(
        "create/account-created/${Uri.encode(account.name)}/${Uri.encode(account.type)}"
    )
}
