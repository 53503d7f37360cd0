/*
 * Fetches a page of suggested groups for a carousel from the groups repository, returning its
 * success or failure straight to the caller.
 */
package app.lists

import app.data.repository.GroupsRepository
import app.support2.TruthResult
import app.paging2.PagedResponse
import com.torletor.core.data.models.groups.TruthGroup
import javax.inject.Inject

class FetchSuggestedGroupsForCarousel @Inject constructor(
  private val groupsRepository: GroupsRepository,
) {

  suspend operator fun invoke(limit: Int = 50): TruthResult<PagedResponse<List<TruthGroup>>> {
    return groupsRepository.fetchSuggestedGroupsForCarousel()
  }
}
