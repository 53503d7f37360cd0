/*
 * Declares static composition locals for app-wide managers, each typed by its imported class, some
 * under import aliases; every default throws, so reading one where no provider sits above fails
 * with an error naming the missing type.
 */
package locals

import analytics.AnalyticsTracker as AppAnalyticsManager
import androidx.compose.runtime.staticCompositionLocalOf
import app.common.config.AppInstanceManager
import app.preferences.PreferencesManager
import app.video.player.VideoPlayerManager
import appstate.AppStateManager
import app.data.repository.ReportTargetHolder as DataToReportRepository

// The app-wide objects TruthActivity provides to every screen, from its injected fields.

val LocalPreferencesManager = staticCompositionLocalOf<PreferencesManager> {
    error("No PreferencesManager provided")
}

val LocalVideoManager = staticCompositionLocalOf<VideoPlayerManager> {
    error("No VideoPlayerManager provided")
}

val LocalAppStateManager = staticCompositionLocalOf<AppStateManager> {
    error("No AppStateManager provided")
}

val LocalAppInstanceManager = staticCompositionLocalOf<AppInstanceManager> {
    error("No AppInstanceManager provided")
}

/**
 * Typed by ReportTargetHolder, which is imported under the alias DataToReportRepository.
 */
val LocalDataToReportRepository = staticCompositionLocalOf<DataToReportRepository> {
    error("No DataToReportRepository provided")
}

/**
 * Typed by analytics.AnalyticsTracker through the AppAnalyticsManager alias.
 */
val LocalAppAnalyticsManager = staticCompositionLocalOf<AppAnalyticsManager> {
    error("No AppAnalyticsManager provided")
}
