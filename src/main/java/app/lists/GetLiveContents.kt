package app.lists

import app.data.repository.TvRepository
import app.support2.TruthResult
import javax.inject.Inject

/**
 * Use case for fetching live contents
 */
class GetLiveContents @Inject constructor(
  private val tvRepository: TvRepository
) {
  /**
   * The repository result, success or failure, is passed through as is.
   */
  suspend operator fun invoke(): TruthResult<List<TruthLiveChannel>> {
    return tvRepository.getLiveContents()
  }
}
