/*
 * Navigates to the alerts start route, passing false as the second argument to navigate.
 */
package com.torletor.app.features.profile

import navigation.Navigator
import routes.AlertsRoutes

class AlertsStartNavigation(private val navHandler: Navigator) {
    suspend operator fun invoke() {
        navHandler.navigate(AlertsRoutes.Alerts.Start, false)
    }
}
