/*
 * Navigates to the feeds start route, passing false as the second argument to navigate.
 */
package com.torletor.app.features.profile

import navigation.Navigator
import routes.FeedsRoutes

class FeedsStartNavigation(private val navHandler: Navigator) {
    suspend operator fun invoke() {
        navHandler.navigate(FeedsRoutes.Feeds.Start, false)
    }
}
