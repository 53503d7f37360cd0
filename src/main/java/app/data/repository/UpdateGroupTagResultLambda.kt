/*
 * Supplies the tag-update request for callSync. Invoking it passes groupId, tagName and the
 * possibly null tagType straight to the groups API service's updateTag and returns the resulting
 * ApiFlow.
 */
package app.data.repository

import app.paging2.ApiFlow
import com.torletor.core.data.models.groups.GroupTagType
import com.torletor.core.data.models.groups.TruthGroupTag

internal class UpdateGroupTagResultLambda(
    private val repository: GroupsRepository,
    private val groupId: String,
    private val tagName: String,
    private val tagType: GroupTagType?
) : suspend () -> ApiFlow<TruthGroupTag> {
    override suspend fun invoke(): ApiFlow<TruthGroupTag> {
        return repository.groupsApiService.updateTag(groupId, tagName, tagType)
    }
}
