/*
 * Wraps a failure raised while firing an analytics event, keeping it as the cause.
 */
package com.torletor.features.analytics.exceptions

import D2.MixPanelDispatcher
import dc.TruthAnalyticsEvent

/**
 * The message embeds the event's fully qualified runtime class name.
 */
class EventNotTrackedException(
    dispatcher: MixPanelDispatcher,
    truthAnalyticsEvent: TruthAnalyticsEvent,
    ex: Exception,
) : RuntimeException("DefaultMixPanelDispatcher dispatcher couldn't fire \"${truthAnalyticsEvent.javaClass.name}\" event", ex)
