/*
 * Hosts the app's Compose UI and ties the auth state manager to the splash screen, incoming
 * intents and the activity lifecycle. onCreate configures the splash screen's keep-on-screen
 * condition from the auth state and a one-second coroutine. It then restores auth state from the
 * saved Bundle or initializes it from the launch intent, and sets Compose content with the
 * injected services provided as composition locals. Coroutines started from setUpListeners restart
 * the activity when the auth state asks for it, reload account data on network changes and pass
 * unauthorized status codes to the auth manager while authenticated. The volume content observer
 * is registered in onResume and unregistered in onPause.
 */
package com.torletor.app.features.startup

import analytics.EventTracker
import android.accounts.Account
import android.app.Activity
import android.app.Notification
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.ViewPropertyAnimator
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import appinstance.AppInstanceManager
import appstate.AppStateManager
import base.BaseActivity
import base.InfoBarHost
import base.SplashScreenHelper
import dagger.hilt.android.AndroidEntryPoint
import infobar.InfoBarManager
import intents.LaunchParams
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locals.LocalActivityServices
import locals.LocalAppInstanceManager
import locals.LocalAppStateManager
import locals.LocalDataToReportRepository
import locals.LocalNavHandler
import locals.LocalVideoManager
import app.data.MinAppVersionManager
import network.NetworkObserverManager
import onboarding.ShouldOnBoardManager
import media.AudioVolumeObserver
import media.VideoManager
import navigation.NavHandler
import navigation.TruthApp
import network.UnAuthorizedStatusCodeObserver
import reporting.DataToReportRepository
import session.SessionTracker
import setup.ActivityInitializer
import setup.IntentHandler
import units.toPixels
import v.C_2
import v.w_2

@AndroidEntryPoint
class TruthActivity : BaseActivity() {
    @Inject
    lateinit var truthAppAuthStateManager: TruthAppAuthStateManager

    @Inject
    lateinit var navHandler: NavHandler

    @Inject
    lateinit var unAuthorizedStatusCodeObserver: UnAuthorizedStatusCodeObserver

    @Inject
    lateinit var networkObserverManager: NetworkObserverManager

    @Inject
    lateinit var minAppVersionManager: MinAppVersionManager

    @Inject
    lateinit var appInstanceManager: AppInstanceManager

    @Inject
    lateinit var shouldOnBoardManager: ShouldOnBoardManager

    @Inject
    lateinit var dataToReportRepository: DataToReportRepository

    @Inject
    lateinit var splashScreenHelper: SplashScreenHelper

    @Inject
    lateinit var audioVolumeObserver: AudioVolumeObserver

    @Inject
    lateinit var sessionTracker: SessionTracker

    @Inject
    lateinit var videoManager: VideoManager

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var infoBarManager: InfoBarManager

    @Inject
    lateinit var eventTracker: EventTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInitializer.initialize(this)
        ActivityInitializer.prepare(this)

        val sdkInt = Build.VERSION.SDK_INT
        val splashScreen = installSplashScreen()
        // `31 until 34` excludes 34, so SDK 33 gives true and SDK 34 gives false. On 31–33 no exit
        // animation listener is set, and hasExitAnimation is false, so the helper is told of
        // dismissal from the keep-on-screen condition instead.
        val isApi31To33 = sdkInt in 31 until 34
        val hasExitAnimation = !isApi31To33
        if (!isApi31To33) {
            splashScreen.setOnExitAnimationListener { splashViewProvider ->
                runSplashAnimation(splashViewProvider)
            }
        }
        // Captured by the condition lambda below. Null means the one-second hold has not started
        // yet; active means it is still running.
        var preventIndefiniteSplashScreenJob: Job? = null
        // The splash library polls this lambda, and returning true keeps the splash shown.
        // isUnAuthorized is true only while the auth state is still Loading.
        splashScreen.setKeepOnScreenCondition {
            // Ensures we don't keep the splash screen frozen forever
            val isUnAuthorized =
                truthAppAuthStateManager.authState().value is AuthStateEvent.Loading
            val userLaunchedApp = intent.action == Intent.ACTION_MAIN
            if (!userLaunchedApp) {
                // The app was opened in some way other than the standard launcher UI
                splashScreenHelper.onSplashDismissed()
                return@setKeepOnScreenCondition false
            }
            // Trace: on the first poll after Loading ends, the job is null, so a 1000 ms delay
            // starts and the splash stays. While that job is active the splash stays. Once it
            // completes, the else branch yields false and the splash is dismissed, so
            // isWaitingForUi no longer matters. While still Loading with no job, the else branch
            // defers to isWaitingForUi, but dismissSplash stays false anyway.
            val isWaitingForUiToLoad =
                if (preventIndefiniteSplashScreenJob?.isActive == true) {
                    true
                } else if (!isUnAuthorized && preventIndefiniteSplashScreenJob == null) {
                    preventIndefiniteSplashScreenJob =
                        lifecycleScope.launch(Dispatchers.Default) {
                            delay(1000L)
                        }
                    true
                } else {
                    preventIndefiniteSplashScreenJob?.isCompleted != true &&
                        splashScreenHelper.isWaitingForUi()
                }
            val dismissSplash = !isUnAuthorized && !isWaitingForUiToLoad
            if (dismissSplash && !hasExitAnimation) {
                // Without an exit animation the helper is notified here
                splashScreenHelper.onSplashDismissed()
            }

            !dismissSplash
        }
        // The splash screen is installed and configured before super.onCreate, as the androidx
        // splash screen API expects.
        super.onCreate(savedInstanceState)
        setUpListeners()
        IntentHandler.handleIntent(truthAppAuthStateManager, intent)

        // A non-null Bundle means the activity is being recreated, so both auth and re-auth state
        // come from onSaveInstanceState. Otherwise auth starts fresh from the intent, whose
        // account name extra may have been set by restartActivity.
        if (savedInstanceState != null) {
            truthAppAuthStateManager.restoreAuthState(savedInstanceState)
            truthAppAuthStateManager.restoreReAuthState(savedInstanceState)
        } else {
            // Null accounts are okay
            val accountName = intent.getStringExtra(ParamAccountName)
            val account = accountName?.let { Account(it, "com.torletor.android.app.account") }
            truthAppAuthStateManager.initialize(
                account,
                LaunchParams.fromIntent(intent),
            )
        }

        setContent {
            // Starts as null and becomes each intent later delivered through onNewIntent. The
            // listener is removed when this composition leaves.
            val newIntentForDeepLinking by produceState<Intent?>(initialValue = null) {
                val listener = Consumer<Intent> { newIntent ->
                    value = newIntent
                    IntentHandler.handleIntent(truthAppAuthStateManager, newIntent)
                }
                addOnNewIntentListener(listener)
                awaitDispose {
                    removeOnNewIntentListener(listener)
                }
            }

            CompositionLocalProvider(
                LocalActivityServices provides activityServices(),
                LocalVideoManager provides videoManager,
                LocalAppStateManager provides appStateManager,
                LocalAppInstanceManager provides appInstanceManager,
                LocalNavHandler provides navHandler,
                LocalDataToReportRepository provides dataToReportRepository,
            ) {
                val intent = this@TruthActivity.intent
                // An intent carrying the notification-preferences category is passed to TruthApp
                // as the launch intent itself. Every other case passes only intents that arrive
                // later, so the launch intent is null here.
                TruthApp(
                    truthAppAuthStateManager,
                    if (intent?.categories?.contains(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES) == true) {
                        // Intents opened from the notification preferences are used as they are
                        this@TruthActivity.intent
                    } else {
                        newIntentForDeepLinking
                    },
                )
                InfoBarHost(infoBarManager)
            }
        }
    }

    /**
     * makeRestartActivityTask builds an intent that clears the current task and starts this
     * component again. Putting the account name in it lets the new onCreate rebuild the Account; a
     * null account adds no extra, so initialize receives null.
     */
    private fun restartActivity(account: Account?) {
        val intent = getIntent()
        val restartIntent = Intent.makeRestartActivityTask(intent?.component)

        account?.let {
            restartIntent.putExtra(ParamAccountName, it.name)
        }

        // Android 14 and up use overrideActivityTransition for both open and close; older versions
        // use overridePendingTransition around startActivity with the same fade animations.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                android.R.anim.fade_in,
                android.R.anim.fade_out,
            )
            startActivity(restartIntent)
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                android.R.anim.fade_in,
                android.R.anim.fade_out,
            )
        } else {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            startActivity(restartIntent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    private fun setUpListeners() {
        // minAppVersionManager reacts to lifecycle events as an observer of this activity's
        // lifecycle.
        lifecycle.addObserver(minAppVersionManager)
        setupUnAuthorizedStatusCodeListener()
        setupLoadAccountsDataOnNetworkChanges()
        setUpTruthAppAuthStateActivityListener()
    }

    private fun setUpTruthAppAuthStateActivityListener() {
        // Collects only while RESUMED, and collectLatest drops handling of an older event when a
        // newer one arrives. RestartActivity relaunches the task; Authenticated calls
        // onAuthenticated unless onboarding is still needed.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                truthAppAuthStateManager.authState().collectLatest {
                    if (it is AuthStateEvent.NotAuthenticated &&
                        it.appAuthState() is AppAuthState.NotAuthenticated.RestartActivity
                    ) {
                        restartActivity(it.appAuthState().account)
                    } else if (it is AuthStateEvent.Authenticated && !shouldOnBoardManager.shouldOnBoard()) {
                        onAuthenticated()
                    }
                }
            }
        }
    }

    private fun setupLoadAccountsDataOnNetworkChanges() {
        // Runs for the whole lifecycleScope, not only while started, and every network change
        // triggers a reload of account data.
        lifecycleScope.launch {
            networkObserverManager
                .networkChanges()
                .collect {
                    truthAppAuthStateManager.loadAccountsData()
                }
        }
    }

    private fun setupUnAuthorizedStatusCodeListener() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // While STARTED, each Authenticated event starts collecting unauthorized events.
                // The next auth emission cancels that inner collection through collectLatest, so
                // unauthorized codes are acted on only while the latest state is Authenticated.
                truthAppAuthStateManager.authState().collectLatest { res ->
                    if (res !is AuthStateEvent.Authenticated) {
                        return@collectLatest
                    }
                    unAuthorizedStatusCodeObserver.unauthorizedEvents().collectLatest {
                        truthAppAuthStateManager.handleUnauthorizedStatusCode()
                    }
                }
            }
        }
    }

    private fun runSplashAnimation(splashViewProvider: SplashScreenViewProvider) {
        // Both animators are only built here and share the end action that removes the splash
        // view. They start later, once the UI is ready.
        val logoAnimator =
            splashViewProvider.view.animate().withSplashEndAction(splashViewProvider).alpha(
                0.0f,
            )
        // Grows the icon to 1.3333334 times its size on both axes while moving it down by the
        // helper's icon offset in pixels.
        val flowerAnimator =
            splashViewProvider.iconView
                .animate()
                .withSplashEndAction(splashViewProvider)
                .scaleX(
                    1.3333334f,
                ).scaleY(1.3333334f)
                .translationYBy(
                    splashScreenHelper
                        .iconOffset()
                        .toPixels(),
                )

        // The helper is notified of dismissal on Default, while the animators are started back on
        // Main because view animations must run on the UI thread.
        lifecycleScope.launch(Dispatchers.Default) {
            splashScreenHelper.onSplashDismissed()
            splashScreenHelper.runWhenUiReady {
                withContext(Dispatchers.Main) {
                    logoAnimator.start()
                    flowerAnimator.start()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Auth and re-auth state go into the Bundle that onCreate reads back when the activity is
        // recreated.
        truthAppAuthStateManager.saveAuthState(outState)
        truthAppAuthStateManager.saveReAuthState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // When the user presses a volume key, check for changes in the volume level
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
            keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
            keyCode == KeyEvent.KEYCODE_VOLUME_MUTE
        ) {
            // Volume keys only trigger a volume check; returning super's result keeps the system's
            // normal handling of the key.
            audioVolumeObserver.checkVolume()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // The observer is registered only between onResume and onPause, so settings changes made
        // while paused are not observed.
        contentResolver.unregisterContentObserver(audioVolumeObserver)
    }

    override fun onResume() {
        super.onResume()
        // Update volume level every time the app resumes
        audioVolumeObserver.checkVolume()
        // notifyForDescendants is true, so changes under any Settings.System URI reach the
        // observer.
        contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            audioVolumeObserver,
        )
    }

    companion object {
        /**
         * The same key is written by restartActivity and read in onCreate, so the account name
         * survives a restart.
         */
        private const val ParamAccountName = "paramAccountName"

        /**
         * Applies the shared splash exit settings: 800 ms duration, no start delay, an
         * interpolator delegating to the easing object, and removal of the splash view at the end.
         */
        private fun ViewPropertyAnimator.withSplashEndAction(
            splashViewProvider: SplashScreenViewProvider,
        ): ViewPropertyAnimator {
            val easing: w_2 = C_2.a
            return withEndAction {
                splashViewProvider.remove()
            }.setInterpolator { easing.a(it) }
                .setDuration(800L)
                .setStartDelay(0L)
        }
    }
}
