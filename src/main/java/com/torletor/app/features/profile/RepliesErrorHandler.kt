/*
 * Shows at most one info-bar message for a failed replies response, chosen by the error's concrete
 * type: a mapped API error, an exception or generic message, a resource filled with a size or
 * retry value, or the default message via null.
 */
package com.torletor.app.features.profile

import errorkind.ErrorKind
import errormapper.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.paging2.ApiResponse
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError

@SuppressWarnings("NestedBlockDepth")
private fun repliesErrorHandler(flowValue: ApiResponse.Failure, model: UserProfileViewModel) {
    val baseError = flowValue.error

    // Both exclusion sets are empty, so the filter below keeps every error and the first one is
    // shown.
    val apiErrorToFieldMappings = setOf<String>()
    val apiErrorToErrorCodeMappings = setOf<String>()

    val infoBarController = model.infoController()

    when (baseError) {
        is ApiError.TruthErrors -> {
            if (baseError.errors.isNotEmpty()) {
                baseError.errors.filter {
                    !apiErrorToFieldMappings.contains(it.errorField) && !apiErrorToErrorCodeMappings.contains(it.errorCode)
                }.firstOrNull()?.let {
                    infoBarController.showMessageDefault(ErrorMapper.toMessage(it))
                }
            } else {
                infoBarController.showMessageDefault(null)
            }
        }

        is ExceptionError -> {
            // Exceptions without a message fall back to the default text.
            baseError.exception.message?.let { infoBarController.showMessageDefault(Str(it)) } ?: infoBarController.showMessageDefault(null)
        }

        is GenericError -> {
            infoBarController.showMessageDefault(Str(baseError.message))
        }

        is FileTooLargeError -> {
            // Bytes are divided down to megabytes, e.g. 5,242,880 becomes 5, before filling the
            // network-error resource.
            infoBarController.showMessageDefault(ResId(ErrorKind.ErrorTypeNetwork, (baseError.sizeBytes / 1024 / 1024).toString()))
        }

        is RateLimitError -> {
            infoBarController.showMessageDefault(ResId(ErrorKind.ErrorTypeRateLimit, baseError.retryAfter.toString()))
        }

        is ApiErrorRetry,
        is ApiErrorAuth,
        is ApiErrorOther,
        is ApiError.MFAChallengeError,
        is ApiError.NewDeviceDetectedError -> {
            // These types all get the default message, the same as an empty error list.
            infoBarController.showMessageDefault(null)
        }
    }
}
