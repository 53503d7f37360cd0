/*
 * Wraps one suspend call that asks the view model's topicsLoading to set a group tag's type, such
 * as pinned, hidden or normal, and returns its ApiResponse as is.
 */
package com.torletor.app.features.groups.profile

import network.ApiResponse
import com.torletor.core.data.models.groups.GroupTagType
import com.torletor.core.data.models.groups.TruthGroupTag

class UpdateGroupTagRequest(
    private val model: GroupProfileViewModel,
    private val groupId: String,
    private val tagId: String,
    private val type: GroupTagType
) {
    suspend fun run(): ApiResponse<TruthGroupTag> {
        return model.topicsLoading.updateGroupTag(groupId, tagId, type)
    }
}
