/*
 * Backs the report dialog. It reads the reported account's id from the saved navigation arguments
 * and loads that account into state for the dialog's title. On request it blocks the account and
 * turns any failure into an info-bar message.
 */
package app.media

import androidx.lifecycle.SavedStateHandle
import app.common.base.BaseViewModel
import app.errors.ResId
import app.errors.Str
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.support2.TruthResult
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import dagger.hilt.android.lifecycle.HiltViewModel
import infobar.InfoBarController
import postreport.PostReportChatMessageDialogInteractors as PostReportInteractors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import app.paging2.ApiResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import errorkinds.ErrorKind
import errormapping.ErrorMapper

@HiltViewModel
internal class PostReportDialogViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  @ApplicationScope private val externalScope: CoroutineScope,
  private val infoBarManager: InfoBarController,
  private val interactors: PostReportInteractors,
) : BaseViewModel<PostReportDialogUiState, PostReportDialogViewModelState>() {
  /**
   * Only the user is held here, and toUiState hands it to the dialog.
   */
  override val stateFlow = MutableStateFlow(PostReportDialogViewModelState())

  /**
   * Null when the navigation arguments carry no "accountId". Blocking then only shows the default
   * message.
   */
  val accountId = savedStateHandle.get<String>("accountId")

  init {
    // The title names the reported account: it is loaded by its id once the factory has injected
    // the account calls (Main dispatches after the factory returns).
    accountId?.let { id ->
      launch(Dispatchers.Main) {
        (accountsApiService.getAccountByIdResponse(id) as? ApiResponse.Success)?.let { found -> stateFlow.update { it.copy(user = found.data) } }
      }
    }
  }

  fun blockAccount() {
    if (accountId == null) {
      infoBarManager.showMessageDefault(null)
    } else {
      // The request runs in the injected external scope rather than the ViewModel's own, because
      // Screen closes the dialog right after calling this.
      externalScope.launch {
        // Only a non-null failure leads to a message. A successful block shows nothing.
        val failure = interactors.blockAccount(accountId).failureOf()

        if (failure != null) {
          val fields = mutableSetOf<Any?>()
          val codes = mutableSetOf<Any?>()

          when (failure) {
            is TruthErrors -> {
              // An error response with an empty list falls back to the default message.
              if (failure.errors.isNotEmpty()) {
                val error = failure.errors.asSequence().firstOrNull { error ->
                  error.errorField !in fields && error.errorCode !in codes
                }

                // If no entry passes the filter, no message is shown at all.
                if (error != null) {
                  val errorMessage = ErrorMapper.toErrorMessage(error)

                  infoBarManager.showMessageDefault(errorMessage)
                }
              } else {
                infoBarManager.showMessageDefault(null)
              }
            }

            is ExceptionError -> {
              val message = failure.exception.message
              // An exception without a message shows the default text, because null is passed.
              val errorMessage = if (message != null) Str(message) else null

              infoBarManager.showMessageDefault(errorMessage)
            }

            is GenericError -> infoBarManager.showMessageDefault(Str(failure.message))

            is FileTooLargeError -> {
              // Converts the size from bytes to mebibytes for the message. For example, 5,242,880
              // / 1024 / 1024 gives 5.
              val sizeMegaBytes = failure.size / 1024 / 1024

              infoBarManager.showMessageDefault(
                ResId(ErrorKind.ErrorTypeNetwork, sizeMegaBytes.toString()),
              )
            }

            is RateLimitError -> infoBarManager.showMessageDefault(
              ResId(
                ErrorKind.ErrorTypeRateLimit,
                failure.value.toString(),
              ),
            )

            is NewDeviceDetectedError, is MFAChallengeError, is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther -> {
              infoBarManager.showMessageDefault(null)
            }
          }
        }
      }
    }
  }
}
