/*
 * Backs a chat details screen. It reads a chat account identifier from saved state, streams that
 * chat's state into a StateFlow, and runs the leave, message-expiration, block and silence actions
 * as coroutines. Each action that fails passes its error through ApiErrorMapper and makes at most
 * one infoBarManager.show call. Only a successful leave navigates. The identifier must be present
 * when the view model is built: if it is blank, init logs, shows an info bar, goes back, and never
 * starts the stream.
 */
package com.torletor.app.features.messaging.chat.details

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
import chatdetails.ChatDetailsEvent
import chatdetails.ChatDetailsState
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torletor.app.core.common.error.ApiError
import errordetails.httpErrorDetails
import errormapping.ApiErrorMapper
import errormapping.ErrorMessage
import expiration.MessageExpiration
import infobar.InfoBarManager
import interactors.ChatInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.Destinations
import repository.ChatRepository
import savedstate.SavedStateDelegate
import strings.ErrorStrings

/**
 * The navigator and launch used below come from BaseViewModel. Every action reads acct, except
 * toggleBlockAccount, which takes its account id from the caller.
 */
internal class ChatDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val interactors: ChatInteractors,
    private val infoBarManager: InfoBarManager,
    private val chatRepository: ChatRepository,
) : BaseViewModel<ChatDetailsEvent, ChatDetailsState>() {

    /**
     * Declared as read-only but built as a MutableStateFlow, because observeChatState casts it
     * back to write to it. If this initializer returns any other StateFlow, that cast throws
     * ClassCastException at the first emission.
     */
    override val state: StateFlow<ChatDetailsState> = MutableStateFlow(ChatDetailsState())
    /**
     * When the saved state has no entry for this property, it falls back to the default. The blank
     * check in init treats that case as having no chat to show.
     */
    val acct: String by SavedStateDelegate.withDefault(savedStateHandle) { "" }

    init {
        // acct is a non-null String here, so this test rejects empty and whitespace-only values.
        // Only an identifier that passes starts the chat stream.
        if (!acct.isNullOrBlank()) {
            setup()
        } else {
            // Only records a Crashlytics log line. No exception is recorded and nothing is thrown,
            // so the bad state can be handled below.
            Firebase.crashlytics.log("We got in the state that we said we shouldn't which means something was null that wasn't supposed to be. ¯\\_(ツ)_/¯")
            // Passes null rather than a message. Later, the error branches make the same call for
            // failures that have no specific text.
            infoBarManager.show(null)
            // Leaves the screen, since nothing here can work without an identifier.
            navigator.navigateBack()
        }
    }

    /**
     * Suspends for as long as the chat stream keeps emitting, because collect only returns when
     * the flow completes. For that reason it must run in its own coroutine, as setup does. Each
     * emission goes through withAcct on the current state, and update retries it atomically if
     * another writer changed the state in between.
     */
    private suspend fun observeChatState() {
        interactors.chatStream().observe(acct)
            .collect { chatAcct ->
                (state as MutableStateFlow<ChatDetailsState>).update { current ->
                    current.withAcct(chatAcct)
                }
            }
    }

    /**
     * Started once from init, and only for a non-blank acct, so one collector serves the whole
     * life of the view model.
     */
    private fun setup() {
        launch { observeChatState() }
    }

    /**
     * Leaves the chat. On success it returns to the inbox. On failure it stays on this screen and
     * shows an info bar.
     */
    fun leaveChat() {
        launch {
            val result = chatRepository.leave(acct)
            // The error handling only runs when errorOf yields a value. Apart from that, it has no
            // effect on the success check further down.
            result.errorOf()?.let { apiResult ->
                val mapper = ApiErrorMapper(apiResult)
                // Picks the message by error type. TruthErrors shows a mapped field error. An
                // exception or plain message shows its text. An HTTP error or code error shows a
                // string resource with details. Connectivity, rate-limit and the two ApiError
                // cases show the info bar with null. Anything else shows nothing.
                when (val apiError = mapper.error) {
                    is ApiError.TruthErrors -> {
                        if (apiError.errors.isEmpty()) {
                            // An empty error list still shows the info bar, with null, so the user
                            // sees that the request failed.
                            infoBarManager.show(null)
                        } else {
                            // Only the first error that is neither an ignored code nor an ignored key is shown
                            val shown = apiError.errors.firstOrNull { error ->
                                !mapper.ignoredCodes.contains(error.code) && !mapper.ignoredKeys.contains(error.key)
                            }
                            if (shown != null) {
                                infoBarManager.show(mapper.toMessage(shown))
                            }
                        }
                    }
                    is ApiResult.ExceptionError -> {
                        // Throwable.message can be null. In that case show gets null, which is the
                        // same as the connectivity cases below.
                        val message = apiError.exception.message
                        infoBarManager.show(message?.let { ErrorMessage.Text(it) })
                    }
                    is ApiResultMessage -> infoBarManager.show(ErrorMessage.Text(apiError.message))
                    is ApiResultHttpError -> infoBarManager.show(
                        ErrorMessage.Resource(ErrorStrings.httpError, httpErrorDetails(apiError))
                    )
                    is ApiResultCodeError -> infoBarManager.show(
                        ErrorMessage.Resource(ErrorStrings.errorCode, apiError.code.toString())
                    )
                    is ApiResultRateLimited,
                    is ApiResultNoConnection,
                    is ApiResultNetworkError,
                    is ApiResultOffline,
                    is ApiResultTimeout,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError -> infoBarManager.show(null)
                    else -> Unit
                }
            }
            // Checked separately from the error block. A success navigates, and a failure leaves
            // the user on this screen.
            if (result.isSuccess) {
                navigator.navigateTo(Destinations.Messages.Inbox) {
                    // Pops the back stack up to the Messages route, so the details screen of the
                    // chat that was left is not on the back stack under the inbox.
                    popUpTo(Destinations.Messages.route)
                }
            }
        }
    }

    /**
     * Sends the chosen expiration for this chat. This method does not change state itself, and it
     * does not navigate whether the call succeeds or fails.
     */
    fun setMessageExpiration(duration: MessageExpiration) {
        launch {
            val result = chatRepository.setMessageExpiration(acct, duration)
            // Uses the same error-to-info-bar mapping as leaveChat.
            result.errorOf()?.let { apiResult ->
                val mapper = ApiErrorMapper(apiResult)
                when (val apiError = mapper.error) {
                    is ApiError.TruthErrors -> {
                        // The request failed but gave no field errors, so the info bar is shown
                        // with null.
                        if (apiError.errors.isEmpty()) {
                            infoBarManager.show(null)
                        } else {
                            // Only the first error that is neither an ignored code nor an ignored key is shown
                            val shown = apiError.errors.firstOrNull { error ->
                                !mapper.ignoredCodes.contains(error.code) && !mapper.ignoredKeys.contains(error.key)
                            }
                            if (shown != null) {
                                infoBarManager.show(mapper.toMessage(shown))
                            }
                        }
                    }
                    is ApiResult.ExceptionError -> {
                        // An exception with no message shows the info bar with null.
                        val message = apiError.exception.message
                        infoBarManager.show(message?.let { ErrorMessage.Text(it) })
                    }
                    is ApiResultMessage -> infoBarManager.show(ErrorMessage.Text(apiError.message))
                    is ApiResultHttpError -> infoBarManager.show(
                        ErrorMessage.Resource(ErrorStrings.httpError, httpErrorDetails(apiError))
                    )
                    is ApiResultCodeError -> infoBarManager.show(
                        ErrorMessage.Resource(ErrorStrings.errorCode, apiError.code.toString())
                    )
                    is ApiResultRateLimited,
                    is ApiResultNoConnection,
                    is ApiResultNetworkError,
                    is ApiResultOffline,
                    is ApiResultTimeout,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError -> infoBarManager.show(null)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Unlike the other actions, this one uses the accountId the caller passes and goes through the
     * block interactor rather than chatRepository. Toggling means one call both blocks and
     * unblocks.
     */
    fun toggleBlockAccount(accountId: String) {
        launch {
            val result = interactors.blockInteractor().toggleBlock(accountId)
            // Failures go through the same mapping as leaveChat. A success has no follow-up here.
            result.errorOf()?.let { apiResult ->
                val mapper = ApiErrorMapper(apiResult)
                when (val apiError = mapper.error) {
                    is ApiError.TruthErrors -> {
                        if (apiError.errors.isEmpty()) {
                            // An empty TruthErrors list still reports the failure with a null
                            // message.
                            infoBarManager.show(null)
                        } else {
                            // Only the first error that is neither an ignored code nor an ignored key is shown
                            val shown = apiError.errors.firstOrNull { error ->
                                !mapper.ignoredCodes.contains(error.code) && !mapper.ignoredKeys.contains(error.key)
                            }
                            if (shown != null) {
                                infoBarManager.show(mapper.toMessage(shown))
                            }
                        }
                    }
                    is ApiResult.ExceptionError -> {
                        val message = apiError.exception.message
                        infoBarManager.show(message?.let { ErrorMessage.Text(it) })
                    }
                    is ApiResultMessage -> infoBarManager.show(ErrorMessage.Text(apiError.message))
                    is ApiResultHttpError -> infoBarManager.show(
                        ErrorMessage.Resource(ErrorStrings.httpError, httpErrorDetails(apiError))
                    )
                    is ApiResultCodeError -> infoBarManager.show(
                        ErrorMessage.Resource(ErrorStrings.errorCode, apiError.code.toString())
                    )
                    is ApiResultRateLimited,
                    is ApiResultNoConnection,
                    is ApiResultNetworkError,
                    is ApiResultOffline,
                    is ApiResultTimeout,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError -> infoBarManager.show(null)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Toggles silence for the chat identified by acct. Like the expiration and block actions, it
     * only reports failures and does not navigate.
     */
    fun toggleSilenceChat() {
        launch {
            val result = chatRepository.toggleSilence(acct)
            // On failure, the error type picks at most one info bar message, as in leaveChat.
            result.errorOf()?.let { apiResult ->
                val mapper = ApiErrorMapper(apiResult)
                when (val apiError = mapper.error) {
                    is ApiError.TruthErrors -> {
                        if (apiError.errors.isEmpty()) {
                            // No field errors to show, so the info bar is shown with null.
                            infoBarManager.show(null)
                        } else {
                            // Only the first error that is neither an ignored code nor an ignored key is shown
                            val shown = apiError.errors.firstOrNull { error ->
                                !mapper.ignoredCodes.contains(error.code) && !mapper.ignoredKeys.contains(error.key)
                            }
                            if (shown != null) {
                                infoBarManager.show(mapper.toMessage(shown))
                            }
                        }
                    }
                    is ApiResult.ExceptionError -> {
                        val message = apiError.exception.message
                        infoBarManager.show(message?.let { ErrorMessage.Text(it) })
                    }
                    is ApiResultMessage -> infoBarManager.show(ErrorMessage.Text(apiError.message))
                    is ApiResultHttpError -> infoBarManager.show(
                        ErrorMessage.Resource(ErrorStrings.httpError, httpErrorDetails(apiError))
                    )
                    is ApiResultCodeError -> infoBarManager.show(
                        ErrorMessage.Resource(ErrorStrings.errorCode, apiError.code.toString())
                    )
                    is ApiResultRateLimited,
                    is ApiResultNoConnection,
                    is ApiResultNetworkError,
                    is ApiResultOffline,
                    is ApiResultTimeout,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError -> infoBarManager.show(null)
                    else -> Unit
                }
            }
        }
    }
}
