/*
 * Wraps one suspend call that asks the view model's topicsLoading to turn a group's notifications
 * on or off, returning its ApiResponse unchanged.
 */
package com.torletor.app.features.groups.profile

import network.ApiResponse
import com.torletor.core.data.models.groups.GroupRelationship

class SubscribeNotificationsRequest(
    private val model: GroupProfileViewModel,
    private val groupId: String,
    private val subscribe: Boolean
) {
    suspend fun run(): ApiResponse<GroupRelationship> {
        return model.topicsLoading.updateGroupNotifications(groupId, subscribe)
    }
}
