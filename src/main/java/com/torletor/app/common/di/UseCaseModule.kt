package com.torletor.app.common.di

import app.ads.AdExpiryChecker

internal object UseCaseModule {

    /**
     * Provides the use case for tracking an ad click.
     */
    fun bindTrackAdClickUseCase(): AdExpiryChecker{
        // Each call builds a new AdExpiryChecker; nothing is cached.
        return AdExpiryChecker()
    }
}
