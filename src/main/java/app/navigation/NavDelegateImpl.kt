/*
 * Injectable NavDelegate implementation holding the NavHandler it is constructed with.
 */
package app.navigation

import app.navhost.NavHandler
import app.predictions.portfolio.NavDelegate
import javax.inject.Inject

class NavDelegateImpl @Inject constructor(
    private val navHandler: NavHandler,
) : NavDelegate
