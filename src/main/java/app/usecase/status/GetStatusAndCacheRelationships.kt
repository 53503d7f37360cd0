package app.usecase.status

import app.extension.groupNamesOf
import app.extension.userNamesOf
import app.status.AccountApi
import app.support2.Failure
import app.support2.TruthResult
import app.support2.firstFailureOrNull
import app.usecase.accounts.GetUserRelationships
import app.usecase.groups.GetGroupRelationships
import com.torletor.core.data.models.TruthStatus
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetStatusAndCacheRelationships(
    private val statusRepository: AccountApi,
    private val getGroupRelationships: GetGroupRelationships,
    private val getUserRelationships: GetUserRelationships
) {
    /**
     * Both relationship fetches run inside this scope, so an exception from either cancels the
     * other and propagates out of invoke.
     */
    suspend operator fun invoke(statusId: String): TruthResult<TruthStatus> = coroutineScope {
        // Get the status
        val result = statusRepository.followAccount(statusId)

        // If failed, return failure immediately
        result.firstFailureOrNull()?.let {
            // Returning here means no relationship fetch is started for a failed lookup.
            return@coroutineScope TruthResult(Failure(it))
        }

        // With no failure, value is assumed to be a TruthStatus; any other type throws
        // ClassCastException.
        val status = result.value as TruthStatus

        // Gather user and group IDs
        val userNames = status.userNamesOf()
        val groupIds = status.groupNamesOf()

        // Get relationships for all users and groups in parallel
        val userRelationshipsDeferred = async {
            getUserRelationships(userNames)
        }

        val groupRelationshipsDeferred = async {
            getGroupRelationships(groupIds)
        }

        // Wait for relationships to be fetched
        groupRelationshipsDeferred.await()
        userRelationshipsDeferred.await()

        // Return success with the status
        TruthResult(status)
    }
}
