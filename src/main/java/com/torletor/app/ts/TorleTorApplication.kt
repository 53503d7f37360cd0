/*
 * Application subclass that starts the process-wide services once at launch and gives WorkManager
 * its configuration. Hilt fills the injected fields during super.onCreate(), so every use of them
 * in onCreate comes after that call. Three injected components are registered as observers of the
 * process lifecycle. Integrity warm-up and theme tracking run as coroutines in the application
 * scope. Each stored theme value is passed to handleThemeChange on the main thread.
 */
package com.torletor.app.ts

import app.alerts.repository.AlertsRepository
import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.torletor.app.common.util.ComposeInitializer
import com.torletor.core.common.di.ApplicationScope
import app.preferences.PreferenceKey
import com.torletor.app.data.websocket.TruthWebSocket
import app.common.config.AppInstanceManager
import app.contact.AttributionObserver
import app.contact.PlayCoreExceptionHandler
import com.google.firebase.FirebaseApp
import dagger.hilt.EntryPoints
import dagger.hilt.android.HiltAndroidApp
import app.data.FeaturesMetadataManager
import app.image.ContextInstanceHolder
import coil.ImageLoader
import app.bridge2.IntegrityApiClient
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.predictions3.PredictionPollingManager
import app.preferences.PreferencesManager
import app.theme2.ThemeMode
import app.video.player.VideoPlayerManager

@HiltAndroidApp
class TorleTorApplication : Hilt_TorleTorApplication(), Configuration.Provider {

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    @ApplicationScope
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var predictionPollingManager: PredictionPollingManager

    @Inject
    lateinit var alertsRepository: AlertsRepository

    @Inject
    lateinit var truthUserStreamWebSocketDataSource: TruthWebSocket

    @Inject
    lateinit var videoManager: VideoPlayerManager

    @Inject
    lateinit var appIntegrityAPIClient: IntegrityApiClient

    @Inject
    lateinit var appInstanceManager: AppInstanceManager

    @Inject
    lateinit var featuresMetadataManager: FeaturesMetadataManager

    @Inject
    lateinit var appLifecycleObserver: AttributionObserver

    override fun onCreate() {
        // Firebase before the injected singletons use it; a no-op where FirebaseInitProvider
        // already ran (hosts that start no content providers, such as Robolectric, need it).
        FirebaseApp.initializeApp(this)
        // Field injection happens inside this call; reading any lateinit field before it throws
        // UninitializedPropertyAccessException.
        super.onCreate()
        PlayCoreExceptionHandler.initialize()
        ComposeInitializer().initCompose(this)
        ContextInstanceHolder.provideContextCall(imageLoader)

        // ProcessLifecycleOwner reports start and stop for the app as a whole, not for each
        // activity. Observers added here are brought up to its current state.
        ProcessLifecycleOwner.get().lifecycle.apply {
            addObserver(predictionPollingManager)
            addObserver(alertsRepository)
            addObserver(appLifecycleObserver)
        }

        // Launched so that onCreate does not wait for the integrity warm-up to finish.
        coroutineScope.launch {
            appIntegrityAPIClient.warmUpStandardIntegrity()
        }

        // Apply the stored theme on the main thread whenever it changes
        coroutineScope.launch {
            preferencesManager.getFlow(PreferenceKey.SelectedAppThemePreference)
                .collect {
                    // AppCompatDelegate night-mode changes belong on the main thread, and the
                    // scope's dispatcher is not known here, so each emitted value is switched to
                    // Main.
                    withContext(Dispatchers.Main) {
                        handleThemeChange(it)
                    }
                }
        }
    }

    /**
     * The initializer runs when the Application object is constructed, before onCreate injects
     * fields, so the factory comes from an entry point rather than an injected field.
     */
    override val workManagerConfiguration: Configuration = run {
        val hiltWorkerFactoryEntryPoint =
            EntryPoints.get(
                this,
                HiltWorkerFactoryEntryPoint::class.java,
            )

        Configuration.Builder()
            .setWorkerFactory(hiltWorkerFactoryEntryPoint.workerFactory())
            .build()
    }
}

/**
 * Maps each of the three ThemeMode values to an AppCompat night mode; for example, Dark becomes
 * MODE_NIGHT_YES. AppCompat recreates running activities whose resulting mode changes.
 */
@SuppressLint("SwitchIntDef")
fun handleThemeChange(theme: ThemeMode) {
    when (theme) {
        ThemeMode.System -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        ThemeMode.Dark -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        ThemeMode.Light -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
