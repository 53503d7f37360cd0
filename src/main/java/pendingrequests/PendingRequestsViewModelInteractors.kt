package pendingrequests

import app.support2.TruthResult
import app.usecase.groups.GetGroupRelationships
import com.torletor.core.data.models.groups.GroupRelationship

/**
 * Use cases of the "my pending requests" screen: the relationships of the listed groups.
 */
class PendingRequestsViewModelInteractors(
    private val getGroupRelationships: GetGroupRelationships,
) {
    suspend fun groupRelationships(ids: List<String>): TruthResult<List<GroupRelationship>> =
        getGroupRelationships(ids)
}
