package analytics.events

/**
 * The home timeline's events: the home tab being viewed, and a feed tab tapped by hand (its name
 * goes out as the feed type).
 */
object TimelineEvents {
    val ViewProfileAbout: TrackingEventProvider get() = TrackingEventProvider(9)

    fun ManualPageClickFn(pagename: String): UiEvent = UiEvent(pagename, 2)
}
