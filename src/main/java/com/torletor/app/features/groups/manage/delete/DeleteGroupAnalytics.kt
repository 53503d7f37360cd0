/*
 * Logs a group_deleted event with success set to "true", then navigates to the group-deleted
 * screen for the current group id.
 */
package com.torletor.app.features.groups.manage.delete

import com.google.firebase.analytics.ktx.logEvent
import destinations.Screen

class DeleteGroupAnalytics(private val viewModel: DeleteGroupViewModel) {

    internal fun track() {
        viewModel.analytics().logEvent("group_deleted") {
            param("success", "true")
        }
        viewModel.navHandler().navigate(Screen.Groups.Manage.GroupDeleted(viewModel.groupArgs.groupId()))
    }
}
