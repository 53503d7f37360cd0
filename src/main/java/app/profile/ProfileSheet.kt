/*
 * Registers UserProfileScreen through addComposableWithTransitions, taking its content from the
 * shared UserProfileScreenSingletons instance.
 */
package app.profile

import a4.A_2
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.UserProfileScreen

fun A_2.UserProfileSheet() {
    addComposableWithTransitions(UserProfileScreen, content = UserProfileScreenSingletons.instance.routeContent)
}
