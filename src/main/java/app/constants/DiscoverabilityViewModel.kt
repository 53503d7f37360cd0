/*
 * Sends an account update that changes the profile's visibility to logged-out users, using
 * ApiCalls on the view model's scope. Success and error handlers are registered in the same block
 * as the call. On success, the stored preference is set from the flag in the returned account. On
 * error, the preference is set to the opposite of the value that was sent, and an info bar message
 * is chosen by error type.
 */
package app.constants

import app.api.deferred.ApiCalls
import app.common.base.DefaultViewModel
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import infobar.InfoBarController
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.chat.model.ProfileSetting
import errorkinds.ErrorKind
import com.torletor.app.data.preferences.TruthPrefKey.MyProfileDiscoverableToLoggedOutUsers as UnauthVisible
import androidx.lifecycle.viewModelScope
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import app.session.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DiscoverabilityViewModel @Inject constructor(
    override var sessionManager: SessionManager,
    private val infoBarManager: InfoBarController
) : DefaultViewModel() {

    fun onVisibleToUnAuthedUsersChanged(isNotVisibleToUnAuthed: Boolean) {
        ApiCalls.apiCalls(viewModelScope) {
            onError {
                // This runs before any message is shown, so the stored value is reset even for
                // error types that show no text.
                preferencesManager.setValue(
                    key = UnauthVisible,
                    value = !isNotVisibleToUnAuthed
                )

                when (it.error) {
                    is TruthErrors -> {
                        // Both sets are empty, so the filter below accepts every entry and the
                        // first error in the list is the one shown.
                        val fieldsToIgnore = setOf<ErrorField>()
                        val ignoredErrorCodes = mutableSetOf<ErrorCode>()

                        val errorData = (it.error.errors).firstOrNull {
                            !fieldsToIgnore.contains(it.errorField) && !ignoredErrorCodes.contains(it.errorCode)
                        }

                        errorData?.let { error ->
                            infoBarManager.showMessageDefault(ErrorMapper.toErrorMessage(error))
                        }
                        // With an empty list, errorData is null and no mapped message is shown, so
                        // a default message with no text is shown instead.
                        if (it.error.errors.isEmpty()) {
                            infoBarManager.showMessageDefault(null)
                        }
                    }

                    is ExceptionError -> infoBarManager.showMessageDefault(
                        it.error.exception.message?.let { it2 -> Str(it2) }
                    )

                    is GenericError -> {
                        infoBarManager.showMessageDefault(Str(it.error.message))
                    }

                    is FileTooLargeError -> {
                        // Divides size by 1024 twice, so 5242880 becomes 5; its string form is the
                        // argument for the network error message.
                        val size = it.error.size.div(1024).div(1024)
                        infoBarManager.showMessageDefault(
                            ResId(
                                ErrorKind.ErrorTypeNetwork,
                                size.toString()
                            )
                        )
                    }

                    is RateLimitError -> {
                        // The retryAfter value, as a string, is the argument for the rate-limit
                        // message.
                        infoBarManager.showMessageDefault(
                            ResId(
                                ErrorKind.ErrorTypeRateLimit,
                                it.error.retryAfter.toString()
                            )
                        )
                    }


                    is ApiErrorRetry,
                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is MFAChallengeError,
                    is NewDeviceDetectedError -> {
                        // These errors show the default message without specific text.
                        infoBarManager.showMessageDefault(null)
                    }
                }
            }
            // The result of callAsync is delegated to newUser, which is read only inside
            // onSuccess.
            val newUser by callAsync {
                accountsApiService.updateCurrentAccount {
                    setValue(ProfileSetting.UNAUTH_VISIBILITY, isNotVisibleToUnAuthed)
                }
            }
            onSuccess {
                // If source or its flag is null, the preference is stored as false.
                val visible = newUser.source?.unauthVisible ?: false
                preferencesManager.setValue(
                    key = UnauthVisible,
                    value = visible
                )
            }
        }
    }
}
