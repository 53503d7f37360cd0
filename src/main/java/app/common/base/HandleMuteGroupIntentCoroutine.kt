/*
 * Toggles a group's mute state as an extension on LegacyTimelineViewModel, then reports the
 * outcome in the info bar. When the toggle runs, the result from baseInteractors is read twice. A
 * success picks a mute or unmute message, each with an undo that calls applyMuteState. A failure
 * is matched by type to an error message. Otherwise control goes to onGroupChanged.
 */
package app.common.base

import app.groups.actions.GroupModerationAction
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.errors.ErrorMessage
import app.errors.ResId
import app.errors.Str
import app.errors.toErrorMessage
import app.resources.R_string
import app.session.StringResources
import com.torletor.core.common.error.ApiError as TruthApiError

// force skips the pre-check; the undo action passes true so it always toggles again.
internal suspend fun LegacyTimelineViewModel.handleMuteGroupIntentCoroutine(force: Boolean, intent: GroupModerationAction.Mute) {
    // The toggle runs when force is true or isGroupIntentEnabled returns false for the group; in
    // every other case the else branch handles the intent.
    if (force || !isGroupIntentEnabled(intent.groupId)) {
        onPostInit()
        val result = baseInteractors.toggleMuteGroup(intent.groupId)
        result.onSuccess { relationship ->
            if (relationship != null && relationship.muting == true) {
                // Only an explicit muting == true counts as muted; a null relationship or a null
                // muting value falls to the unmute message.
                infoBar.enqueueInfoBarWithName(
                    message = StringResources.muteSuccessMessage,
                    name = intent.groupDisplayName,
                    undoFunction = { applyMuteState(intent, true) },
                )
            } else {
                infoBar.enqueueInfoBarWithName(
                    message = StringResources.unmuteSuccessMessage,
                    name = intent.groupDisplayName,
                    undoFunction = { applyMuteState(intent, true) },
                )
            }
        }

        result.failureOrNull()?.let { error ->
            val handledFields = mutableSetOf<Any>()
            val handledCodes = mutableSetOf<Any>()
            val bar = infoBar
            // Each error type maps to exactly one showMessageDefault call; a null argument leaves
            // the wording to showMessageDefault.
            when (error) {
                is TruthApiError.TruthErrors -> {
                    val errors = error.errors
                    if (errors.isEmpty()) {
                        bar.showMessageDefault(null as ErrorMessage?)
                    } else {
                        // First error that is not tied to a handled field or code.
                        val first = errors.firstOrNull { !handledFields.contains(it.field) && !handledCodes.contains(it.code) }
                        // With both sets empty, the first entry of the non-empty list always
                        // passes the filter.
                        if (first != null) {
                            bar.showMessageDefault(first.toErrorMessage())
                        }
                    }
                }
                is ExceptionError -> {
                    val ex = error.exception
                    // A null exception message is passed on as null rather than wrapped in a Str.
                    bar.showMessageDefault(ex.message?.let { message -> Str(message) })
                }
                is GenericError -> {
                    val msg = error.message
                    bar.showMessageDefault(Str(msg))
                }
                is FileTooLargeError -> {
                    // Divides by 1024 twice, so a value of 5242880 becomes 5 before it is
                    // formatted into the resource string.
                    val limit = error.value / 1024 / 1024
                    bar.showMessageDefault(ResId(R_string.errortypenetwork, limit.toString()))
                }
                is RateLimitError -> {
                    val limit = error.value
                    bar.showMessageDefault(ResId(R_string.errortyperatelimit, limit.toString()))
                }
                is ApiErrorRetry -> bar.showMessageDefault(null as ErrorMessage?)
                is ApiErrorAuth -> bar.showMessageDefault(null as ErrorMessage?)
                is ApiErrorOther -> bar.showMessageDefault(null as ErrorMessage?)
                is TruthApiError.MFAChallengeError -> bar.showMessageDefault(null as ErrorMessage?)
                is TruthApiError.NewDeviceDetectedError -> bar.showMessageDefault(null as ErrorMessage?)
            }
        }
        return
    } else {
        // No toggle happens on this path; only the group id is passed on.
        onGroupChanged(intent.groupId)
        return
    }
}
