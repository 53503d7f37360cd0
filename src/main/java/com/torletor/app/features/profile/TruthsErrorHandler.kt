/*
 * Reports a failed truths response through the info bar with at most one message, whose content
 * depends on the error type: the first API error mapped to text, an exception's or generic error's
 * message, a resource string carrying a size or retry-after value, or null for the default.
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
private fun truthsErrorHandler(flowValue: ApiResponse.Failure, model: UserProfileViewModel) {
    val baseError = flowValue.error

    // With no codes or fields listed here, no API error is excluded, so the first error is the one
    // mapped.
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
                // An error list with nothing in it still shows the default message.
                infoBarController.showMessageDefault(null)
            }
        }

        is ExceptionError -> {
            baseError.exception.message?.let { infoBarController.showMessageDefault(Str(it)) } ?: infoBarController.showMessageDefault(null)
        }

        is GenericError -> {
            infoBarController.showMessageDefault(Str(baseError.message))
        }

        is FileTooLargeError -> {
            // Converts sizeBytes to megabytes for the resource, e.g. 10,485,760 bytes gives 10.
            infoBarController.showMessageDefault(ResId(ErrorKind.ErrorTypeNetwork, (baseError.sizeBytes / 1024 / 1024).toString()))
        }

        is RateLimitError -> {
            // retryAfter is inserted as text into the rate-limit resource.
            infoBarController.showMessageDefault(ResId(ErrorKind.ErrorTypeRateLimit, baseError.retryAfter.toString()))
        }

        is ApiErrorRetry,
        is ApiErrorAuth,
        is ApiErrorOther,
        is ApiError.MFAChallengeError,
        is ApiError.NewDeviceDetectedError -> {
            infoBarController.showMessageDefault(null)
        }
    }
}
