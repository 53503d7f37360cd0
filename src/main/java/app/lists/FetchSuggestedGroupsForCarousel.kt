package app.lists

import app.data.repository.GroupsRepository
import app.support2.TruthResult
import app.teltavia.TeltaViaResult
import javax.inject.Inject

class FetchSuggestedGroupsForCarousel @Inject constructor(
  private val groupsRepository: GroupsRepository,
) {

  suspend operator fun invoke(limit: Int = 50): TruthResult<TeltaViaResult<TruthGroup>> {
    // The repository result, success or failure, is returned unchanged.
    return groupsRepository.fetchSuggestedGroupsForCarousel()
  }
}
