/*
 * Follows the account whose id comes from the saved navigation arguments. onFollowClicked reads
 * the current state once, then hands the follow call and its handlers to ApiCalls. On failure it
 * sets the error flag and shows at most one info-bar message, chosen by the error's type. Success
 * changes nothing here.
 */
package app.followprofile

import androidx.lifecycle.SavedStateHandle
import accounts.AccountsApiService
import app.api.deferred.ApiCalls
import app.common.base.BaseViewModel
import errorkinds.ErrorKind
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import dagger.hilt.android.lifecycle.HiltViewModel
import infobar.InfoBarManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class FollowProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val accountsApiService: AccountsApiService,
    private val infoBarManager: InfoBarManager,
) : BaseViewModel<FollowProfileUiState, FollowProfileBottomSheetViewModelState>() {

    /**
     * Missing "acct" or "userId" arguments fall back to empty strings instead of failing
     * construction.
     */
    override val stateFlow = MutableStateFlow(
        FollowProfileBottomSheetViewModelState(
            userAcct = savedStateHandle.get<String>("acct") ?: "",
            userId = savedStateHandle.get<String>("userId") ?: "",
        )
    )

    fun onFollowClicked() {
        val state = stateFlow.value

        // An empty id, such as when the "userId" argument was absent, makes the click a no-op: no
        // request and no message.
        if(state.userId.isEmpty()) return

        // The block registers the error handler, the call and the success handler; the call uses
        // the state captured above.
        ApiCalls.apiCalls(this) {
            onError { errorResponse ->
                val error = errorResponse.error

                this@FollowProfileViewModel.stateFlow.update {
                    it.copy(
                        isError = true
                    )
                }

                val errors = mutableSetOf<Any?>()
                val errorCodes = mutableSetOf<Any?>()

                when (error) {
                    is TruthErrors -> {
                        if (error.errors.isNotEmpty()) {
                            // Only one entry is mapped and shown, so the server returning several
                            // errors still produces at most one info bar.
                            error.errors.firstOrNull { statusError ->
                                !errors.contains(statusError.errorField) && !errorCodes.contains(statusError.errorCode)
                            }?.let {
                                infoBarManager.showMessageDefault(ErrorMapper.map(it))
                            }
                        } else {
                            // An empty error list still shows a message, passing null content.
                            infoBarManager.showMessageDefault(null)
                        }
                    }

                    is ExceptionError -> {
                        // A null exception message passes null, the same as the types grouped at
                        // the end.
                        infoBarManager.showMessageDefault(error.exception.message?.let { Str(it) })
                    }

                    is GenericError -> {
                        infoBarManager.showMessageDefault(Str(error.message))
                    }

                    is FileTooLargeError -> {
                        // The size is treated as bytes and cut to whole megabytes by integer
                        // division: 5,767,168 / 1024 / 1024 = 5.5, shown as "5".
                        infoBarManager.showMessageDefault(
                            ResId(
                                ErrorKind.ErrorTypeNetwork,
                                ((error.size / 1024L) / 1024L).toString()
                            )
                        )
                    }

                    is RateLimitError -> {
                        // The wait in seconds is passed as text for the rate-limit message.
                        infoBarManager.showMessageDefault(
                            ResId(
                                ErrorKind.ErrorTypeRateLimit,
                                error.seconds.toString()
                            )
                        )
                    }

                    is ApiErrorRetry,
                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is MFAChallengeError,
                    is NewDeviceDetectedError -> {
                        // These types have no text read here, so they all get the default message
                        // with null content.
                        infoBarManager.showMessageDefault(null)
                    }
                }
            }

            call {
                accountsApiService.follow(state.userId, null)
            }

            // Success leaves the state unchanged, including an isError flag set by an earlier
            // failure.
            onSuccess {

            }
        }
    }
}
