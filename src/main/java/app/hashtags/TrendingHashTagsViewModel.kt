/*
 * Loads trending hashtags and keeps the result in one state flow. Each load sets LOADING or
 * REFRESHING, either at once or after 300 ms, then runs one search call for 50 hashtags. On
 * success it stores the list with SUCCEEDED. On failure it sets FAILED and shows one info-bar
 * message chosen by the error's type. Both result handlers cancel the pending delayed loading
 * write.
 */
package app.hashtags

import androidx.lifecycle.viewModelScope
import app.api.deferred.ApiCalls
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
import app.search.SearchApiService
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import infobar.InfoBarController
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import errorkinds.ErrorKind
import app.errors.toErrorMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TrendingHashTagsViewModel @Inject constructor(
  private val searchApiService: SearchApiService,
  private val infoBarManager: InfoBarController
) : BaseViewModel<TrendingHashTagsUiState, TrendingHashTagsViewModelState>() {

  /**
   * Holds the view-model state rather than the UI state, and starts as an empty list with LOADING
   * from the state's defaults.
   */
  private val _uiState: MutableStateFlow<TrendingHashTagsViewModelState> =
    MutableStateFlow(TrendingHashTagsViewModelState())

  override val stateFlow: StateFlow<TrendingHashTagsViewModelState>
    get() = _uiState

  init {
    // The first load is debounced, but the state already starts as LOADING, so a fast first
    // response goes straight from LOADING to a result.
    getTrendingHashTags(debounceLoadingState = true)
  }

  /**
   * isRefreshing chooses REFRESHING over LOADING, and debounceLoadingState delays that write by
   * 300 ms.
   */
  fun getTrendingHashTags(isRefreshing: Boolean = false, debounceLoadingState: Boolean = false) {
    viewModelScope.launch {
      // create a job to turn the loading state after 300ms
      var loadingStateDebounceJob: Job? = null

      if (debounceLoadingState) {
        // Either result handler cancels this job, so it only writes when the call takes longer
        // than 300 ms; a 120 ms response never shows the loading write.
        loadingStateDebounceJob = launch {
          delay(300)
          _uiState.update {
            it.copy(
              hashTagsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
            )
          }
        }
      } else {
        _uiState.update {
          it.copy(
            hashTagsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
          )
        }
      }

      val job = ApiCalls.apiCalls(this@TrendingHashTagsViewModel) {
        setOnErrorFunc { error ->
          val apiError = error.error
          // Cancelling here keeps a late delayed write from replacing the FAILED set just below.
          loadingStateDebounceJob?.cancel()

          _uiState.update {
            it.copy(hashTagsLoadingState = LoadingState.FAILED)
          }

          val baseErrors = linkedSetOf<Any?>()

          val seenErrors = mutableSetOf<Any?>()

          // An empty TruthErrors list shows the default message; otherwise the first entry passing
          // the filter becomes the message, and if none passes nothing is shown.
          if (apiError is TruthErrors) {
            if (apiError.errors.isNotEmpty()) {
              val errorToUse = apiError.errors.firstOrNull {
                !baseErrors.contains(it.errorField) && !seenErrors.contains(it.errorCode)
              }
              if (errorToUse != null) {
                infoBarManager.showMessageDefault(errorToUse.toErrorMessage())
              }
            } else {
              infoBarManager.showMessageDefault(null)
            }
          } else {
            when (apiError) {
              is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther, is MFAChallengeError, is NewDeviceDetectedError -> {
                infoBarManager.showMessageDefault(null)
              }
              is ExceptionError -> {
                // A null exception message passes null, the same as the default message.
                infoBarManager.showMessageDefault(
                  apiError.exception.message?.let { Str(it) }
                )
              }

              is GenericError -> {
                infoBarManager.showMessageDefault(Str(apiError.message))
              }

              is FileTooLargeError -> {
                // The size is divided by 1024 twice before formatting, so 5242880 becomes 5.
                infoBarManager.showMessageDefault(
                  ResId(
                    ErrorKind.ErrorTypeNetwork,
                    (apiError.size / 1024 / 1024).toString()
                  )
                )
              }

              is RateLimitError -> {
                infoBarManager.showMessageDefault(
                  ResId(
                    ErrorKind.ErrorTypeRateLimit,
                    apiError.value.toString()
                  )
                )
              }
            }
          }
        }

        // The success handler below reads this response.
        val response = callSync { searchApiService.getTrendingHashtags(50) }

        setOnSuccessFunc {
          // Cancelled before the write, so a delayed LOADING cannot replace SUCCEEDED.
          loadingStateDebounceJob?.cancel()
          _uiState.update {
            it.copy(
              hashTags = response.payload,
              hashTagsLoadingState = LoadingState.SUCCEEDED
            )
          }
        }
      }

      // Keeps the outer coroutine running until the API job finishes.
      job.join()

    }
  }
}
