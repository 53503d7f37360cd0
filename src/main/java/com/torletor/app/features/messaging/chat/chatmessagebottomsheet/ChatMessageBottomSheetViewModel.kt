/*
 * Backs a bottom sheet for one chat message. It reads an account, a message id and an emoji flag
 * from saved state. With valid keys it starts two collectors that keep the sheet state filled with
 * chat details and delivery info. User events act only after delivery info has arrived. Each event
 * runs in a coroutine, and any failed outcome is mapped to an info bar message. If the account or
 * message id is blank, it logs, shows a generic info bar and dismisses instead.
 */
package com.torletor.app.features.messaging.chat.chatmessagebottomsheet

import androidx.lifecycle.SavedStateHandle
import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import base.BaseViewModel
import chatdata.ChatRepository
import chatinteractors.Interactors
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torletor.app.core.common.error.ApiError
import errordetails.ErrorDetails
import errorhandling.ApiErrorMapper
import errorhandling.ErrorMessage
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import messagesheet.ChatMessageBottomSheetState
import messagesheet.ViewEvent
import navigation.navigate
import outcome.Outcome
import resources.ErrorStrings
import routes.Route.Messages.Chat.ChatMessageDetailsRoute
import savedstate.SavedStateDelegates

class ChatMessageBottomSheetViewModel(
    savedStateHandle: SavedStateHandle,
    private val interactors: Interactors,
    private val chatRepository: ChatRepository,
    private val infoBarManager: InfoBarManager
) : BaseViewModel<ViewEvent, ChatMessageBottomSheetState>() {

    /**
     * The blank defaults here are exactly what the init check treats as invalid input.
     */
    private val acct: String by SavedStateDelegates.withDefault(savedStateHandle) { "" }
    private val messageId: String by SavedStateDelegates.withDefault(savedStateHandle) { "" }
    private val emojisOnly: Boolean by SavedStateDelegates.withDefault(savedStateHandle) { false }

    /**
     * emojisOnly is read once at construction, and all later fields come from the collectors.
     */
    private val state = MutableStateFlow(ChatMessageBottomSheetState(emojisOnly = emojisOnly))

    override fun getState(): MutableStateFlow<ChatMessageBottomSheetState> = state

    /**
     * A missing account or message id closes the sheet rather than observing with empty keys.
     * Passing null to the info bar shows its generic message.
     */
    init {
        if (acct.isBlank() || messageId.isBlank()) {
            Firebase.crashlytics.log("We got in the state that we said we shouldn't which means something was null that wasn't supposed to be. ¯\\_(ツ)_/¯")
            infoBarManager.show(null)
            navigator.dismiss()
        } else {
            launchSetupCollectors()
        }
    }

    /**
     * Events arriving before delivery info is non-null are dropped silently, because the whole
     * body depends on state.value.info. Retry passes that info object as is. Resend uses its id,
     * text and attachments, sending null attachments as an empty list.
     */
    fun handleEvent(event: ChatMessageBottomSheetEvent) {
        state.value.info?.let { chat ->
            launch {
                val result = when (event) {
                    is ChatMessageBottomSheetEvent.Retry -> chatRepository.retryMessage(chat)
                    is ChatMessageBottomSheetEvent.OpenChat -> navigator.navigate(ChatMessageDetailsRoute(acct, messageId))
                    is ChatMessageBottomSheetEvent.Resend -> interactors.resendMessage().resend(
                        acct,
                        chat.id,
                        chat.text,
                        chat.attachments ?: listOf()
                    )
                    is ChatMessageBottomSheetEvent.React -> interactors.reactToMessage().react(
                        acct,
                        messageId,
                        event.reaction
                    )
                }
                // Navigation yields no outcome; only failed outcomes are reported
                if (result is Outcome<*>) {
                    // errorOrNull gives null on success, so only failures reach the mapper.
                    result.errorOrNull()?.let { failure ->
                        val apiErrorMapper = ApiErrorMapper(failure)
                        // Each mapped result picks its own message. Failures and messages show
                        // plain text, and HTTP errors show a string resource with details. Code
                        // errors show the code, connectivity, rate limit and MFA cases show the
                        // generic null message, and a new-device case shows nothing.
                        when (val apiResult = apiErrorMapper.getResult()) {
                            is ApiError.TruthErrors -> {
                                val errors = apiResult.errors
                                if (errors.isNotEmpty()) {
                                    // Only the first error whose code and message both fall
                                    // outside the ignored lists is shown. For example, errors [A
                                    // with an ignored code, B] show B. If every error is ignored,
                                    // no bar appears.
                                    errors.firstOrNull { error ->
                                        !(apiErrorMapper.getIgnoredCodes().any { it == error.code } || apiErrorMapper.getIgnoredMessages().any { it == error.message })
                                    }?.let { error -> infoBarManager.show(apiErrorMapper.getErrorMessage(error)) }
                                } else {
                                    // An empty error list still gets the generic info bar.
                                    infoBarManager.show(null)
                                }
                            }
                            is ApiResult.Failure ->
                                infoBarManager.show(apiResult.error.message?.let { error -> ErrorMessage.Text(error) })
                            is ApiResultMessage ->
                                infoBarManager.show(ErrorMessage.Text(apiResult.message))
                            is ApiResultHttpError ->
                                infoBarManager.show(ErrorMessage.Resource(ErrorStrings.network_error_message, ErrorDetails.of(apiResult)))
                            is ApiResultCodeError ->
                                infoBarManager.show(ErrorMessage.Resource(ErrorStrings.rate_limit_error_message, apiResult.code.toString()))
                            is ApiResultNoConnection,
                            is ApiResultNetworkError,
                            is ApiResultTimeout,
                            is ApiResultOffline,
                            is ApiResultRateLimited,
                            is ApiError.MFAChallengeError ->
                                infoBarManager.show(null)
                            is ApiError.NewDeviceDetectedError -> {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * collect suspends for as long as its flow is active, so each observer needs its own launch to
     * avoid blocking the other.
     */
    private fun launchSetupCollectors() {
        launch { loadChat() }
        launch { loadDeliveryInfo() }
    }

    /**
     * Only the details of each emitted chat are kept in state.
     */
    private suspend fun loadChat() {
        interactors.observeChat().observe(acct).collect { chat ->
            state.update { it.copy(chatDetails = chat.details) }
        }
    }

    /**
     * Each emission replaces info, which is the value that gates handleEvent.
     */
    private suspend fun loadDeliveryInfo() {
        interactors.observeMessage().observe(acct, messageId).collect { info ->
            state.update { it.copy(info = info) }
        }
    }
}
