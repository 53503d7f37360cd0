package app.group.interactors

import android.net.Uri
import app.support2.TruthResult
import app.query.PendingMembers
import app.usecase.groups.GetGroupPendingMembers
import app.usecase.groups.UpdateGroup
import com.torletor.core.data.models.groups.TruthGroup

/**
 * Use cases of the manage-group screen: the pending-request count and saving edited details.
 */
class ManageGroupInteractors(
    private val getGroupPendingMembers: GetGroupPendingMembers,
    private val updateGroup: UpdateGroup,
) {
    suspend fun groupPendingMembers(groupId: String): TruthResult<PendingMembers> =
        getGroupPendingMembers(groupId)

    // A null field is left unchanged on the server.
    suspend fun updateGroup(
        groupId: String,
        name: String?,
        note: String?,
        acceptsPending: Boolean?,
        avatar: Uri?,
        header: Uri?,
        tags: List<String>?,
    ): TruthResult<TruthGroup> =
        updateGroup.updateGroup(groupId, name, note, acceptsPending, avatar, header, tags)
}
