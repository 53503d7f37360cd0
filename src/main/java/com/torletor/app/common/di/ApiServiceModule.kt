package com.torletor.app.common.di

import app.alerts.service.AlertsApiServiceImpl
import app.alerts.service.AlertsService
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Abstract module installed in the singleton component: the API services behind their
 * interfaces.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ApiServiceModule {
    @Binds
    abstract fun bindAlertsService(impl: AlertsApiServiceImpl): AlertsService
}
