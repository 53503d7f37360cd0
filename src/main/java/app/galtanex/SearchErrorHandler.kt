/*
 * Turns a failed search response into at most one error effect, chosen by the failure's type, and
 * then clears the suggested text replacements. Each branch passes the view model's effects channel
 * a message, or null, together with the default error string. Truth errors are filtered before one
 * is mapped to a message. Other known failure kinds send null. The state update runs after the
 * when, whichever branch matched.
 */
package app.galtanex

import app.paging2.ApiResponse
import app.result.ApiFailure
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
import errorkinds.ErrorKind
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import kotlinx.coroutines.flow.update
import resources.StringResources

internal class SearchErrorHandler(
    private val viewModel: GaltaNexViewModel
) {

    suspend operator fun invoke(error: ApiResponse.Error) {
        val baseError: ApiFailure = error.error
        // Both filter sets start empty, so the firstOrNull below currently accepts the first error
        // in the list.
        val blacklistedErrors = emptySet<Any?>()
        val skipErrorCodes = mutableSetOf<com.torletor.core.common.error.ErrorCode>()
        when (baseError) {
            is ExceptionError -> {
                // An exception without a message sends null as the first argument.
                viewModel.effects.send(baseError.exception.message?.let { Str(it) }, StringResources.defaultError)
            }

            is GenericError -> {
                viewModel.effects.send(Str(baseError.message), StringResources.defaultError)
            }

            is FileTooLargeError -> {
                val fileSize = baseError.displayValue
                // Dividing by 1024 twice scales the value down by 1048576; for example, 5242880
                // gives a string showing 5.
                val maxFileSize =
                    (fileSize / 1024 / 1024).toString()
                viewModel.effects.send(ResId(ErrorKind.ErrorTypeNetwork, maxFileSize), StringResources.defaultError)
            }

            is RateLimitError -> {
                // The retry-after value goes into the rate-limit message as text.
                viewModel.effects.send(
                    ResId(ErrorKind.ErrorTypeRateLimit, baseError.retryAfter.toString()),
                    StringResources.defaultError
                )
            }

            is TruthErrors -> {
                // An empty error list sends null. A non-empty list sends the first error that
                // passes both filters, or sends nothing if none passes.
                if (baseError.errors.isNotEmpty()) {
                    baseError.errors.firstOrNull {
                        (!blacklistedErrors.contains(it.errorField)) && !skipErrorCodes.contains(it.errorCode)
                    }?.let { error ->
                        viewModel.effects.send(ErrorMapper.toErrorMessage(error), StringResources.defaultError)
                    }
                } else {
                    viewModel.effects.send(null, StringResources.defaultError)
                }
            }

            is ApiErrorRetry,
            is ApiErrorAuth,
            is ApiErrorOther,
            is MFAChallengeError,
            is NewDeviceDetectedError -> {
                // These kinds read no field from the failure and only send null with the default
                // string.
                viewModel.effects.send(null, StringResources.defaultError)
            }
        }
        // Clearing suggestions on every failure keeps replacements from an earlier query from
        // staying visible.
        viewModel.state.update {
            it.copy(suggestedTextReplacements = emptyList())
        }
    }
}
