/*
 * Loads scheduled live shows from the TV repository and turns the repository's outcome into a
 * TruthResult, keeping the list on success.
 */
package app.lists

import app.data.repository.TvRepository
import app.common.ApiFailureException
import app.result.ExceptionError
import app.support2.TruthResult
import com.torletor.core.data.models.LiveShow as TruthScheduleShow
import javax.inject.Inject

/**
 * Use case for fetching live shows (schedule shows)
 */
class GetLiveShows @Inject constructor(
  private val tvRepository: TvRepository
) {
  suspend operator fun invoke(): TruthResult<List<TruthScheduleShow>> {
    // A failure that is an ApiFailureException passes on its carried failure, and any other error
    // becomes an ExceptionError.
    return tvRepository.getLiveShows().fold(
      { TruthResult.success(it) },
      { TruthResult.failure((it as? ApiFailureException)?.failure ?: ExceptionError(it)) },
    )
  }
}
