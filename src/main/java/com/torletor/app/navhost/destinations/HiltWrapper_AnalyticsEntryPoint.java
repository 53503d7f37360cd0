package com.torletor.app.navhost.destinations;

/**
 * Public wrapper through which the singleton component exposes AnalyticsEntryPoint.
 */
public interface HiltWrapper_AnalyticsEntryPoint extends AnalyticsEntryPoint {
}
