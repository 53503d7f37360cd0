/*
 * Navigates to the details screen route, passing false as the navigation handler's second
 * argument.
 */
package com.torletor.app.features.timeline.details

import navigation.Destination
import navigator.NavHandler

class DetailScreenTrackingEffect(
    private val navHandler: NavHandler,
) {
    operator fun invoke() {
        navHandler.navigateTo(Destination.Details.Screen.route, false)
    }
}
