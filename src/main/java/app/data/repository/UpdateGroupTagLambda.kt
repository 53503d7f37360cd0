/*
 * Runs the tag update inside an ApiCalls scope. The error callback is set first, callSync then
 * performs the update for groupId, tagName and tagType, and the returned tag is passed into the
 * success callback.
 */
package app.data.repository

import app.api.deferred.ApiCalls
import app.support2.TruthResult
import com.torletor.core.data.models.groups.GroupTagType
import kotlin.coroutines.Continuation

internal class UpdateGroupTagLambda(
    private val repository: GroupsRepository,
    private val groupId: String,
    private val tagName: String,
    private val tagType: GroupTagType?
) {
    suspend fun ApiCalls.invokeWith(collector: Continuation<TruthResult>) {
        onErrorFunc = UpdateGroupTagErrorLambda(collector)
        val tag = callSync(UpdateGroupTagResultLambda(repository, groupId, tagName, tagType))
        // This is set only after callSync, because it needs the tag that callSync returned.
        onSuccessFunc = UpdateGroupTagSuccessLambda(collector, tag)
    }
}
