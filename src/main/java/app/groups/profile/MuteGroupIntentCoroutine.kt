/*
 * Toggles a group's mute state, but first diverts to a confirmation dialog when onMute is false
 * and the cached relationship shows the group notifying and not muted. Past that gate the dialog
 * is cleared, the toggle use case runs, and an info bar reports muted or unmuted with timeLabel as
 * its argument. Failures are mapped by error type and shown through showMessageDefault.
 */
package app.groups.profile

import errormapping.ErrorMapper
import app.errors.Str
import app.errors.ResId
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.MessageError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

private suspend fun CoroutineScope.muteGroupIntent(
    groupId: String,
    onMute: Boolean,
    timeLabel: String,
    viewModel: GroupProfileViewModel,
) {
    // Read from the repository's relationship cache. A missing entry makes the gate below false,
    // so the toggle proceeds.
    val mutingPropertyInCache = viewModel.groupsRepository.groupRelationshipsCache.value[groupId]

    // Muting a group that still notifies asks for confirmation first
    if (onMute.not() && mutingPropertyInCache?.notifying == true && mutingPropertyInCache.muting == false) {
        // Returning here skips the toggle call entirely.
        viewModel._state.update { it.copy(muteSubscribedGroupDialog = viewModel._state.value.createMuteSubscribedGroupDialog()) }
        return
    }

    // Cleared before toggling so an earlier dialog does not stay in state.
    viewModel._state.update { it.copy(muteSubscribedGroupDialog = null) }

    // Only the group id is passed, so the new state is read from the returned relationship, not
    // from onMute.
    val result = viewModel.domain.toggleMuteGroup.toggleMute(groupId)

    result.onSuccess { groupRelationships ->
        when {
            // A null relationship or muting false both fall to the unmuted message.
            groupRelationships?.muting == true -> {
                viewModel.infoBarManager.enqueueInfoBarWithArgument(StringResources.groupMuted, timeLabel) {
                    viewModel.handleMuteGroupIntent(groupId, timeLabel, true)
                }
            }

            else -> {
                viewModel.infoBarManager.enqueueInfoBarWithArgument(StringResources.groupUnmuted, timeLabel) {
                    viewModel.handleMuteGroupIntent(groupId, timeLabel, true)
                }
            }
        }
    }

    result.getFailureOrNull()?.let { error ->
        val ignoredDetails = mutableSetOf<Any?>()
        val ignoredCodes = mutableSetOf<Any?>()
        // Each branch calls showMessageDefault itself. An empty TruthErrors list shows it with
        // null, while a non-empty list maps its first error, since both ignore sets are empty.
        when (error) {
            is TruthErrors -> if (error.errors.isEmpty()) {
                viewModel.infoBarManager.showMessageDefault(null)
            } else {
                error.errors.firstOrNull { it.detail !in ignoredDetails && it.code !in ignoredCodes }?.let { errorOrigin ->
                    viewModel.infoBarManager.showMessageDefault(ErrorMapper.map(errorOrigin))
                }
            }

            is ExceptionError -> viewModel.infoBarManager.showMessageDefault(
                error.throwable.message?.let { message ->
                    Str(message)
                }
            )

            is MessageError -> viewModel.infoBarManager.showMessageDefault(Str(error.message))

            is FileTooLargeError -> viewModel.infoBarManager.showMessageDefault(
                ResId(CommonStrings.fileTooLarge, (error.size / 1024 / 1024).toString())
            )

            is RateLimitError -> viewModel.infoBarManager.showMessageDefault(
                ResId(CommonStrings.limitReached, error.limit.toString())
            )

            is ApiErrorAuth, is ApiErrorOther, is GenericError, is MFAChallengeError, is NewDeviceDetectedError ->
                viewModel.infoBarManager.showMessageDefault(null)
        }
    }
}
