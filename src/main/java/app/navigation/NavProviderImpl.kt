package app.navigation

import app.funds.manage.ManageFundsNavigator
import app.navhost.NavHandler
import javax.inject.Inject

/**
 * Injected ManageFundsNavigator implementation that keeps the NavHandler it is constructed with.
 */
internal class NavProviderImpl @Inject constructor(
    private val navHandler: NavHandler,
) : ManageFundsNavigator
