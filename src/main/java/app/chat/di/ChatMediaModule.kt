package app.chat.di

import android.content.Context
import app.callbacks.VideoTranscoder
import app.common.config.AppInstanceManager
import buildinfo.AppBuildInfo
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The video transcoder the chat's media compression (CompressMediaItem) takes: the class is a
 * singleton whose constructor lost its @Inject, so the chat part provides it.
 */
@Module
@InstallIn(SingletonComponent::class)
object ChatMediaModule {
    @Provides
    @Singleton
    fun provideVideoTranscoder(
        @ApplicationContext context: Context,
        configManager: AppInstanceManager,
        appBuildInfo: AppBuildInfo,
    ): VideoTranscoder = VideoTranscoder(context, configManager, appBuildInfo)
}
