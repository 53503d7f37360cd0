/*
 * Backs a bottom sheet menu for one chat message. The chat and message ids come from navigation
 * arguments, and two collectors started at construction merge the chat's type and reaction setting
 * and the message with its delivery info into one state. handleEvent runs delete, report, resend
 * or reaction actions against that message, and any failure they return becomes an info bar
 * message.
 */
package app.chat.menu

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.chat.interactors.ChatMessageBottomSheetInteractors
import app.common.base.BaseViewModel
import errorkinds.ErrorKind
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.navigation.routes.ChatRoutes
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError
import infobar.InfoBarController
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChatMessageBottomSheetViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val interactors: ChatMessageBottomSheetInteractors,
  private val infoBarManager: InfoBarController,
) :
  BaseViewModel<ChatMessageBottomSheetUiState, ChatMessageBottomSheetViewModelState>() {

  /**
   * If the chatId argument is absent and decoding gives null, checkNotNull throws
   * IllegalStateException and the ViewModel cannot be built; the same holds for messageId below.
   */
  private val chatId: String = checkNotNull(Uri.decode(savedStateHandle.get<String>("chatId")))
  private val messageId: String = checkNotNull(Uri.decode(savedStateHandle.get<String>("messageId")))
  /**
   * A missing flag counts as false.
   */
  private val emojisOnly: Boolean = savedStateHandle.get<Boolean>("emojisOnly") ?: false

  override val stateFlow: MutableStateFlow<ChatMessageBottomSheetViewModelState> =
    MutableStateFlow(ChatMessageBottomSheetViewModelState(emojisOnly = emojisOnly))

  init {
    // The two collectors run as separate coroutines; each writes through update, so a change from
    // one never overwrites the fields set by the other.
    launch {
      collectChat()
    }
    launch {
      collectReactions()
    }
  }

  private suspend fun collectChat() {
    interactors.chat(chatId).collect {
      stateFlow.update { state ->
        state.copy(
          chatType = it.chatType,
          reactionsEnabled = it.reactionsEnabled,
        )
      }
    }
  }

  private suspend fun collectReactions() {
    interactors.messageWithDeliveryInfo(chatId, messageId).collect {
      stateFlow.update { state ->
        state.copy(chatMessage = it)
      }
    }
  }

  fun handleEvent(event: ChatMessageEvent) {
    // Until the message flow has emitted, chatMessage is null and the event is dropped without
    // feedback.
    val message = stateFlow.value.chatMessage ?: return
    launch {
      val result = when (event) {
        is ChatMessageEvent.DeleteMessage -> {
          interactors.deleteChatMessage(message)
        }
        is ChatMessageEvent.ReportMessage -> {
          val route = ChatRoutes.ChatScreen.ChatMessageReport2.ChatMessageReportRoute(chatId, messageId)
          navHandler.navigate(route, null)
          // Reporting only navigates, so it skips the failure handling below.
          return@launch
        }
        is ChatMessageEvent.ResendMessage -> {
          // Resending reuses the message's localId, sending null content as an empty string and
          // null attachments as an empty list.
          interactors.validateAndSendMessage.validateAndSend(
            chatId = chatId,
            localId = message.localId,
            content = message.content.orEmpty(),
            mediaAttachments = message.mediaAttachments ?: emptyList()
          )
        }
        is ChatMessageEvent.ToggleReaction -> {
          interactors.toggleMessageReaction.toggleReaction(
            chatId = chatId,
            messageId = messageId,
            emojiReaction = event.emojiReaction
          )
        }
      }
      // Only a result that holds a failure reaches this mapping, where each error type picks its
      // info bar text; a FileTooLargeError size is shown in whole megabytes by integer division,
      // so 5,242,880 bytes shows "5" and 1,500,000 shows "1".
      result.failureOf()?.let { err ->
        when (err) {
          is ApiError.TruthErrors -> {
            // An error list with nothing in it falls back to the default info bar text.
            if (err.errors.isEmpty()) {
              infoBarManager.showMessageDefault()
            } else {
              val seenFields: MutableSet<Any?> = mutableSetOf()
              val seenCodes: MutableSet<Any?> = mutableSetOf()
              val firstUniqueError =
                err.errors.firstOrNull { tError ->
                  tError.errorField !in seenFields && tError.errorCode !in seenCodes
                }
              firstUniqueError?.let { infoBarManager.showMessageDefault(ErrorMapper.map(it)) }
            }
          }
          is ExceptionError ->
            infoBarManager.showMessageDefault(err.exception.message?.let { Str(it) })
          is GenericError ->
            infoBarManager.showMessageDefault(Str(err.message))
          is FileTooLargeError ->
            infoBarManager.showMessageDefault(
              ResId(ErrorKind.ErrorTypeNetwork, (err.size / (1024L * 1024L)).toString())
            )
          is RateLimitError ->
            infoBarManager.showMessageDefault(
              ResId(ErrorKind.ErrorTypeRateLimit, err.limit.toString())
            )
          is ApiErrorAuth, is ApiErrorOther, is ApiErrorRetry -> {
            infoBarManager.showMessageDefault()
          }
          is ApiError.MFAChallengeError, is ApiError.NewDeviceDetectedError -> {
            infoBarManager.showMessageDefault()
          }
        }
      }
    }
  }

}
