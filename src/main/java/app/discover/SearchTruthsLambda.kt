/*
 * Runs a discover search as one ordered sequence over an ApiCalls helper. It installs an error
 * handler, fetches a value synchronously, and starts a relationships fetch from that value. It
 * then asks the group-relationships use case about every group name the value holds. A failed
 * group query becomes one info bar message chosen by error type. The success updater is registered
 * last and holds both the sync result and its payload.
 */
package app.discover

import app.api.deferred.ApiCalls
import app.errors.ErrorKind
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.extension.groupNamesOfAll
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.GenericError
import app.result.RateLimitError
import app.support2.failureOf
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import java.util.LinkedHashSet

internal class SearchTruthsLambda(private val viewModel: DiscoverViewModel) {
    suspend operator fun invoke(apiCalls: ApiCalls) {
        // Set before callSync, so the handler is in place for that call and for the async call
        // after it.
        apiCalls.setOnErrorFunc(SearchTruthsResultHandler(viewModel))
        val result = apiCalls.callSync(BrivoBexFetcher(viewModel))
        // This one payload feeds the async fetcher, the group-name lookup and the success updater.
        val brivoBex = result.payload
        apiCalls.callAsync(UserRelationshipsFetcher(brivoBex, viewModel))
        val groupNames = brivoBex.groupNamesOfAll()
        val groupRelationships = viewModel.groupsUseCases
            .groupRelationshipsUseCase.invoke(groupNames)
        // failureOf gives a value only when the use case failed, and ?.apply runs with that value
        // as this, so a successful query shows nothing.
        groupRelationships.failureOf()?.apply {
            val visitedFields = LinkedHashSet<String?>()
            val visitedCodes = LinkedHashSet<String?>()
            val infoBarController = viewModel.infoBarManager
            // The text depends on the error type: mapped text for a TruthErrors entry; null for
            // auth, retry, other, MFA and new-device errors; and the exception or generic message
            // as a Str. A FileTooLargeError gives a ResId pairing ErrorTypeNetwork with size
            // divided by 1024 twice, so 3145728 gives 3 with integer arithmetic. A RateLimitError
            // pairs ErrorTypeRateLimit with retryAfter as text.
            when (this) {
                is TruthErrors -> {
                    // An empty errors list still calls the info bar, with a null message.
                    if (errors.isNotEmpty()) {
                        val firstError = errors.firstOrNull { err ->
                            err.errorField !in visitedFields && err.errorCode !in visitedCodes
                        }
                        if (firstError != null) {
                            infoBarController.showMessageDefault(
                                ErrorMapper.toErrorMessage(firstError),
                            )
                        }
                    } else {
                        infoBarController.showMessageDefault(null)
                    }
                }
                is ApiErrorAuth,
                is ApiErrorOther,
                is ApiErrorRetry,
                is MFAChallengeError,
                is NewDeviceDetectedError,
                ->
                    infoBarController.showMessageDefault(null)
                is ExceptionError ->
                    infoBarController.showMessageDefault(ex.message?.let { Str(it) })
                is GenericError ->
                    infoBarController.showMessageDefault(Str(message))
                is FileTooLargeError ->
                    infoBarController.showMessageDefault(
                        ResId(
                            titleId = ErrorKind.ErrorTypeNetwork,
                            descriptionId = (size / 1024 / 1024).toString(),
                        ),
                    )
                is RateLimitError ->
                    infoBarController.showMessageDefault(
                        ResId(
                            titleId = ErrorKind.ErrorTypeRateLimit,
                            descriptionId = retryAfter.toString(),
                        ),
                    )
            }
        }
        // Registered only after the group query has run.
        apiCalls.setOnSuccessFunc(
            TruthsResultUpdater(
                viewModel = viewModel,
                result = result,
                brivoBex = brivoBex,
            ),
        )
    }
}
