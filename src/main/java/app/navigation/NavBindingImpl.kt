/*
 * Injectable NavBinding implementation holding the NavHandler it is constructed with.
 */
package app.navigation

import app.groups.sync.NavBinding
import app.navhost.NavHandler
import javax.inject.Inject

internal class NavBindingImpl @Inject constructor(
    private val navHandler: NavHandler,
) : NavBinding
