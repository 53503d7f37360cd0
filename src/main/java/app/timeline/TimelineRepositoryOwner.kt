/*
 * Holds a TimelineRepository privately and declares no body or members.
 */
package app.timeline

import timeline.TimelineRepository

class TimelineRepositoryOwner(private val repository: TimelineRepository)
