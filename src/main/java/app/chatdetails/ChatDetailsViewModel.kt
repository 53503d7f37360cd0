/*
 * Keeps the details of one chat, named by the decoded "chatId" navigation argument, in a state
 * flow and runs the user's actions on that chat. When the view model is built it starts collecting
 * the chat and its messages from the interactors and copies each emission into the state, which
 * the base class reads through stateFlow. Leave, expiration, block and silence each launch one
 * interactor call. On failure, each maps the error to an info bar message with the same when
 * block, and only a successful leave navigates away, to the inbox.
 */
package app.chatdetails

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.common.base.BaseViewModel
import app.errors.ResId
import app.errors.Str
import org.joda.time.Duration
import errormapping.ErrorMapper
import app.navigation.routes.ChatRoutes
import errorkinds.ErrorKind
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import chat.details.ChatDetailsInteractors
import com.torletor.core.common.error.ApiError
import app.support2.doOnFailure
import app.support2.doOnSuccess
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChatDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val interactors: ChatDetailsInteractors,
    private val infoBarManager: InfoBarController
) : BaseViewModel<ChatDetailsUiState, ChatDetailsViewModelState>() {

    /**
     * Read once at construction. checkNotNull throws IllegalStateException if the decoded value is
     * null, so the view model cannot be created without a chat id.
     */
    private val chatId = checkNotNull(Uri.decode(savedStateHandle.get<String>("chatId")))

    /**
     * Only collectChatDetails writes to this here, and each emission replaces the previous
     * chatWithMessages.
     */
    private val state = MutableStateFlow(ChatDetailsViewModelState())

    /**
     * Collection starts as soon as the view model is built. chatId is already set by then because
     * property initializers above run before this init block.
     */
    init {
        launch {
            collectChatDetails()
        }
    }

    private suspend fun collectChatDetails() {
        // Suspends for as long as the returned flow keeps emitting. Each value replaces the stored
        // one instead of merging with it.
        interactors.getChatWithMessages(chatId)
            .collect { chatWithMessages ->
                state.update {
                    it.copy(chatWithMessages = chatWithMessages)
                }
            }
    }

    /**
     * Exposes the same MutableStateFlow instance, not a read-only view of it.
     */
    override val stateFlow: MutableStateFlow<ChatDetailsViewModelState> get() = state

    fun leaveChat() {
        launch {
            val result = interactors.leaveChat(chatId)
            // The message comes from the error type: the first truth error passed through
            // ErrorMapper, an exception's message, a generic message, or a resource with an
            // argument. An empty truth error list, an exception with no message, and the retry,
            // auth, other, MFA and new-device cases pass null.
            result.doOnFailure { error ->
                infoBarManager.showMessageDefault(
                    when (error) {
                        is ApiError.TruthErrors -> error.errors.firstOrNull()?.let {
                            ErrorMapper.map(it)
                        }

                        is ExceptionError -> error.exception.message?.let { Str(it) }
                        is GenericError -> Str(error.message)
                        is FileTooLargeError -> ResId(
                            ErrorKind.ErrorTypeNetwork,
                            "${error.size / (1024L * 1024L)}"
                        )

                        is RateLimitError -> ResId(ErrorKind.ErrorTypeRateLimit, "${error.value}")
                        is ApiErrorRetry,
                        is ApiErrorAuth,
                        is ApiErrorOther,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError -> null
                        else -> null
                    }
                )
            }
            result.doOnSuccess {
                // Navigates to the inbox and pops back stack entries up to ChatRoutes.route() in
                // the same call.
                navHandler.navigateTo(ChatRoutes.Inbox.InboxRoute) {
                    popUpTo(ChatRoutes.route())
                }
            }
        }
    }

    /**
     * The duration is forwarded unchanged. State is not touched on success, so the new setting
     * only appears if the chat flow emits it again.
     */
    fun setMessageExpiration(duration: Duration) {
        launch {
            // The failure mapping repeats the one in leaveChat. A FileTooLargeError size is shown
            // in whole mebibytes by integer division: 5,500,000 / 1,048,576 = 5, and the fraction
            // is dropped.
            interactors.setMessageExpiration(
                chatId = chatId,
                duration = duration
            ).doOnFailure { error ->
                infoBarManager.showMessageDefault(
                    when (error) {
                        is ApiError.TruthErrors -> error.errors.firstOrNull()?.let {
                            ErrorMapper.map(it)
                        }

                        is ExceptionError -> error.exception.message?.let { Str(it) }
                        is GenericError -> Str(error.message)
                        is FileTooLargeError -> ResId(
                            ErrorKind.ErrorTypeNetwork,
                            "${error.size / (1024L * 1024L)}"
                        )

                        is RateLimitError -> ResId(ErrorKind.ErrorTypeRateLimit, "${error.value}")
                        is ApiErrorRetry,
                        is ApiErrorAuth,
                        is ApiErrorOther,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError -> null
                        else -> null
                    }
                )
            }
        }
    }

    /**
     * Works on the given account id rather than chatId, and only failures are handled here.
     */
    fun toggleBlockAccount(accountId: String) {
        launch {
            interactors.blockAccount(accountId).doOnFailure { error ->
                infoBarManager.showMessageDefault(
                    when (error) {
                        is ApiError.TruthErrors -> error.errors.firstOrNull()?.let {
                            ErrorMapper.map(it)
                        }

                        is ExceptionError -> error.exception.message?.let { Str(it) }
                        is GenericError -> Str(error.message)
                        is FileTooLargeError -> ResId(
                            ErrorKind.ErrorTypeNetwork,
                            "${error.size / (1024L * 1024L)}"
                        )

                        is RateLimitError -> ResId(ErrorKind.ErrorTypeRateLimit, "${error.value}")
                        is ApiErrorRetry,
                        is ApiErrorAuth,
                        is ApiErrorOther,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError -> null
                        else -> null
                    }
                )
            }
        }
    }

    /**
     * Acts on the current chat through the silenceChat interactor. The result is only checked for
     * failure.
     */
    fun toggleSilenceChat() {
        launch {
            interactors.silenceChat.toggleSilence(chatId).doOnFailure { error ->
                infoBarManager.showMessageDefault(
                    when (error) {
                        is ApiError.TruthErrors -> error.errors.firstOrNull()?.let {
                            ErrorMapper.map(it)
                        }

                        is ExceptionError -> error.exception.message?.let { Str(it) }
                        is GenericError -> Str(error.message)
                        is FileTooLargeError -> ResId(
                            ErrorKind.ErrorTypeNetwork,
                            "${error.size / (1024L * 1024L)}"
                        )

                        is RateLimitError -> ResId(ErrorKind.ErrorTypeRateLimit, "${error.value}")
                        is ApiErrorRetry,
                        is ApiErrorAuth,
                        is ApiErrorOther,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError -> null
                        else -> null
                    }
                )
            }
        }
    }
}
