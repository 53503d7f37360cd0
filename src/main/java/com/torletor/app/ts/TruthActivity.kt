/*
 * This activity hosts the whole Compose UI. On creation it keeps the splash screen up until the
 * auth state is known and one frame has drawn, sanitizes the launch intent, and starts the auth
 * manager in one of three ways: from saved state, for a launcher intent, or from an account extra.
 * Each intent from onCreate or onNewIntent goes through sanitizeAndEmitIntent, which makes it the
 * activity's intent and pushes it on a replaying shared flow that both the Compose tree and a
 * telemetry collector read. Lifecycle-bound collectors react to unauthorized responses, integrity
 * remediation requests, network status and auth state. The paired callbacks onStart/onStop and
 * onResume/onPause register and release the share receiver and the volume observer.
 */
package com.torletor.app.ts

import analytics.AnalyticsTracker as AppAnalyticsManager
import android.accounts.Account
import android.app.Notification
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.ViewPropertyAnimator
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.core.content.IntentSanitizer
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.data.CurrentAccountRefreshManager
import app.data.FeaturesMetadataManager
import app.data.MinAppVersionManager
import appstate.AppStateManager
import appstate.ShareBroadcastReceiver
import attribution.AdjustAttributionTracker
import app.interceptors.integrity.UnauthorizedStatusObserver as UnAuthorizedStatusCodeObserver
import buildinfo.AppBuildInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import com.torletor.app.features.startup.AppAuthState as TruthAppAuthState
import com.torletor.app.features.startup.TruthAppAuthStateManager
import com.torletor.core.common.di.ApplicationScope
import dagger.hilt.android.AndroidEntryPoint
import app.link.MainLaunch as AppLaunchEvent
import app.link.DeepLinkResult as DeepLinkEvent
import app.link.IncomingLinkParser
import app.link.NotificationPreferences as NotificationPreferencesEvent
import app.link.Rejected as RejectedEvent
import app.link.ShareMedia as ShareMediaEvent
import app.link.ShareShortcut as ShareShortcutEvent
import app.link.ShareText as ShareTextEvent
import app.link.UnknownIntent as UnknownEvent
import app.link.ShareErrorHandler
import app.link.WebRoute as WebRouteEvent
import destinations.GroupsDestination
import destinations.MessagesDestination
import analytics.events.DeepLinkProcessedEvent as DeepLinkIntentEvent
import analytics.events.IntegrityPostDialogVerificationEvent as IntegrityDialogResultEvent
import analytics.events.IntegrityDialogEvent as IntegrityDialogShownEvent
import kotlinx.coroutines.Dispatchers
import infobar.InfoBarController as InfoBarManager
import app.common.config.AppInstanceManager
import app.integrity.IntegrityDialogManager
import app.integrity.IntegrityDialogRequest as IntegrityEvent
import app.integrity.IntegrityReporter as IntegrityVerdictHandler
import app.integrity.IntegrityState as RemediationDialogResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import locals.LocalAppStateManager
import locals.LocalBaseUrl
import locals.LocalInfoBarManager
import locals.LocalInfoBarHostState
import locals.LocalInfoBarActionHandler
import locals.LocalNavHandler
import locals.LocalNavigator
import app.video.player.AudioVolumeObserver
import app.video.player.VideoPlayerManager as VideoManager
import app.navhost.NavHandler
import app.navhost.TorleTor as TruthAppContent
import network.NetworkObserverManager
import onboarding.ShouldOnBoardManager
import locals.LocalAppAnalyticsManager
import locals.LocalAppBuildInfo
import locals.LocalAppInstanceManager
import locals.LocalDataToReportRepository
import locals.LocalEditStatusUsecase
import locals.LocalPreferencesManager
import locals.LocalVideoManager
import app.data.repository.ReportTargetHolder as DataToReportRepository
import app.splash.SplashScreenHelper
import app.placeholder.EditStatus as EditStatusUsecase
import app.images.UriAccessor
import util.applyLaunchIntent
import util.isLauncherIntent
import util.isShareShortcutIntent
import util.setupSystemBars
import androidx.compose.animation.core.FastOutSlowInEasing
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class TruthActivity : Hilt_TruthActivity() {
    @Inject
    lateinit var infoBarManager: InfoBarManager

    @Inject
    lateinit var navHandler: NavHandler

    @Inject
    lateinit var videoManager: VideoManager

    @Inject
    lateinit var audioVolumeObserver: AudioVolumeObserver

    @Inject
    lateinit var unAuthorizedStatusCodeObserver: UnAuthorizedStatusCodeObserver

    @Inject
    lateinit var minAppVersionManager: MinAppVersionManager

    @Inject
    lateinit var appInstanceManager: AppInstanceManager

    @Inject
    lateinit var currentAccountRefreshManager: CurrentAccountRefreshManager

    @Inject
    lateinit var uriAccessor: UriAccessor

    @Inject
    lateinit var featuresMetadataManager: FeaturesMetadataManager

    @Inject
    lateinit var appBuildInfo: AppBuildInfo

    @Inject
    lateinit var truthAppAuthStateManager: TruthAppAuthStateManager

    @Inject
    lateinit var integrityVerdictHandler: IntegrityVerdictHandler

    @Inject
    lateinit var integrityDialogManager: IntegrityDialogManager

    @Inject
    lateinit var splashScreenHelper: SplashScreenHelper

    @Inject
    lateinit var networkObserverManager: NetworkObserverManager

    @Inject
    @ApplicationScope
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var uriPermissionHelper: ShareErrorHandler

    @Inject
    lateinit var appAnalyticsManager: AppAnalyticsManager

    @Inject
    lateinit var adjustAttributionTracker: AdjustAttributionTracker

    @Inject
    lateinit var shouldOnBoardManager: ShouldOnBoardManager

    @Inject
    lateinit var dataToReportRepository: DataToReportRepository

    @Inject
    lateinit var editStatusUsecase: EditStatusUsecase

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var deepLinkRouter: IncomingLinkParser

    /**
     * Assigned in onCreate, but registered only in onStart and only on API 34 and above.
     */
    private lateinit var shareBroadcastReceiver: BroadcastReceiver

    /**
     * replay = 1 lets a collector that subscribes late still get the newest intent, for example
     * produceState on first composition or the telemetry collector after each resume. Together
     * with the 10 extra slots, the flow can hold 11 unconsumed values. Once those are full,
     * tryEmit returns false, because the default overflow mode is SUSPEND, and the intent never
     * reaches the bus.
     */
    private val _deepLinkIntentBus =
        MutableSharedFlow<Intent>(
            replay = 1,
            extraBufferCapacity = 10,
        )
    val deepLinkIntentBus: SharedFlow<Intent> =
        _deepLinkIntentBus.asSharedFlow()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        setupSystemBars(this)
        // The receiver only forwards the broadcast intent to onCreateCustomActions; no other
        // handling happens here.
        shareBroadcastReceiver =
            ShareBroadcastReceiver { intent ->
                onCreateCustomActions(intent)
            }

        // The splash screen library needs installSplashScreen to run before super.onCreate, which
        // is why it comes first.
        val splashScreen = installSplashScreen()

        // On API 31-33 the splash screen is dismissed without the custom exit animation.
        val hasExitAnimation =
            Build.VERSION.SDK_INT !in Build.VERSION_CODES.S until Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        // Worked cases: API 30 or API 34 install the exit listener, while API 33 does not. Without
        // the listener, the keep-on-screen condition itself tells the helper the splash is gone.
        if (hasExitAnimation) {
            splashScreen.setOnExitAnimationListener { onCreateSplashExit(it) }
        }

        // Captured by the keep condition below, so the one-frame wait is launched at most once and
        // its progress stays visible across polls.
        var uiLoadJob: Job? = null
        // The splash library polls this lambda repeatedly and keeps the splash while it returns
        // true. Intents other than ACTION_MAIN, including the fallback built when sanitizing
        // fails, are never held.
        splashScreen.setKeepOnScreenCondition {
            val isStartupLoading = truthAppAuthStateManager.authState.value is TruthAppAuthState.Unknown
            // Only a plain launch waits behind the splash screen; any other intent dismisses it at once.
            if (intent.action != Intent.ACTION_MAIN) {
                splashScreenHelper.markSplashDismissed()
                return@setKeepOnScreenCondition false
            }
            // Trace of a normal launch. While auth is Unknown, the splash is kept whatever this
            // value is. On the first poll after auth resolves, the job is still null, so one
            // awaitFrame is launched and true is returned. Once that frame passes, the job is
            // complete, the last branch yields false, and the splash is dismissed.
            val isWaitingForUiToLoad =
                if (uiLoadJob?.isActive == true) {
                    true
                } else if (!isStartupLoading && uiLoadJob == null) {
                    uiLoadJob = lifecycleScope.launch(Dispatchers.Main) { awaitFrame() }
                    true
                } else {
                    // This branch is reached when the job has finished, or when startup is still
                    // loading and no job exists yet. It keeps waiting only in the second case, and
                    // only while the helper reports UI loading.
                    uiLoadJob?.isCompleted != true && splashScreenHelper.isUiLoading()
                }
            val shouldDismissSplash = !isStartupLoading && !isWaitingForUiToLoad
            // When an exit animation is installed, it is the animation path rather than this
            // lambda that handles dismissal.
            if (shouldDismissSplash && !hasExitAnimation) {
                splashScreenHelper.markSplashDismissed()
            }
            !shouldDismissSplash
        }

        super.onCreate(savedInstanceState)
        maybeReadEmbeddedAnnouncementTestExtra()
        maybeHandleAdjustTestExtras()

        val baseUri = Uri.parse(appBuildInfo.baseUrl)
        require(baseUri.scheme == "https") {
            "AppBuildInfo.baseUrl must use HTTPS scheme, got: ${baseUri.scheme} for URL: ${appBuildInfo.baseUrl}"
        }

        // setUp launches the lifecycle collectors before the first intent is sanitized and
        // emitted.
        setUp()
        // A rejected launch intent is replaced by a plain main intent for the same component,
        // which becomes the activity's intent. That fallback is not emitted on the bus, so
        // produceState starts from it as its initial value.
        val sanitizedIntent: Intent =
            sanitizeAndEmitIntent(intent, "onCreate")
                ?: Intent.makeMainActivity(intent.component).also { setIntent(it) }
        applyLaunchIntent(truthAppAuthStateManager, sanitizedIntent)

        // After recreation, auth and pending state come from the bundle written in
        // onSaveInstanceState, and the launch-intent branches below are skipped.
        if (savedInstanceState != null) {
            truthAppAuthStateManager.restoreAuthState(savedInstanceState)
            truthAppAuthStateManager.restorePendingState(savedInstanceState)
        } else {
            // The account is built only when the extra is present; otherwise initialize receives
            // null.
            val incomingAccount =
                sanitizedIntent.getStringExtra(PARAM_ACCOUNT_NAME)?.let { accountName ->
                    Account(accountName, appBuildInfo.accountType)
                }
            if (isLauncherIntent(sanitizedIntent)) {
                truthAppAuthStateManager.refreshAuthState()
            } else {
                truthAppAuthStateManager.initialize(incomingAccount)
            }
        }

        startBufferedIntentCollector()

        setContent { onCreateContent() }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // The volume observer is refreshed for the three volume keys, and the event still goes on
        // to super so normal key handling continues.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP) ||
            (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) ||
            (keyCode == KeyEvent.KEYCODE_VOLUME_MUTE)
        ) {
            audioVolumeObserver.updateVolume()
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * An intent the sanitizer rejects is dropped entirely: super is not called and the auth
     * manager is not touched.
     */
    override fun onNewIntent(intent: Intent) {
        val sanitizedIntent = sanitizeAndEmitIntent(intent, "onNewIntent")
        if (sanitizedIntent != null) {
            super.onNewIntent(sanitizedIntent)
            applyLaunchIntent(truthAppAuthStateManager, sanitizedIntent)
            val isLauncher = isLauncherIntent(sanitizedIntent)
            val currentAuthState = truthAppAuthStateManager.authState.value

            // A launcher intent refreshes auth only when the user is not signed out; while
            // NotAuthenticated it does nothing here.
            if (isLauncher) {
                if (currentAuthState !is TruthAppAuthState.NotAuthenticated) {
                    truthAppAuthStateManager.refreshAuthState()
                }
            } else {
                // When the user is signed out and the intent carries a data URI, login starts and
                // the account extra is ignored.
                if (currentAuthState is TruthAppAuthState.NotAuthenticated && sanitizedIntent.data != null) {
                    truthAppAuthStateManager.startLogin(null)
                    return
                }

                val accountName =
                    sanitizedIntent
                        .getStringExtra(PARAM_ACCOUNT_NAME)
                val currentAccountName =
                    truthAppAuthStateManager.authData.account
                        ?.name

                // The account switches only when the extra names an account other than the current
                // one. For example, current "a" with extra "b" switches to "b". A missing extra,
                // or "a" again, leaves the account as it is.
                if (accountName != null && accountName != currentAccountName) {
                    val account = Account(accountName, appBuildInfo.accountType)
                    truthAppAuthStateManager.switchAccount(account)
                }
            }
        }
    }

    /**
     * The content observer is registered only while resumed; this unregisters it in pairing with
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        contentResolver.unregisterContentObserver(audioVolumeObserver)
    }

    override fun onResume() {
        super.onResume()
        // Reads the volume before observing, so changes made while paused are picked up.
        audioVolumeObserver.updateVolume()

        // Passing true also watches descendant URIs of Settings.System.
        contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            audioVolumeObserver,
        )
    }

    /**
     * Auth and pending state are written before super saves the rest of the bundle; onCreate reads
     * them back when savedInstanceState is not null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        truthAppAuthStateManager.saveAuthState(outState)
        truthAppAuthStateManager.savePendingState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The same API check in
        // onStop keeps the unregister call paired with this register call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val intentFilter = IntentFilter("Truth.Share.CUSTOM_ACTION")
            registerReceiver(shareBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping the activity pauses every video the manager holds.
        videoManager.pauseAll()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            unregisterReceiver(shareBroadcastReceiver)
        }
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Composable
    private fun onCreateContent() {
        // Follows the sanitized intents emitted on the deep link bus.
        val newIntentForDeepLinking: State<Intent> =
            produceState(initialValue = intent) {
                deepLinkIntentBus.collect { value = it }
            }
        val navController = rememberNavController()

        // Only the "home" route exists, so the fade transitions would apply only if more routes
        // were added.
        NavHost(
            navController = navController,
            startDestination = "home",
            modifier = Modifier.semantics(mergeDescendants = false) { testTagsAsResourceId = true },
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
        ) {
            composable("home") {
                // navHandler backs both LocalNavHandler and LocalNavigator, and infoBarManager
                // backs three locals, so each of these objects is shared under several keys.
                CompositionLocalProvider(
                    LocalPreferencesManager provides preferencesManager,
                    LocalVideoManager provides videoManager,
                    LocalAppStateManager provides appStateManager,
                    LocalAppInstanceManager provides appInstanceManager,
                    LocalNavHandler provides navHandler,
                    LocalNavigator provides navHandler,
                    LocalInfoBarManager provides infoBarManager,
                    LocalInfoBarHostState provides infoBarManager,
                    LocalInfoBarActionHandler provides infoBarManager,
                    LocalDataToReportRepository provides dataToReportRepository,
                    LocalAppBuildInfo provides appBuildInfo,
                    LocalBaseUrl provides appBuildInfo.baseUrl,
                    LocalAppAnalyticsManager provides appAnalyticsManager,
                    LocalEditStatusUsecase provides editStatusUsecase,
                ) {
                    AppContentWrapper(newIntentForDeepLinking)
                }
            }
        }
    }

    @Composable
    private fun AppContentWrapper(newIntentForDeepLinking: State<Intent>) {
        // `intent` is not snapshot state: the bus value is read first, whatever the choice below, so
        // each new link, share or notification (made the activity's intent before it is emitted)
        // re-evaluates it.
        val latestIntent = newIntentForDeepLinking.value
        // categories can be null, which the null check below handles.
        val intentCategories = intent.categories
        // Notification preference, share shortcut and share intents are used as they are;
        // everything else follows the latest intent from the deep link bus.
        val effectiveIntent =
            if (intentCategories != null && intentCategories.contains(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES)) {
                intent
            } else if (isShareShortcutIntent(intent)) {
                intent
            } else if (intent.action != Intent.ACTION_SEND && intent.action != Intent.ACTION_SEND_MULTIPLE) {
                latestIntent
            } else {
                intent
            }

        TruthAppContent(
            truthAppAuthStateManager,
            effectiveIntent,
            featuresMetadataManager,
        )
    }

    /**
     * Both animators share the same settings: 800 ms duration, no start delay,
     * FastOutSlowInEasing, and an end action that removes the splash view.
     */
    private fun onCreateSplashExit(splashScreenViewProvider: SplashScreenViewProvider) {
        fun ViewPropertyAnimator.setCommonAttrs(): ViewPropertyAnimator =
            withEndAction { splashScreenViewProvider.remove() }
                .setInterpolator { FastOutSlowInEasing.transform(it) }
                .setDuration(800L)
                .setStartDelay(0L)

        // Fades the whole splash view from its current alpha to 0.
        val fadeAnimator =
            splashScreenViewProvider.view
                .animate()
                .setCommonAttrs()
                .alpha(0f)
        // Scaling by 1.3333334 grows the icon by a third (for example, 96 px to 128 px) while
        // shifting it vertically by the helper's icon offset.
        val iconAnimator =
            splashScreenViewProvider.iconView
                .animate()
                .setCommonAttrs()
                .scaleX(1.3333334f)
                .scaleY(1.3333334f)
                .translationYBy(splashScreenHelper.iconOffset().y)

        // The configured animators are handed to SplashAnimationRunner, which runs in
        // lifecycleScope on the main dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            SplashAnimationRunner(this@TruthActivity, fadeAnimator, iconAnimator).run()
        }
    }

    /**
     * Checks that every item in the [ClipData] carries a "content" URI.
     * @param clipData The clip data of an incoming share intent.
     * @return True if every clip item has a content URI, false otherwise.
     */
    private fun allClipUrisHaveContentScheme(clipData: ClipData): Boolean =
        (
            0 until
                clipData.itemCount
        ).all { index ->
            clipData.getItemAt(index)?.uri?.scheme ==
                ContentResolver.SCHEME_CONTENT
        }

    /**
     * Accepts only image, video and text MIME types or the "*&#47;*" wildcard.
     */
    private fun isMediaOrTextMimeType(mimeType: String?): Boolean =
        mimeType?.let {
            it.startsWith("image/") ||
                it.startsWith("video/") ||
                it.startsWith("text/") ||
                it == "*/*"
        } ?: false

    /**
     * Restarts the current activity.
     *
     * If an [Account] is provided, its name is attached to the new intent
     * as [PARAM_ACCOUNT_NAME].
     */
    internal fun restartActivity(account: Account?) {
        // makeRestartActivityTask clears the current task and starts the component as its new
        // root.
        val intentRestart =
            Intent.makeRestartActivityTask(
                intent?.component,
            )
        account?.let {
            intentRestart.putExtra(PARAM_ACCOUNT_NAME, account.name)
        }
        // API 34 and above use overrideActivityTransition for the open and close fades; older
        // versions use overridePendingTransition around startActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, android.R.anim.fade_in, android.R.anim.fade_out)
            startActivity(intentRestart)
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, android.R.anim.fade_in, android.R.anim.fade_out)
        } else {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            startActivity(intentRestart)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    private fun onCreateCustomActions(intent: Intent?) {
        // The "custom_action" extra selects the handler and any other value is ignored. A missing
        // EXTRA_TEXT reaches the handler as null, and the handler then returns without navigating.
        if (intent != null && intent.extras != null) {
            val customAction = intent.extras?.getString("custom_action")
            if (customAction == "direct_message_custom_action") {
                handleDirectMessageCustomAction(intent.extras?.getString(Intent.EXTRA_TEXT))
            } else if (customAction == "groups_custom_action") {
                handleGroupsCustomAction(intent.extras?.getString(Intent.EXTRA_TEXT))
            }
        }
    }

    /**
     * A new sanitizer is built on each call, so it always reflects the current base URL.
     */
    private fun buildIntentSanitizer(): IntentSanitizer {
        val baseHost = Uri.parse(appBuildInfo.baseUrl).host?.lowercase(Locale.ROOT)
        val allowedHosts =
            buildSet {
                if (baseHost != null && !baseHost.isBlank()) {
                    add(baseHost)
                    add("www.$baseHost")
                }
                // A base URL with a port (a server of one's own) names its links by host and port.
                Uri.parse(appBuildInfo.baseUrl).authority?.lowercase(Locale.ROOT)?.takeIf { it != baseHost }?.let { add(it) }
            }

        // allowAnyComponent skips component checks. The allowed actions and the allowed
        // account-name extra are declared here.
        val builder =
            IntentSanitizer.Builder()
                .allowAnyComponent()
                .allowAction(Intent.ACTION_VIEW)
                .allowAction(Intent.ACTION_SEND)
                .allowAction(Intent.ACTION_SEND_MULTIPLE)
                .allowAction(Intent.ACTION_MAIN)
                .allowAction(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES)
                .allowExtra(PARAM_ACCOUNT_NAME, String::class.java)
        // Data URIs are accepted only when their authority is one of the hosts collected above.
        for (host in allowedHosts) {
            builder.allowDataWithAuthority(host)
        }

        // Types pass through isMediaOrTextMimeType. Clip data is kept only when every item has a
        // content URI, and FLAG_GRANT_READ_URI_PERMISSION is the only flag allowed.
        // sanitizeByThrowing throws SecurityException as soon as anything would be filtered out.
        return builder
            .allowType { mimeType -> isMediaOrTextMimeType(mimeType) }
            .allowExtra(Intent.EXTRA_TEXT, String::class.java)
            .allowExtra(Intent.EXTRA_SUBJECT, String::class.java)
            .allowExtra(Intent.EXTRA_TITLE, String::class.java)
            .allowExtra(Intent.EXTRA_STREAM, Uri::class.java)
            .allowExtra(Intent.EXTRA_SHORTCUT_ID, String::class.java)
            .allowExtra("org.chromium.chrome.extra.TASK_ID", Int::class.java)
            .allowExtra(PARAM_ACCOUNT_NAME, String::class.java)
            .allowCategory(Intent.CATEGORY_DEFAULT)
            .allowCategory(Intent.CATEGORY_BROWSABLE)
            .allowCategory(Intent.CATEGORY_LAUNCHER)
            .allowCategory(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES)
            .allowClipData { clipData -> allClipUrisHaveContentScheme(clipData) }
            .allowFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .build()
    }

    /**
     * Without text there is nothing to share, so no navigation happens.
     */
    private fun handleDirectMessageCustomAction(textToShare: String?) {
        if (textToShare == null) return
        navHandler.navigate(
            MessagesDestination.DirectMessage.ShareText(
                textToShare,
            ),
        )
    }

    /**
     * Without the EXTRA_TEXT value, used here as the status ID, the groups share screen is not
     * opened.
     */
    private fun handleGroupsCustomAction(truthStatusId: String?) {
        if (truthStatusId == null) return
        navHandler.navigate(
            GroupsDestination.ShareToGroups(
                truthStatusId = truthStatusId,
            ),
        )
    }

    /**
     * Maps each remediation result to one analytics outcome string. Only Error fills errorMessage.
     * Unverified, Idle and Checking all report "no_dialog_needed", and Failed and Unavailable
     * share one branch.
     */
    private suspend fun handlePostDialogVerification(
        result: RemediationDialogResult,
        event: IntegrityEvent.ShowOfficialDialog,
    ) {
        when (result) {
            is RemediationDialogResult.Verified -> {
                appAnalyticsManager.track(
                    IntegrityDialogResultEvent(
                        dialogOutcome = "success",
                        trigger = event.action.name,
                        reason = event.reason,
                        errorMessage = null,
                    ),
                )
            }

            is RemediationDialogResult.Cancelled -> {
                appAnalyticsManager.track(
                    IntegrityDialogResultEvent(
                        dialogOutcome = "cancelled",
                        trigger = event.action.name,
                        reason = event.reason,
                        errorMessage = null,
                    ),
                )
            }

            is RemediationDialogResult.Failed, is RemediationDialogResult.Unavailable -> {
                val outcome =
                    if (result is RemediationDialogResult.Failed) {
                        "failed"
                    } else {
                        "unavailable"
                    }
                appAnalyticsManager.track(
                    IntegrityDialogResultEvent(
                        dialogOutcome = outcome,
                        trigger = event.action.name,
                        reason = event.reason,
                        errorMessage = null,
                    ),
                )
            }

            is RemediationDialogResult.Error -> {
                appAnalyticsManager.track(
                    IntegrityDialogResultEvent(
                        dialogOutcome = "error",
                        trigger = event.action.name,
                        reason = event.reason,
                        errorMessage = result.message,
                    ),
                )
            }

            RemediationDialogResult.Unverified, RemediationDialogResult.Idle, RemediationDialogResult.Checking -> {
                appAnalyticsManager.track(
                    IntegrityDialogResultEvent(
                        dialogOutcome = "no_dialog_needed",
                        trigger = event.action.name,
                        reason = event.reason,
                        errorMessage = null,
                    ),
                )
            }
        }
    }

    /**
     * The order of steps: track that the dialog was shown, suspend until it returns, track the
     * outcome, then tell the verdict handler the remediation is done. If the collector is
     * cancelled because the activity drops below STARTED, the steps after the dialog do not run.
     */
    private suspend fun handleRemediationDialog(event: IntegrityEvent.ShowOfficialDialog) {
        appAnalyticsManager.track(IntegrityDialogShownEvent(event.action.name, event.reason))

        val result =
            integrityDialogManager.showRemediationDialog(
                this,
                event.action,
            )

        handlePostDialogVerification(result = result, event = event)
        integrityVerdictHandler.onRemediationHandled()
    }

    /**
     * The when is an expression over the event type, so a new subtype must be added here before
     * this compiles. The success flag is false only for Rejected and Unknown.
     */
    private fun logDeepLinkEventTelemetry(
        event: DeepLinkEvent,
        intent: Intent,
    ) {
        val intentType =
            when (event) {
                is WebRouteEvent -> "WebRoute"
                is ShareTextEvent -> "ShareText"
                is ShareMediaEvent -> "ShareMedia"
                is NotificationPreferencesEvent -> "NotificationPreferences"
                is ShareShortcutEvent -> "ShareShortcut"
                is AppLaunchEvent -> "AppLaunch"
                is UnknownEvent -> "Unknown"
                is RejectedEvent -> "Rejected"
            }
        appAnalyticsManager.track(
            DeepLinkIntentEvent(
                intentType,
                intent.action,
                event !is RejectedEvent && event !is UnknownEvent,
            ),
        )
    }

    private fun maybeReadEmbeddedAnnouncementTestExtra() {
    }

    private fun maybeHandleAdjustTestExtras() {
    }

    /**
     * Sanitizes [rawIntent], makes it the activity's intent and emits it on the deep link bus.
     * Returns null when the sanitizer rejects the intent.
     */
    private fun sanitizeAndEmitIntent(
        rawIntent: Intent,
        source: String,
    ): Intent? {
        // On SecurityException, Crashlytics records the source ("onCreate" or "onNewIntent")
        // together with the action and data, using "null" for either when absent. The method then
        // returns null without changing the intent or the bus.
        val sanitized =
            try {
                buildIntentSanitizer().sanitizeByThrowing(rawIntent)
            } catch (e: SecurityException) {
                FirebaseCrashlytics.getInstance().apply {
                    log("Intent sanitization failed from $source: ${e.message}")
                    setCustomKey("sanitization_failure_source", source)
                    setCustomKey(
                        "sanitization_failure_action",
                        rawIntent.action ?: "null",
                    )
                    setCustomKey(
                        "sanitization_failure_data",
                        rawIntent.data?.toString() ?: "null",
                    )
                }
                return null
            }
        // setIntent runs before the emission, so when a collector reads `intent` after receiving
        // this value, it already sees the sanitized intent.
        setIntent(sanitized)
        // tryEmit does not suspend; its result is ignored, so an intent that does not fit the
        // buffer is not retried.
        _deepLinkIntentBus.tryEmit(sanitized)
        return sanitized
    }

    private fun setUp() {
        // Both managers follow the activity lifecycle as observers from this point.
        lifecycle.addObserver(minAppVersionManager)

        lifecycle.addObserver(currentAccountRefreshManager)

        setupUnAuthorizedStatusCodeListener()
        observeNetworkChanges()
        setUpTruthAppAuthStateActivityListener()
        setupIntegrityDialogObserver()
    }

    private fun setUpTruthAppAuthStateActivityListener() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // A new AppAuthStateListener is invoked each time the activity reaches RESUMED and
                // is cancelled when it pauses.
                AppAuthStateListener(this@TruthActivity)()
            }
        }
    }

    private fun setupIntegrityDialogObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only ShowOfficialDialog events open a dialog. Each is handled fully before the
                // next is collected, since handleRemediationDialog suspends.
                integrityVerdictHandler.remediationEvents.collect { event ->
                    if (event is IntegrityEvent.ShowOfficialDialog) handleRemediationDialog(event)
                }
            }
        }
    }

    private fun setupUnAuthorizedStatusCodeListener() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every unauthorized event triggers an auth refresh, but only while the activity
                // is at least STARTED.
                unAuthorizedStatusCodeObserver.unauthorizedEvents.collect {
                    truthAppAuthStateManager.refreshAuthState()
                }
            }
        }
    }

    private fun observeNetworkChanges() {
        lifecycleScope.launch {
            // This collector is not tied to a lifecycle state, so it runs until the activity is
            // destroyed, including while in the background.
            networkObserverManager.networkStatus.collect { status ->
                infoBarManager.onNetworkStatusChanged(status)
            }
        }
    }

    private fun startBufferedIntentCollector() {
        lifecycleScope.launch {
            // Each return to RESUMED subscribes again, and replay then delivers the latest intent
            // once more, so that intent is routed and tracked again on every resume.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                deepLinkIntentBus.collect { intent ->
                    logDeepLinkEventTelemetry(deepLinkRouter.route(intent), intent)
                }
            }
        }
    }

    companion object {
        /**
         * Names the extra that carries an account name: the sanitizer allows it as a String,
         * restartActivity writes it, and onCreate and onNewIntent read it.
         */
        const val PARAM_ACCOUNT_NAME = "paramAccountName"
        const val ADJUST_TEST_RESET_FLAGS_EXTRA = "adjust_test_reset_flags"
        const val ADJUST_TEST_ACCOUNT_AGE_DAYS_EXTRA = "adjust_test_account_age_days"
    }
}
