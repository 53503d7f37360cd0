package app.preferences

import app.preferences4.BooleanPreference
import app.prefs2.KeyedPreference

/**
 * Attribution events that are sent once; [preference] remembers that one went out.
 */
enum class TrackedEvent(val preference: BooleanPreference) {
    ATTRIBUTION_EVENT(AttributionEventFired),
}

/**
 * Set once the app-open attribution event has been sent. The default is false.
 */
data object AttributionEventFired : BooleanPreference("adjust_attribution_event_fired", false), PreferenceKey, KeyedPreference
