/*
 * Joins a group through the repository interactor and turns the outcome into user feedback. On
 * success, the returned relationship picks one branch. A member gets a "joined" info bar whose
 * action opens the group profile. A pending request gets a "requested" info bar. Each branch also
 * publishes a matching group event and tracks an analytics event. On failure, the error's type
 * decides what the info bar shows. The companion's navigateToGroup is what the info bar action
 * calls.
 */
package app.groups.main

import analytics.events.GroupEvent as GroupAnalyticsEvent
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError
import coreresources.CoreStrings
import errormapping.toErrorMessage
import app.errors.ResId
import app.errors.Str
import events.GroupEvent
import navhost.NavHandler
import resources.StringResources
import app.navigation.routes.GroupsGraph

class JoinGroupIntentHandler(
    private val viewModel: GroupsViewModel,
    private val groupId: String,
    private val notify: Boolean?,
) { suspend operator fun invoke() {
            // notify goes to the interactor unchanged, including when it is null.
            val result = viewModel.groupRepositoryInteractors.joinGroup.execute(groupId, notify)
            result.onSuccess { relationship ->
                relationship?.let {
                    // isMember is checked first, so a relationship that is both member and
                    // requested counts as joined. If neither flag is set, nothing happens.
                    when {
                        it.isMember -> {
                            // The action does not run now. It runs only if the user acts on the
                            // info bar, and it receives the nav handler at that time.
                            viewModel.infoBarManager.enqueueInfoBar(
                                StringResources.joinedGroup,
                                onAction = { navHandler -> navigateToGroup(viewModel, groupId, navHandler) },
                            )
                            viewModel.groupsUpdateService.publish(
                                GroupEvent.JoinedGroup(
                                    groupId,
                                ),
                            )
                            viewModel.analytics.track(
                                GroupAnalyticsEvent(5),
                            )
                        }

                        it.requested -> {
                            viewModel.infoBarManager.enqueueInfoBar(StringResources.requestedAccess)
                            viewModel.groupsUpdateService.publish(
                                GroupEvent.RequestedGroupAccess(
                                    groupId,
                                ),
                            )
                            viewModel.analytics.track(
                                GroupAnalyticsEvent(4),
                            )
                        }
                    }
                }
            }
            // Each error type ends in exactly one showError call. Null is passed where no specific
            // message is built.
            result.onFailure { baseError ->
                val errorFieldsToIgnore = mutableSetOf<String>()
                val errorCodesToIgnore = mutableSetOf<String>()
                val infoBarManager = viewModel.infoBarManager
                // ExceptionError shows the exception's message, or null if it has none.
                // FileTooLargeError turns bytes into whole megabytes by integer division, so
                // 5,500,000 bytes gives 5.
                when (baseError) {
                    is ApiError.TruthErrors -> {
                        if (baseError.errors.isNotEmpty()) {
                            // Errors are compared by field and code name against the ignore sets.
                            // Only the first error that passes is shown. If every error is
                            // filtered out, no info bar appears.
                            baseError.errors.find {
                                !errorFieldsToIgnore.contains(it.errorField.name) &&
                                    !errorCodesToIgnore.contains(it.errorCode.name)
                            }?.let { infoBarManager.showError(it.toErrorMessage()) }
                        } else infoBarManager.showError(null)
                    }

                    is ExceptionError -> infoBarManager.showError(baseError.exception.message?.let { Str(it) })

                    is GenericError -> infoBarManager.showError(Str(baseError.message))

                    is FileTooLargeError ->
                        infoBarManager.showError(
                            ResId(CoreStrings.fileTooLargeError, (baseError.sizeBytes / 1024 / 1024).toString()),
                        )

                    is RateLimitError ->
                        infoBarManager.showError(ResId(CoreStrings.rateLimitError, baseError.limit.toString()))

                    is ApiErrorAuth,
                    is ApiErrorRetry,
                    is ApiErrorOther,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError -> infoBarManager.showError(null)
                }
            }
        }

    companion object {
        /**
         * Opens the group profile route for groupId through the view model's navigator, with null
         * as the second argument.
         */
        fun navigateToGroup(
            viewModel: GroupsViewModel,
            groupId: String,
            navHandler: NavHandler,
        ) {
            viewModel.navigator.navigate(
                GroupsGraph.GroupProfile.GroupProfileRoute(
                    groupId,
                ),
                null,
            )
        }
    }
}
