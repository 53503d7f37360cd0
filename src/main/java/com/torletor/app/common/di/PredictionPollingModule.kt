package com.torletor.app.common.di

import app.predictions3.PredictionPollingManager
import app.predictions3.PredictionPollingManagerImpl
import app.predictions3.PredictionsRepository
import app.valvolin.PredictionApi
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import subscription.SubscriptionService

/**
 * The prediction polling manager: one instance, observed by the process lifecycle and handed to
 * the screens as their SubscriptionService; it polls through the predictions repository.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class PredictionPollingModule {
    @Binds
    abstract fun bindPredictionPollingManager(impl: PredictionPollingManagerImpl): PredictionPollingManager

    @Binds
    abstract fun bindSubscriptionService(impl: PredictionPollingManagerImpl): SubscriptionService

    @Binds
    abstract fun bindPredictionApi(impl: PredictionsRepository): PredictionApi
}
