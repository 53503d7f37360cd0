/*
 * Supplies the app-wide objects that need construction code rather than a plain binding. These are
 * Android system services taken from the application Context, a Coil ImageLoader, an optional
 * keystore cipher, the Room database with the DAOs read from it, and several objects assembled
 * from injected dependencies. Methods marked @Singleton yield one shared instance for the
 * application component, while the others run again on every injection. Each DAO provider takes
 * TruthLocalDatabase as a parameter, so Dagger always builds the database first. Several providers
 * receive the @ApplicationScope CoroutineScope from CoroutinesScopesModule.
 */
package com.torletor.app.common.di

import analytics.AnalyticsTracker
import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.storage.StorageManager
import androidx.room.Room
import appstate.AppStateManager
import app.dispatch.AppStateManagerImpl
import buildinfo.AppBuildInfo
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.size.Precision
import coil.transition.CrossfadeTransition
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.squareup.moshi.Moshi
import com.torletor.app.data.room.TruthLocalDatabase
import app.rennenix.TruthRenneNix
import com.torletor.core.common.di.ApplicationScope
import com.torletor.app.data.websocket.TruthWebSocket
import crashlytics.CrashlyticsLogger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dao.MediaPlaceholderDao
import dao.PlaceholderMediaDao
import dao.StatusDraftDao
import dbcallback.DatabaseCallback
import coil.decode.BitmapFactoryDecoder
import coil.decode.VideoFrameDecoder
import app.feed.cache.FeedItemCache
import app.feed.cache.FeedItemCacheImpl
import app.media.picker.CrashlyticsTree
import usecase.VideoPlayerManagerInteractors
import app.keystore.KeystoreCipher
import app.keystore.MasterKeyParams
import kotlinx.coroutines.CoroutineScope
import app.common.config.AnalyticsLogger
import app.video.player.AudioVolumeObserver
import app.video.player.PlayerViewRegistry
import app.video.player.VideoPlayerManager
import app.preferences.PreferencesManager
import app.support2.CrashReporter
import app.support2.Logger
import app.data.repository.PlaceholderRepository
import app.data.repository.RepositoryMarker as TruthStatusStateRepository
import app.data.repository.EmptyRepositoryMarker as TvRepositoryBinding
import rumble.RumbleApiService
import app.session.SessionManager
import app.tv.TvService
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * This provider is unscoped and just passes through the CrashlyticsLogger binding, so
     * CrashReporter users share an instance only if CrashlyticsLogger itself is scoped.
     */
    @Provides
    fun provideCrashReporter(impl: CrashlyticsLogger): CrashReporter {
        return impl
    }

    @Provides
    @Singleton
    fun provideImageLoader(@ApplicationContext context: Context): ImageLoader {
        // allowHardware(false) keeps decoded bitmaps in ordinary memory, so their pixels can be
        // read or drawn on a software Canvas. ARGB_8888 costs 4 bytes per pixel; for example,
        // 1080x1920 comes to about 8.3 MB.
        return ImageLoader.Builder(context)
            .transitionFactory(CrossfadeTransition.Factory())
            .allowHardware(false)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .precision(Precision.AUTOMATIC)
            .components {
                add(BitmapFactoryDecoder.Factory())
                // VideoFrameDecoder lets video sources be loaded as a still frame through the same
                // loader.
                add(VideoFrameDecoder.Factory())
            }
            .memoryCache {
                // The memory cache may use a quarter of the memory available to the app; with 256
                // MB available, that is 64 MB.
                MemoryCache.Builder(context)
                    .maxSizePercent(0.25)
                    .build()
            }
            .diskCache {
                // The disk cache may take 4% of the free disk space, so 2 GB free allows about 80
                // MB. Because respectCacheHeaders(false) follows, entries are kept whatever HTTP
                // cache headers the server sends.
                DiskCache.Builder()
                    .directory(context.cacheDir.resolve("image_cache"))
                    .maxSizePercent(0.04)
                    .build()
            }
            .respectCacheHeaders(false)
            .logger(CrashlyticsTree())
            .build()
    }

    @Provides
    fun accountManager(@ApplicationContext context: Context): AccountManager = AccountManager.get(context)

    /**
     * The !! throws at injection time if the system returns no ConnectivityManager, instead of
     * handing a null to the caller.
     */
    @Provides
    fun connectivityManager(@ApplicationContext context: Context): ConnectivityManager =
        context.getSystemService(ConnectivityManager::class.java)!!

    @Provides
    fun provideAppContext(@ApplicationContext context: Context): Context  = context

    @Provides
    fun provideAppResources(@ApplicationContext context: Context): Resources  = context.resources

    @Provides
    fun provideContentResolver(@ApplicationContext context: Context): ContentResolver = context.contentResolver

    /**
     * Provides an application-level AudioVolumeObserver.
     */
    @Provides
    @Singleton
    fun provideAudioVolumeObserver(
        @ApplicationContext context: Context,
        @ApplicationScope scope: CoroutineScope
    ): AudioVolumeObserver {
        // The Handler is bound to the main looper, so anything posted through it runs on the main
        // thread, whichever thread Dagger builds this singleton on.
        val main = Handler(Looper.getMainLooper())
        return AudioVolumeObserver(context, main, scope)
    }

    @Provides @Singleton
    fun provideVideoPlayerManager(
        @ApplicationContext context: Context,
        tvApiService: TvService,
        rumbleApiService: RumbleApiService,
        @ApplicationScope scope: CoroutineScope,
        interactors: VideoPlayerManagerInteractors,
        prefsManager: PreferencesManager,
        audioVolumeObserver: AudioVolumeObserver,
        playerViewManager: PlayerViewRegistry,
        sessionManager: SessionManager,
    ): VideoPlayerManager {
        // Arguments are passed by position, so their order must match the VideoPlayerManager
        // constructor.
        return VideoPlayerManager(
            context,
            tvApiService,
            rumbleApiService,
            scope,
            interactors,
            prefsManager,
            audioVolumeObserver,
            playerViewManager,
            sessionManager
        )
    }

    @Provides
    @Singleton
    fun provideEncryption(): KeystoreCipher? {
        // runCatching turns any failure in getting or creating the master key, or in building the
        // cipher, into null after recording the exception. Anyone injecting KeystoreCipher? must
        // therefore handle a missing cipher. Because the provider is @Singleton, that null is kept
        // for the rest of the process.
        return runCatching {
            val key = MasterKeyParams.ensureKey(
                MasterKeyParams.getMasterKeySpec()
            )
            KeystoreCipher(key)
        }.onFailure {
            Firebase.crashlytics.recordException(it)
        }.getOrNull()
    }

    @Provides
    @Singleton
    fun provideStorageManager(@ApplicationContext context: Context): StorageManager {
        return context.getSystemService(StorageManager::class.java)!!
    }

    @Provides
    fun provideLogger(): Logger {
        // This provider is unscoped, so each injection receives a new AnalyticsLogger.
        return AnalyticsLogger()
    }

    @Provides
    @Singleton
    fun provideFirebaseCrashlytics(): FirebaseCrashlytics {
        return Firebase.crashlytics
    }

    @Provides
    @Singleton
    fun provideTruthStatusStateRepository(): TruthStatusStateRepository {
        // The names here are import aliases: TruthStatusStateRepository is RepositoryMarker and
        // TvRepositoryBinding is EmptyRepositoryMarker. Every RepositoryMarker request therefore
        // receives one shared EmptyRepositoryMarker.
        return TvRepositoryBinding()
    }

    @Provides
    @Singleton
    fun provideTruthUserStreamDataSource(
        moshi: Moshi,
        sessionManager: SessionManager,
        @ApplicationScope externalScope: CoroutineScope,
        appBuildInfo: AppBuildInfo
    ): TruthWebSocket {
        // Being @Singleton, every consumer shares this one TruthWebSocket, built with the
        // application-lifetime scope.
        return TruthWebSocket(
            moshi,
            sessionManager,
            externalScope,
            appBuildInfo
        )
    }

    @Provides
    @Singleton
    fun provideFeedItemCache(): FeedItemCache {
        return FeedItemCacheImpl()
    }

    @Provides
    @Singleton
    fun provideTruthLocalDatabase(
        @ApplicationContext appContext: Context,
    ): TruthLocalDatabase {
        // fallbackToDestructiveMigration makes Room drop and recreate all tables when the schema
        // version changes without a matching migration. Locally stored rows are lost instead of
        // the app failing to open the database.
        return Room.databaseBuilder(
            appContext,
            TruthLocalDatabase::class.java,
            "truth_database"
        )
            .addCallback(DatabaseCallback())
            // The generated DAOs read the converter from the database, so it must be handed in.
            .addTypeConverter(TruthRenneNix())
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    @Singleton
    fun provideMediaPlaceholderDao(db: TruthLocalDatabase): MediaPlaceholderDao {
        // Every DAO comes from the single TruthLocalDatabase, so all of them share its connections
        // and transactions.
        return db.mediaPlaceholderDao()
    }

    @Provides
    @Singleton
    fun providePollDao(db: TruthLocalDatabase): PlaceholderMediaDao {
        return db.pollDao()
    }

    @Provides
    @Singleton
    fun provideStatusPlaceholderEntityDao(db: TruthLocalDatabase): StatusDraftDao {
        return db.statusPlaceholderDao()
    }

    @Provides
    @Singleton
    fun provideAppStateManager(
        @ApplicationScope scope: CoroutineScope,
        sessionManager: SessionManager,
        placeholderRepository: PlaceholderRepository,
        analyticsService: AnalyticsTracker,
    ): AppStateManager {

        // The build fails unless PlaceholderRepository and AnalyticsTracker are bound elsewhere in
        // the graph, because this provider requires them.
        return AppStateManagerImpl(
            scope,
            sessionManager,
            placeholderRepository,
            analyticsService
        )
    }
}
