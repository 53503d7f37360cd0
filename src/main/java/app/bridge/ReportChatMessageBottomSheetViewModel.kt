/*
 * Backs a bottom sheet for reporting one chat message by holding a MutableStateFlow that the init
 * block keeps filled with the chat's account and the message, while the UI edits the comment and
 * the chosen rules. reportChatMessage reads a snapshot of that state, builds a ChatMessageReport
 * and sends it through ApiCalls, showing an info bar message for each error type and returning
 * whether the success callback ran. Both observers and the report use the same state object, so a
 * report sent before the message has arrived simply returns false.
 */
package app.bridge

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.api.deferred.ApiCalls
import app.common.base.BaseViewModel
import app.common.config.AppInstanceManager
import app.errors.ResId
import app.errors.Str
import app.navigation.routes.ChatRoutes
import app.result.ExceptionError
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError
import com.torletor.core.data.models.ChatMessageReport
import data.report.ReportService
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import report.ReportChatMessageBottomSheetInteractors
import errorkinds.ErrorKind
import errormapping.ErrorMapper

class ReportChatMessageBottomSheetViewModel(
    savedStateHandle: SavedStateHandle,

    private val reportApiService: ReportService,
    private val infoBarManager: InfoBarController,
    appConfigManager: AppInstanceManager,
    private val interactors: ReportChatMessageBottomSheetInteractors,
) : BaseViewModel<ReportChatMessageBottomSheetUiState, ReportChatMessageBottomSheetViewModelState>() {
    /**
     * The rules are read from the config manager once, at construction, and are not refreshed
     * afterwards.
     */
    private val state =
        MutableStateFlow(
            ReportChatMessageBottomSheetViewModelState(
                reportRules = appConfigManager.getContentRules(),
            ),
        )

    /**
     * checkNotNull throws when the decoded value is null, so the view model cannot be built
     * without both route arguments.
     */
    private val chatId: String = checkNotNull(Uri.decode(savedStateHandle.get<String>("chatId")))
    private val messageId: String = checkNotNull(Uri.decode(savedStateHandle.get<String>("messageId")))

    override val stateFlow: StateFlow<ReportChatMessageBottomSheetViewModelState>
        get() = state

    init {
        observeChat()
        observeChatMessage()
    }

    /**
     * Each emitted chat replaces only the user field, leaving the comment and selected rules the
     * user has entered untouched.
     */
    private fun observeChat() =
        launch {
            interactors.chat.observe(chatId).collect { chat ->
                state.update {
                    it.copy(
                        user = chat.account,
                    )
                }
            }
        }

    /**
     * The message arrives asynchronously, so chatMessage stays null until the first emission.
     */
    private fun observeChatMessage() =
        launch {
            interactors.messageWithDeliveryInfo.observe(chatId, messageId).collect { message ->
                state.update {
                    it.copy(
                        chatMessage = message,
                    )
                }
            }
        }

    fun updateComment(comment: String) {
        state.update {
            it.copy(reportComment = comment)
        }
    }

    fun openReportedUser() {
        // Navigation needs the reported user's id; while no chat has been emitted yet, an info bar
        // with a null message is shown instead.
        state.value.user?.id?.let {
            navHandler.navigate(ChatRoutes.ChatScreen.ChatMessageReport2.ChatMessageReportedDialog.ChatMessageReportedDialogRoute(it), null)
        } ?: infoBarManager.showMessage(null)
    }

    /**
     * Suspends until the API call finishes, then returns true only if the success callback set the
     * flag; it returns false at once when no message is loaded.
     */
    suspend fun reportChatMessage(): Boolean {
        val state = state.value
        val message = state.chatMessage ?: return false
        // A comment that is empty after trimming is sent as null, so "   " becomes null; the
        // report always carries exactly one message id.
        val report =
            ChatMessageReport(
                message.accountId,
                state.reportComment.trim().ifEmpty { null },
                listOf(message.messageId),
                state.selectedRuleIds,
            )
        var success = false
        ApiCalls
            .apiCalls(this) {
                setOnErrorFunc {
                    val baseError = it.error
                    // Both sets start empty, so the filter below accepts the first error in the
                    // list.
                    val ignoredFields = LinkedHashSet<Any?>()
                    val ignoredCodes = LinkedHashSet<Any?>()
                    when (baseError) {
                        is ApiError.TruthErrors -> {
                            // An error response with an empty list still gets a null info bar
                            // message, so the user always sees some feedback.
                            if (baseError.errors.isNotEmpty()) {
                                val firstNonFormError =
                                    baseError.errors.firstOrNull {
                                        !ignoredFields.contains(it.errorField) && !ignoredCodes.contains(it.errorCode)
                                    }
                                if (firstNonFormError != null) {
                                    infoBarManager.showMessage(
                                        ErrorMapper.toErrorMessage(
                                            firstNonFormError,
                                        ),
                                    )
                                }
                            } else {
                                infoBarManager.showMessage(null)
                            }
                        }

                        is ApiErrorRetry,
                        is ApiErrorOther,
                        is ApiErrorAuth,
                        -> infoBarManager.showMessage(null)

                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError,
                        -> infoBarManager.showMessage(null)

                        is ExceptionError ->
                            infoBarManager.showMessage(
                                baseError.exception.message?.let { Str(it) },
                            )

                        is GenericError ->
                            infoBarManager.showMessage(
                                Str(baseError.message),
                            )

                        is FileTooLargeError ->
                            infoBarManager.showMessage(
                                ResId(
                                    ErrorKind.ErrorTypeNetwork,
                                    (baseError.sizeBytes / 1024 / 1024).toString(),
                                ),
                            )

                        is RateLimitError ->
                            infoBarManager.showMessage(
                                ResId(
                                    ErrorKind.ErrorTypeRateLimit,
                                    baseError.retryAfter.toString(),
                                ),
                            )
                    }
                }
                callSync {
                    reportApiService.report(report)
                }
                // The flag is a local var captured by the callback; join below waits so it is read
                // only after the call has completed.
                setOnSuccessFunc {
                    success = true
                }
            }.join()
        return success
    }

    fun toggleRule(
        ruleId: String,
        selected: Boolean,
    ) {
        state.update {
            it.copy(
                selectedRuleIds =
                    if (selected) {
                        // Because selectedRuleIds is a set, adding an already selected id or
                        // removing an unselected one leaves it unchanged.
                        it.selectedRuleIds + ruleId
                    } else {
                        it.selectedRuleIds - ruleId
                    },
            )
        }
    }
}
