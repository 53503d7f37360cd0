/*
 * Joins a group through the join use case and reports the outcome. A member result shows a joined
 * info bar whose action opens the group detail, sends JoinedGroup on the events channel and tracks
 * an analytics event. A requested result does the same with its own message, event and tracking. A
 * failure is turned into at most one error message and handed to showMessageDefault.
 */
package app.groups.profile

import app.data.GroupEvent
import app.navigation.AppDestination
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.MessageError
import app.result.RateLimitError
import errormapping.ErrorMapper
import app.errors.ErrorMessage
import app.errors.Str
import app.errors.ResId
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.joinGroupIntent(
    viewModel: GroupProfileViewModel,
    groupId: String,
    barIndex: Boolean?,
) {
    val result = viewModel.domain.joinGroupUseCase.joinGroup(groupId, barIndex)

    result.onSuccess { relationship ->
        relationship?.let {
            // isMember is checked first, so a relationship that is both member and requested is
            // handled as joined. A null relationship, or one with neither flag, does nothing.
            when {
                relationship.isMember -> {
                    viewModel.infoBarManager.enqueueInfoBar(StringResources.groupJoined) {
                        viewModel.navigator.navigate(AppDestination.Groups.Detail(groupId), null)
                    }
                    viewModel.groupEventsChannel.send(GroupEvent.JoinedGroup(groupId))
                    viewModel.analytics.track(GroupsProfileEvent.MessageJoinGroup)
                }

                relationship.requested -> {
                    viewModel.infoBarManager.enqueueInfoBar(StringResources.groupJoinRequested)
                    viewModel.groupEventsChannel.send(GroupEvent.RequestedGroupAccess(groupId))
                    viewModel.analytics.track(GroupsProfileEvent.MessageRequestsGroupAccess)
                }
            }
        }
    }

    result.getFailureOrNull()?.let { error ->
        val ignoredDetails = mutableSetOf<Any?>()
        val ignoredCodes = mutableSetOf<Any?>()
        // Both ignore sets are empty, so TruthErrors maps its first error. An empty error list, an
        // exception without a message, and the auth, other, generic, MFA and new-device cases all
        // yield null. FileTooLargeError divides size by 1024 twice, so 3145728 gives 3.
        val errorMessage: ErrorMessage? = when (error) {
            is TruthErrors -> error.errors.firstOrNull { it.detail !in ignoredDetails && it.code !in ignoredCodes }?.let { errorOrigin ->
                ErrorMapper.map(errorOrigin)
            }

            is ExceptionError -> error.throwable.message?.let { message ->
                Str(message)
            }

            is MessageError -> Str(error.message)

            is FileTooLargeError -> ResId(CommonStrings.fileTooLarge, (error.size / 1024 / 1024).toString())

            is RateLimitError -> ResId(CommonStrings.limitReached, error.limit.toString())

            is ApiErrorAuth, is ApiErrorOther, is GenericError, is MFAChallengeError, is NewDeviceDetectedError -> null
        }

        viewModel.infoBarManager.showMessageDefault(errorMessage)
    }
}
