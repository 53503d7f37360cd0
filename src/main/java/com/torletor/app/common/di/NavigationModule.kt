/*
 * Hilt module with no bindings, so installing it adds nothing.
 */
package com.torletor.app.common.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface NavigationModule
