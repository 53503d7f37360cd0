/*
 * Injectable NavFactory implementation holding the NavHandler it is constructed with.
 */
package app.navigation

import app.navhost.NavHandler
import app.navigation.api.NavFactory
import javax.inject.Inject

internal class NavFactoryImpl @Inject constructor(
    private val navHandler: NavHandler,
) : NavFactory
