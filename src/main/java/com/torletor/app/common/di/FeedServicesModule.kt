package com.torletor.app.common.di

import announcements.AnnouncementService
import announcements.AnnouncementsApiServiceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import suggestions.SuggestionsApiServiceImpl
import suggestions.SuggestionsService

/**
 * The service wrappers the home feed's use cases need (the announcement above the Following feed,
 * the suggested-profiles carousel), bound to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class FeedServicesModule {
    @Binds
    abstract fun bindAnnouncementService(impl: AnnouncementsApiServiceImpl): AnnouncementService

    @Binds
    abstract fun bindSuggestionsService(impl: SuggestionsApiServiceImpl): SuggestionsService
}
