/*
 * Provides the app's analytics tracker and the dispatchers it forwards events to. The tracker is
 * built from a set of dispatchers, and separate providers make an Adjust dispatcher and two
 * AnalyticsBridge dispatchers. The debug set is empty.
 */
package com.torletor.features.analytics.di

import analytics.AnalyticsDispatcher
import analytics.AnalyticsTracker
import android.content.Context
import app.support2.Logger
import com.torletor.core.common.di.EnvironmentFlavor
import dagger.hilt.android.qualifiers.ApplicationContext
import buildinfo.AppBuildInfo
import adjust.AdjustDispatcher
import config.PendingRequestsState
import analytics2.AnalyticsBridge

object AnalyticsModule {
    /**
     * The dispatcher set is spread into varargs, and the logger is attached as the error handler
     * only after the tracker is built.
     */
    fun provideTruthAnalytics(
        @ApplicationContext context: Context,
        dispatchers: Set<@JvmSuppressWildcards AnalyticsDispatcher>,
        logger: Logger,
    ): AnalyticsTracker {
        val engine = AnalyticsTracker(
            PendingRequestsState(context),
            *dispatchers.toTypedArray(),
        )
        engine.errorHandler = logger
        return engine
    }

    fun provideAdjustDispatcher(
        @ApplicationContext context: Context,
        appBuildInfo: AppBuildInfo,
        @EnvironmentFlavor environmentFlavor: String,
    ): AnalyticsDispatcher {
        // A flavor listed in AdjustDispatcher.productionFlavors selects "production". Any other
        // flavor, including an unknown one, falls back to "sandbox".
        val env = if (AdjustDispatcher.productionFlavors.contains(environmentFlavor)) {
            "production"
        } else {
            "sandbox"
        }
        return AdjustDispatcher(context, env)
    }

    fun provideFirebaseDispatcher(
        @ApplicationContext context: Context,
    ): AnalyticsDispatcher {
        // This provider and the next one build the same AnalyticsBridge type and differ only in
        // the integer argument.
        return AnalyticsBridge(context, 0)
    }

    fun provideMixpanelDispatcher(
        @ApplicationContext context: Context,
        appBuildInfo: AppBuildInfo,
    ): AnalyticsDispatcher {
        return AnalyticsBridge(context, 1)
    }

    /**
     * Returns no debug dispatchers at all.
     */
    fun provideDebugDispatchers(): Set<AnalyticsDispatcher> {
        return setOf<AnalyticsDispatcher>()
    }
}
