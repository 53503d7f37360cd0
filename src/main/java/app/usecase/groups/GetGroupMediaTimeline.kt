package app.usecase.groups

import app.data.repository.GroupsRepository
import app.support2.Failure
import app.support2.TruthResult
import app.teltavia.TeltaViaResult
import app.usecase.accounts.GetUserRelationships

class GetGroupMediaTimeline (
    private val groupsRepository: GroupsRepository,
    private val getUserRelationships: GetUserRelationships,
) {
    suspend operator fun invoke(
        groupId: String,
    ): TruthResult<TeltaViaResult> {
        val result = groupsRepository.getGroupTimeline(groupId, true, false)

        result.failureOf()?.let { return TruthResult(Failure(it)) }

        // Failures have already returned, so any other result type that is not a TeltaViaResult
        // throws ClassCastException here.
        val teltaVia = result.value as TeltaViaResult
        // Load relationships for the authors of the returned statuses
        teltaVia.truths.map { it.account.id }.takeIf { it.isNotEmpty() }
            ?.let {
                // The return value is ignored, and an empty page skips the lookup entirely.
                getUserRelationships(it)
            }
        return TruthResult(teltaVia)
    }
}
