/*
 * Reacts to a finished notification subscription change by passing a subscribe or unsubscribe
 * message to the info bar, then logging a subscribe_to_group analytics event in both cases.
 */
package com.torletor.app.features.groups.profile

import com.google.firebase.analytics.ParametersBuilder
import com.torletor.core.data.models.groups.GroupRelationship
import strings.ErrorStrings

class SubscribeNotificationsEffect(
    private val relationship: GroupRelationship,
    private val model: GroupProfileViewModel
) {
    fun run() {
        // The check compares with true, so a null notificationsEnabled takes the unsubscribe
        // message.
        if (relationship.notificationsEnabled == true) {
            model.infoBarManager.showInfoBar(msg = ErrorStrings.SUBSCRIBE_SUCCESS)
        } else {
            model.infoBarManager.showInfoBar(msg = ErrorStrings.UNSUBSCRIBE_SUCCESS)
        }
        val builder = ParametersBuilder()
        // success is always sent as true; no failure event is logged here.
        builder.param("success", "true")
        model.analytics.logEvent("subscribe_to_group", builder.bundle)
    }
}
