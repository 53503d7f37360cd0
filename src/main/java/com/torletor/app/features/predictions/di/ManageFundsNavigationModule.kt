/*
 * Hilt module in the singleton component that supplies NavProviderImpl wherever a
 * ManageFundsNavigator is injected.
 */
package com.torletor.app.features.predictions.di

import app.funds.manage.ManageFundsNavigator
import app.navigation.NavProviderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface ManageFundsNavigationModule {
    @Binds
    fun bindManageFundsNavigator(impl: NavProviderImpl): ManageFundsNavigator
}
