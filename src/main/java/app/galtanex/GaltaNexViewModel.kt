package app.galtanex

import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.data.models.predictions.PredictionStatus
import errorkinds.ErrorKind
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import mapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import resources.StringResources

class GaltaNexViewModel {
    private suspend fun processAndUploadNewMedia(
        uris: List<android.net.Uri>,
        mediaType: String?
    ) {
        // Uploads run one at a time in list order, and a failed upload does not stop the remaining
        // URIs from being tried.
        for (uri in uris) {
            val (id, result) =
                navigator.getPlaceholderUpload().uploadPlaceholderMedia(
                    truthPlaceholderPostId = uiState.value,
                    mediaType = mediaType,
                    mediaUri = uri
                )
            // The returned id replaces the state before the result is checked, so the next URI is
            // uploaded against it even after a failure.
            uiState.update { id }
            result.onFailure {
                // Errors with these codes are handled separately and are not shown again below
                val codes = setOf(ErrorCode.NotFound, ErrorCode.PlaceholderDistributed)
                val fields = emptySet<String>()
                (it as? ApiError.TruthErrors)?.errors?.find { it.errorCode == ErrorCode.NotFound }?.let {
                    ErrorMapper.toErrorMessage(it)
                    effects.enqueueInfoBar(StringResources.placeholderNotFound)
                    navHandler.navigateBack()
                }
                (it as? ApiError.TruthErrors)?.errors?.find { it.errorCode == ErrorCode.PlaceholderDistributed }?.let {
                    ErrorMapper.toErrorMessage(it)
                    effects.enqueueInfoBar(StringResources.placeholderDistributed)
                    navHandler.navigateBack()
                }
                // A FileTooLargeError size is shown in whole megabytes by integer division:
                // 5,500,000 bytes gives 5.
                when (it) {
                    is ApiError.TruthErrors ->
                        if (it.errors.isNotEmpty()) {
                            // Only the first error outside the separately handled codes is shown.
                            // Since fields is empty, only the code filter applies.
                            it.errors
                                .find { it.errorField !in fields && it.errorCode !in codes }
                                ?.let {
                                    effects.showMessage(
                                        ErrorMapper.toErrorMessage(it),
                                        StringResources.mediaUploadFailed,
                                    )
                                }
                        } else {
                            // An error list that is empty still produces the generic failure
                            // message, just without detail.
                            effects.showMessage(null, StringResources.mediaUploadFailed)
                        }
                    is GenericError -> effects.showMessage(Str(it.message), StringResources.mediaUploadFailed)
                    is ExceptionError -> effects.showMessage(it.exception.message?.let { Str(it) }, StringResources.mediaUploadFailed)
                    is FileTooLargeError -> effects.showMessage(
                        ResId(
                            ErrorKind.ErrorTypeNetwork,
                            (it.size / 1024 / 1024).toString(),
                        ),
                        StringResources.mediaUploadFailed,
                    )
                    is RateLimitError -> effects.showMessage(
                        ResId(ErrorKind.ErrorTypeRateLimit, it.seconds.toString()),
                        StringResources.mediaUploadFailed,
                    )

                    is ApiErrorRetry,
                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError,
                    -> effects.showMessage(null, StringResources.mediaUploadFailed)
                }
            }
        }
    }

    class PredictionStatusCollector(
        private val viewModel: GaltaNexViewModel,
    ) : FlowCollector<List<PredictionStatus>> {
        /**
         * Each emission replaces the media list with the latest one, so an empty list clears it.
         */
        override suspend fun emit(value: List<PredictionStatus>) {
            viewModel.stateFlow.update {
                it.copy(media = value)
            }
        }

    }

}
