/*
 * Holds a suggested-groups carousel fetcher and a timeline repository as private dependencies.
 */
package app.lists

import timeline.TimelineRepository

class FeedCarouselUseCases(
  private val fetchSuggestedGroupsForCarousel: FetchSuggestedGroupsForCarousel,
  private val timelineRepository: TimelineRepository
)
