package com.torletor.app.common.di

import app.search.SearchApiService
import app.search.SearchApiServiceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The search service the profile's own search (and the search screens) ask, bound to its implementation. */
@Module
@InstallIn(SingletonComponent::class)
abstract class ProfileServiceModule {
    @Binds
    abstract fun bindSearchApiService(impl: SearchApiServiceImpl): SearchApiService
}
