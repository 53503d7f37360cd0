/*
 * Provides the app-wide Hilt bindings for the CDNA feature: it turns the build's flavor string
 * into a CDNA environment, supplies a trading-enabled provider, and binds one shared
 * CdnaAuthManager.
 */
package com.torletor.features.predictions.cdna.di

import app.predictions.cdna.CdnaAuthManager
import app.predictions.cdna.CdnaAuthModule
import trading.TradingEnabled
import trading.TradingEnabledProviderImpl
import com.torletor.core.common.di.EnvironmentFlavor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.torletor.features.predictions.cdna.auth.CDNAEnvironment
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CDNAModule {

    @Provides
    fun provideCDNAEnvironment(@EnvironmentFlavor flavor: String): CDNAEnvironment {
        // Matching ignores case, so "Staging" gives UAT, while any other flavor, such as "prod",
        // falls through to LIVE.
        return when (flavor.lowercase()) {
            // Dev and Staging are UAT values
            "dev", "staging" -> CDNAEnvironment.UAT
            else -> CDNAEnvironment.LIVE
        }
    }

    @Provides
    fun provideTradingEnabledProvider(): TradingEnabled {
        // This binding has no scope, so each injection receives a fresh instance.
        return TradingEnabledProviderImpl()
    }

    // One manager holds the payment provider's sign-in for the whole app.
    @Provides
    @Singleton
    fun provideCDNAAuthManager(): CdnaAuthManager {
        return CdnaAuthModule()
    }
}
