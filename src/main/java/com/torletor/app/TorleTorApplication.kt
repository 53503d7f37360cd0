/*
 * Application entry point whose lateinit fields are filled by injection before onCreate reads
 * them; reading one earlier throws UninitializedPropertyAccessException. onCreate prepares the
 * player pool, makes the injected image loader Coil's default, registers the alerts repository on
 * the process lifecycle, then starts a long-lived collection of the selected theme preference that
 * re-applies the theme for each emitted value.
 */
package com.torletor.app

import player.ExoPlayerPool

import alerts.AlertsRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import application.BaseApplication
import application.ThemeApplier

import androidx.lifecycle.ProcessLifecycleOwner

import coil.Coil
import coil.ImageLoader

import com.torletor.app.data.preferences.TruthPrefKey
import app.preferences.PreferencesManager

import injection.AppInjector

import analytics.AnalyticsTracker

import javax.inject.Inject

class TorleTorApplication : BaseApplication() {
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var coroutineScope: CoroutineScope
    @Inject lateinit var exoPlayerPool: ExoPlayerPool
    @Inject lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var appInjector: AppInjector

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var alertsRepository: AlertsRepository

    override fun onCreate() {
        super.onCreate()

        exoPlayerPool.initialize(this)
        // Installing this loader as Coil's singleton means image requests that name no loader use
        // the injected configuration.
        Coil.setImageLoader(imageLoader)
        // Observing the process lifecycle rather than an activity's lets the repository react to
        // the whole app entering the foreground or background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(alertsRepository)

        // Re-apply the app theme on the main thread whenever the selected theme changes
        coroutineScope.launch {
            // The collection lasts as long as the injected scope stays active; the scope's
            // dispatcher is not fixed here, so the switch to Main below keeps theme changes on the
            // UI thread.
            preferencesManager.observe(TruthPrefKey.SelectedAppTheme).collect { theme ->
                withContext(Dispatchers.Main) {
                    ThemeApplier.applyTheme(theme)
                }
            }
        }
    }
}
