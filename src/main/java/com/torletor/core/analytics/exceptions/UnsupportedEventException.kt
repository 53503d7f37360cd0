package com.torletor.core.analytics.exceptions

import app.contracts.ListProvider

/**
 * Thrown when an analytics event can't be fired.
 */
class UnsupportedEventException(truthAnalyticsEvent: ListProvider) : UnsupportedOperationException() {
    /**
     * Names only the event's runtime class, not its contents.
     */
    override val message: String = "couldn't fire \"${truthAnalyticsEvent.javaClass.name}\" event"
}
