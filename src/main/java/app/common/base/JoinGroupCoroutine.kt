/*
 * Joins a group through baseInteractors and reports the outcome in the info bar, tracking an
 * analytics event for each successful case. On success the returned relationship decides the
 * message. Membership gives a joined message whose undo action navigates to the group detail
 * route, and a pending request gives a requested message. Any other state shows nothing. On
 * failure the error is mapped by type to an info bar message, as in the mute flow, with size and
 * rate-limit values formatted into string resources.
 */
package app.common.base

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
import app.navigation.routes.GroupsGraph
import analytics.events.GroupEvent
import com.torletor.core.common.error.ApiError as TruthApiError

internal suspend fun LegacyTimelineViewModel.joinGroupCoroutine(groupId: String) {
    val result = baseInteractors.joinGroup(groupId)
    result.successOrNull()?.let { relationship ->
            if (relationship.isMember) {
                // The undoFunction slot here opens GroupsGraph.GroupDetail for the joined group
                // instead of reversing the join.
                infoBar.enqueueInfoBar(
                    message = StringResources.groupJoinedMessage,
                    undoFunction = { navigator.navigate(GroupsGraph.GroupDetail(groupId), null) },
                )
                analytics.track(GroupEvent(5))
            } else if (relationship.requested) {
                // Reached only when isMember is false; a relationship that is neither a member nor
                // requested produces no message and no event.
                infoBar.enqueueInfoBar(StringResources.joinRequestedMessage)
                analytics.track(GroupEvent(4))
            }
    }
    result.failureOrNull()?.let { error ->
            val handledFields = mutableSetOf<Any>()
            val handledCodes = mutableSetOf<Any>()
            val bar = infoBar
            when (error) {
                is TruthApiError.TruthErrors -> {
                    val errors = error.errors
                    // A non-empty list shows the first entry that passes the filter; an empty list
                    // falls to the null default message below.
                    if (!errors.isEmpty()) {
                        // First error that is not tied to a handled field or code.
                        val first = errors.firstOrNull { !handledFields.contains(it.field) && !handledCodes.contains(it.code) }
                        if (first != null) {
                            bar.showMessageDefault(first.toErrorMessage())
                        }
                    } else {
                        bar.showMessageDefault(null as ErrorMessage?)
                    }
                }
                is ExceptionError -> {
                    val ex = error.exception
                    bar.showMessageDefault(ex.message?.let { message -> Str(message) })
                }
                is GenericError -> {
                    val msg = error.message
                    bar.showMessageDefault(Str(msg))
                }
                is FileTooLargeError -> {
                    val limit = error.value / 1024 / 1024
                    bar.showMessageDefault(ResId(R_string.errortypenetwork, limit.toString()))
                }
                is RateLimitError -> {
                    val limit = error.value
                    // The rate-limit value is shown unchanged, unlike the file size, which is
                    // scaled down first.
                    bar.showMessageDefault(ResId(R_string.errortyperatelimit, limit.toString()))
                }
                is ApiErrorRetry -> bar.showMessageDefault(null as ErrorMessage?)
                is ApiErrorAuth -> bar.showMessageDefault(null as ErrorMessage?)
                is ApiErrorOther -> bar.showMessageDefault(null as ErrorMessage?)
                is TruthApiError.MFAChallengeError -> bar.showMessageDefault(null as ErrorMessage?)
                is TruthApiError.NewDeviceDetectedError -> bar.showMessageDefault(null as ErrorMessage?)
            }
    }
    }
