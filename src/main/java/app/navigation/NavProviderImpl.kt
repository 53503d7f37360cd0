/*
 * Implements ManageFundsNavigator by turning each call into a NavHandler operation: a card deposit
 * opens a PredictionsGraph route, and back is forwarded unchanged.
 */
package app.navigation

import app.funds.manage.ManageFundsNavigator
import app.navhost.NavHandler
import app.navigation.routes.PredictionsGraph
import javax.inject.Inject

internal class NavProviderImpl @Inject constructor(
    private val navHandler: NavHandler,
) : ManageFundsNavigator {
    /**
     * Both arguments are packed into the route object, so the destination receives them.
     */
    override fun navigateToCardDeposit(memberLoginName: String, isAddingCard: Boolean) {
        navHandler.navigate(PredictionsGraph.CardDeposit.CardDepositRoute(memberLoginName, isAddingCard), null)
    }

    override fun navigateBack() {
        navHandler.navigateBack()
    }
}
