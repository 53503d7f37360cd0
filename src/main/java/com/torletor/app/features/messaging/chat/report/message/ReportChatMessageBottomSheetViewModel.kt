/*
 * Drives a bottom sheet that reports one chat message. It reads an account and a message id from
 * saved state, and if both are present it keeps the UI state filled from two live flows: the
 * chat's account and the message itself. The user edits a comment and toggles rule ids.
 * reportChatMessage then builds a ChatMessageReport from the current state, sends it, turns any
 * failure into an info bar error and returns whether the request succeeded. A report can only be
 * sent after the message flow has delivered a message.
 */
package com.torletor.app.features.messaging.chat.report.message

import androidx.lifecycle.SavedStateHandle
import api.ReportApiService
import base.BaseViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torletor.app.core.common.error.ApiError
import com.torletor.core.data.models.ChatMessageReport
import common.ApiErrorMapper
import common.ErrorMessage
import common.tidy
import config.AppConfigManager
import failures.ErrorKind
import failures.FailedDependencyError
import failures.InternalServiceError
import failures.NetworkUnavailableError
import failures.StatusCodeError
import failures.TokenExpiredError
import failures.UnauthorizedError
import failures.UnprocessibleEntityError
import failures.ValidationError
import infobar.InfoBarManager
import interaction.ReportChatMessageInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import messages.dependencyDetails
import navigation.navigate
import reports.toReportCategory
import requests.RequestExecutor.Companion.execute
import resources.ErrorStrings
import routes.Destinations
import savedstate.SavedStateProperty
import ui.ReportChatMessageEvent
import ui.ReportChatMessageUiState

class ReportChatMessageBottomSheetViewModel(
    savedStateHandle: SavedStateHandle,
    private val reportApiService: ReportApiService,
    private val infoBarManager: InfoBarManager,
    appConfigManager: AppConfigManager,
    private val interactors: ReportChatMessageInteractors,
): BaseViewModel<ReportChatMessageEvent, ReportChatMessageUiState>() {

    /**
     * The starting state holds the current user from the app config, and openUserProfile reads
     * that user later.
     */
    override val uiState = MutableStateFlow(
        ReportChatMessageUiState(
            user = appConfigManager.currentUser(),
        )
    )
    /**
     * Both ids fall back to an empty string, so a blank value here means the argument was not
     * supplied.
     */
    val acct by SavedStateProperty.withDefault(savedStateHandle) { "" }
    val messageId by SavedStateProperty.withDefault(savedStateHandle) { "" }

    init {

        // Without both ids nothing can be observed, so the sheet logs the problem, shows the
        // generic error and dismisses itself instead of loading.
        if (acct.isNotBlank() && messageId.isNotBlank()) {
            setup()
        } else {
            Firebase.crashlytics.log("We got in the state that we said we shouldn't which means something was null that wasn't supposed to be. ¯\\_(ツ)_/¯")
            infoBarManager.showError(null)
            navHandler.dismiss()
        }
    }

    /**
     * Suspends for as long as the chat flow emits, and copies only the chat's account into the
     * state.
     */
    private suspend fun observeChat() {
        interactors.chat().observe(acct)
            .collect { chat ->
                uiState.update {
                    it.copy(
                        chat = chat.account
                    )
                }
            }
    }

    /**
     * Each emitted message replaces messageInfo, which reportChatMessage needs before it can build
     * a report.
     */
    private suspend fun observeMessage() {
        interactors.message().observe(acct, messageId)
            .collect { message ->
                uiState.update {
                    it.copy(messageInfo = message)
                }

            }
    }

    /**
     * Each collection gets its own coroutine, because collect suspends; calling both in one
     * coroutine would never start the second while the first flow stays open.
     */
    private fun setup() {
        launch { observeChat() }
        launch { observeMessage() }
    }

    fun updateComment(comment: String) {
        uiState.update {
            it.copy(comment = comment)
        }
    }

    fun openUserProfile() {
        // Opens the profile of the user taken from the app config, not the message's sender; if
        // that user or its id is null, the generic error is shown.
        uiState.value.user?.id?.let { handle ->
            navHandler.navigate(Destinations.Home.Profile.Account.ById(handle))
        } ?: run { infoBarManager.showError(null) }
    }

    suspend fun reportChatMessage(): Boolean {
        val state = uiState.value
        // Returns false without any request while no message has been observed yet.
        val message = state.messageInfo ?: return false
        val post = ChatMessageReport(
            messageId = message.id,
            comments = state.comment.tidy(),
            category = message.type.toReportCategory(),
            ruleIds = state.rules,
        )
        // Set only in onSuccess; await makes sure the request has finished before the flag is
        // returned.
        var success = false
        execute {
            onFailure { failure ->
                val mapper = ApiErrorMapper(failure.error)
                when (val error = mapper.result()) {
                    is ApiError.TruthErrors -> {
                        // An empty error list falls back to the generic message.
                        if (error.errors.isEmpty()) {
                            infoBarManager.showError(null)
                        } else {
                            // Picks the first error whose code and type are both outside the
                            // mapper's non-user-facing sets; if every error is filtered out,
                            // nothing is shown.
                            val allowedError = error
                                .errors
                                .firstOrNull {
                                    !mapper.NON_USER_FACING_ERROR_CODES.contains(it.code) &&
                                        !mapper.NON_USER_FACING_ERROR_TYPES.contains(it.type)
                                }
                            if (allowedError != null) {
                                infoBarManager.showError(mapper.messageFor(allowedError))
                            }
                        }
                    }
                    is ErrorKind.ExceptionError -> infoBarManager.showError(error.exception.message?.let { message ->
                        ErrorMessage.Text(message)
                    })
                    is NetworkUnavailableError -> infoBarManager.showError(ErrorMessage.Text(content = error.message()))
                    is FailedDependencyError -> infoBarManager.showError(ErrorMessage.Resource(resource = ErrorStrings.FAILED_DEPENDENCY, details = dependencyDetails(error)))
                    is StatusCodeError -> infoBarManager.showError(ErrorMessage.Resource(resource = ErrorStrings.STATUS_CODE, error.code().toString()))
                    is TokenExpiredError,
                    is UnprocessibleEntityError,
                    is ValidationError,
                    is InternalServiceError,
                    is UnauthorizedError,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError -> {
                        // Falls back to the generic error message.
                        infoBarManager.showError(null)
                    }
                }
            }
            request { reportApiService.reportMessage(post) }
            onSuccess { success = true }
        }.await()

        return success
    }

    fun toggleRule(
        ruleId: String,
        selected: Boolean,
    ) {
        uiState.update {
            // Selecting adds the id and deselecting removes it, for example rules [a] with b
            // selected becomes [a, b].
            it.copy(rules = if (selected) it.rules + ruleId else it.rules - ruleId)
        }
    }
}
