/*
 * Edits a status through PlaceholderRepository and, if the result is a failure, shows one message
 * on the info bar through InfoBarController. The message depends on the error type: a mapped API
 * error, exception or generic text, a file-size or rate-limit resource, or the default message
 * (null) for retry, auth, other, MFA and new-device errors.
 */
package app.placeholder

import com.torletor.core.common.error.ApiError
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import infobar.InfoBarController
import app.data.repository.PlaceholderRepository
import app.support2.onFailure
import errorkinds.ErrorKind
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError

class EditStatus(
	private val placeholderRepository: PlaceholderRepository,
	private val infoBarManager: InfoBarController
) {

	suspend operator fun invoke(userId: String, statusId: String) =
		placeholderRepository.editStatus(userId, statusId)
			.onFailure { error ->
				// nothing is ever added to these sets, so the first error is the one shown
				val excludedCodes = LinkedHashSet<Any?>()
				val excludedTypes = LinkedHashSet<Any?>()
				when (error) {
					is ApiError.TruthErrors -> {
						// An error list with no entries still shows the default message.
						if (error.errors.isEmpty()) {
							infoBarManager.showMessageDefault(null)
						} else {
							val displayError = error.errors.firstOrNull {
								it.errorCode !in excludedCodes && it.errorField !in excludedTypes
							}
							if (displayError != null) {
								infoBarManager.showMessageDefault(ErrorMapper.toErrorMessage(displayError))
							}
						}
					}

					is ExceptionError -> infoBarManager.showMessageDefault(error.exception.message?.let { Str(it) })
					is GenericError -> infoBarManager.showMessageDefault(Str(error.message))
					is FileTooLargeError -> {
						// The size is shown in whole megabytes by integer division, e.g. 5,500,000
						// bytes / 1024 = 5371, then / 1024 = 5.
						infoBarManager.showMessageDefault(
							ResId(
								ErrorKind.ErrorTypeNetwork,
								error.size.div(1024L).div(1024L).toString()
							)
						)
					}

					is RateLimitError -> {
						// The seconds count is passed as text into the rate-limit resource.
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
					is ApiError.MFAChallengeError,
					is ApiError.NewDeviceDetectedError,
					-> {
						infoBarManager.showMessageDefault(null)
					}
				}
			}

}
