/*
 * Hilt entry point letting code that Hilt does not inject fetch the AnalyticsTracker from the
 * singleton component.
 */
package com.torletor.app.navhost.destinations

import analytics.AnalyticsTracker
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point interface for accessing AnalyticsTracker.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AnalyticsEntryPoint {
    fun analytics(): AnalyticsTracker
}
