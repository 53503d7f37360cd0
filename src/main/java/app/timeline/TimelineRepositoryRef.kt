/*
 * Wraps a TimelineRepository in a private field and declares no body.
 */
package app.timeline

import timeline.TimelineRepository

class TimelineRepositoryRef(private val repository: TimelineRepository)
