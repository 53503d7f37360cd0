package app.timeline

import jg.n0_2
import timeline.TimelineRepository

class TimelineFetcher(private val repository: TimelineRepository) {
 /**
  * Returns the repository's result for the given id unchanged, with no mapping.
  */
 fun observeTimeline(timelineId: String): n0_2 {
  return repository.observeTimeline(timelineId)
 }
}
