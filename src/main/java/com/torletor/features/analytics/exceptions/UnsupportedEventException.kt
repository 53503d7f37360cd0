/*
 * Signals that a given analytics event cannot be fired, naming its class.
 */
package com.torletor.features.analytics.exceptions

import dc.TruthAnalyticsEvent

class UnsupportedEventException(truthAnalyticsEvent: TruthAnalyticsEvent) : UnsupportedOperationException() {
    /**
     * The message is built once, when the exception is constructed.
     */
    override val message: String =   "couldn't fire \"${truthAnalyticsEvent.javaClass.name}\" event"
}
