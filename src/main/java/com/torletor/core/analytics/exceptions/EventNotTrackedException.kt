/*
 * Runtime exception that carries a message together with the underlying cause.
 */
package com.torletor.core.analytics.exceptions

class EventNotTrackedException(message: String, throwable: Throwable) :
    RuntimeException(message, throwable)
