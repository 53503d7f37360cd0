package com.torletor.app.common.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Contributes no bindings to the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class PredictionPollingModule
