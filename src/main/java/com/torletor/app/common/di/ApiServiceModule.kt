package com.torletor.app.common.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Abstract module installed in the singleton component. It currently declares no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ApiServiceModule
