/*
 * Exposes a timeline's items as a StateFlow by delegating straight to the repository, unchanged.
 */
package app.timeline

import app.chat.model.Identified
import kotlinx.coroutines.flow.StateFlow
import timeline.TimelineRepository

class TimelineFetcher(private val repository: TimelineRepository) {
 fun observeTimeline(timelineId: String): StateFlow<List<Identified>> {
  return repository.observeTimeline(timelineId)
 }
}
