/*
 * Loads live channel contents from the TV repository and converts the repository's
 * success-or-failure value into a TruthResult.
 */
package app.lists

import app.data.repository.TvRepository
import app.common.ApiFailureException
import app.result.ExceptionError
import app.support2.TruthResult
import com.torletor.core.data.models.LiveContent as TruthLiveChannel
import javax.inject.Inject

/**
 * Use case for fetching live contents
 */
class GetLiveContents @Inject constructor(
  private val tvRepository: TvRepository
) {
  suspend operator fun invoke(): TruthResult<List<TruthLiveChannel>> {
    // On failure, an ApiFailureException contributes its own failure value, and any other
    // throwable is wrapped in ExceptionError.
    return tvRepository.getLiveContents().fold(
      { TruthResult.success(it) },
      { TruthResult.failure((it as? ApiFailureException)?.failure ?: ExceptionError(it)) },
    )
  }
}
