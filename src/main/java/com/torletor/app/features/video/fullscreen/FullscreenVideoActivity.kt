package com.torletor.app.features.video.fullscreen

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.core.content.IntentCompat
import androidx.media3.ui.PlayerView
import app.chat.model.MediaItem
import app.chat.model.StandardVideoItem
import app.navhost.NavHandler
import app.preferences.PreferencesManager
import app.video.fullscreen.CallbackBroadcastReceiver
import app.video.player.VideoControls
import app.video.state.ActiveState
import androidx.media3.common.Player
import app.video.fullscreen.fullscreenVideoQualityBottomSheetDestination
import app.video.fullscreen.fullscreenVideoSpeedBottomSheetDestination
import app.navhost.routes.addComposable as bottomSheet
import app.navigation.routes.VideoQualitySheetDestination
import app.navigation.routes.VideoSettingsSheetDestination
import app.navigation.routes.VideoSpeedSheetDestination
import app.timeline.bottomsheet.VideoSettingsBottomSheetNew
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import locals.LocalInfoBarManager
import locals.LocalNavHandler
import locals.LocalNavigator
import locals.LocalVideoManager
import app.video.fullscreen.HiltVideoActivityBase
import app.video.player.VideoPlayerManager
import com.torletor.app.R
import com.torletor.app.data.api.service.ads.NativeVideoAdData
import com.torletor.core.data.models.VideoQuality
import com.torletor.core.data.models.VideoSpeed
import com.torletor.core.ui.video.VideoControlsState
import com.torletor.core.ui.video.VideoLocation
import infobar.InfoBarController
import kotlinx.coroutines.delay

/**
 * Plays one video over the whole screen: the video item registered with the app's player under the
 * media id it is started with continues there (where the inline player left it), under the
 * fullscreen controls (exit, picture-in-picture, play/pause, seek, mute, settings for speed and quality). A sponsored
 * video's impression is recorded when it starts.
 */
class FullscreenVideoActivity : HiltVideoActivityBase() {

    lateinit var infoBarManager: InfoBarController
    lateinit var navHandler: NavHandler
    lateinit var preferencesManager: PreferencesManager
    lateinit var videoManager: VideoPlayerManager

    private val viewModel: FullScreenVideoViewModel by viewModels()

    /** Whether the screen is shrunk to picture-in-picture (its controls are hidden then). */
    private var inPiP by mutableStateOf(false)

    /** The picture-in-picture window's play/pause action. */
    private val pipActionReceiver = CallbackBroadcastReceiver {
        videoManager.onPlayerStateChanged(!videoManager.stateFlow.value.isPlaying)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ContextCompat.registerReceiver(this, pipActionReceiver, IntentFilter(ACTION_PIP_PLAY_PAUSE), ContextCompat.RECEIVER_NOT_EXPORTED)
        val mediaId = intent.getStringExtra(EXTRA_MEDIA_ID)
        viewModel.updateAdData(IntentCompat.getParcelableExtra(intent, EXTRA_AD_DATA, NativeVideoAdData::class.java))
        val item = mediaId?.let(videoManager::videoItemFor)
        if (item != null && bundle == null) {
            // The inline player stops; the item keeps the position it played to.
            videoManager.enterFullscreen(item.id)
        }
        val channelId = intent.getIntExtra(EXTRA_CHANNEL_ID, -1).takeIf { it >= 0 }
        setContent {
            Screen { if (channelId != null && item == null) LiveChannelContent(channelId) else FullscreenContent(item) }
        }
    }

    /**
     * The player under a nav host whose bottom sheets are the video's settings and the speed and
     * quality sheets they lead to (the settings button opens them through [navHandler]).
     */
    @OptIn(ExperimentalMaterialNavigationApi::class)
    @Composable
    private fun Screen(player: @Composable () -> Unit) {
        val bottomSheetNavigator = rememberBottomSheetNavigator()
        val navController = rememberNavController(bottomSheetNavigator)
        CompositionLocalProvider(
            LocalVideoManager provides videoManager,
            LocalNavHandler provides navHandler,
            LocalNavigator provides navHandler,
            LocalInfoBarManager provides infoBarManager,
        ) {
            NavHandler.CollectAndHandleNavigation(navController)
            ModalBottomSheetLayout(bottomSheetNavigator) {
                NavHost(navController, startDestination = PLAYER_ROUTE) {
                    composable(PLAYER_ROUTE) { player() }
                    bottomSheet(VideoSettingsSheetDestination) {
                        VideoSettingsBottomSheetNew.Route(
                            hiltViewModel(), VideoQualitySheetDestination, VideoSpeedSheetDestination,
                            onDismiss = { navController.popBackStack() },
                        )
                    }
                    fullscreenVideoSpeedBottomSheetDestination(navController)
                    fullscreenVideoQualityBottomSheetDestination(navController)
                }
            }
        }
    }

    /** A live channel: its programme on air is asked of the server, then it plays live. */
    @Composable
    private fun LiveChannelContent(channelId: Int) {
        var loaded by remember { mutableStateOf(false) }
        var live by remember { mutableStateOf<MediaItem?>(null) }
        LaunchedEffect(channelId) {
            live = videoManager.liveChannelItem(channelId)?.also { videoManager.enterFullscreen(it.id) }
            loaded = true
        }
        if (loaded) FullscreenContent(live)
        else Box(Modifier.fillMaxSize().background(Color.Black))
    }

    override fun onResume() {
        super.onResume()
        viewModel.visible = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.visible = false
    }

    override fun onDestroy() {
        unregisterReceiver(pipActionReceiver)
        super.onDestroy()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        viewModel.updatePip(isInPictureInPictureMode)
        inPiP = isInPictureInPictureMode
    }

    /** Shrinks the player to picture-in-picture, with a play/pause action. */
    private fun enterPiP() {
        val playPause = PendingIntent.getBroadcast(
            this, 0, Intent(ACTION_PIP_PLAY_PAUSE).setPackage(packageName), PendingIntent.FLAG_IMMUTABLE,
        )
        val action = RemoteAction(
            Icon.createWithResource(this, android.R.drawable.ic_media_pause),
            getString(R.string.video_pause), getString(R.string.video_pause), playPause,
        )
        if (enterPictureInPictureMode(PictureInPictureParams.Builder().setActions(listOf(action)).build())) {
            viewModel.updatePip(true)
            inPiP = true
        }
    }

    override fun onStop() {
        super.onStop()
        if (videoManager.stateFlow.value.playerId == PLAYER_ID) videoManager.pauseAll()
    }

    @Composable
    private fun FullscreenContent(item: MediaItem?) {
        Box(Modifier.fillMaxSize().background(Color.Black).testTag("fullscreen_video")) {
            if (item == null) {
                Text(
                    stringResource(R.string.video_not_available),
                    color = Color.White,
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                )
                app.video.player.VideoControlWidgets.exitButton(Modifier.align(Alignment.TopStart).padding(16.dp), CONTROLS_SCRIM_ALPHA) { finish() }
                return@Box
            }
            Player(item)
        }
    }

    @Composable
    private fun Player(item: MediaItem) {
        val state by videoManager.stateFlow.collectAsState()
        val muted by videoManager.isMuted.collectAsState()
        var controlsShown by remember { mutableStateOf(true) }
        var position by remember { mutableLongStateOf(item.timestamp) }
        var duration by remember { mutableLongStateOf(0L) }

        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    useController = false
                    videoManager.attachPlayerView(PLAYER_ID, this)
                }
            },
            onRelease = { videoManager.detachPlayerView(PLAYER_ID) },
            modifier = Modifier
                .fillMaxSize()
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    controlsShown = !controlsShown
                },
        )

        LaunchedEffect(item.id) {
            videoManager.play(PLAYER_ID, item, item.timestamp, VideoLocation.FULLSCREEN)
            viewModel.trackAdImpression()
        }
        LaunchedEffect(item.id) {
            // The time and length the controls show, read from the player while this screen is up.
            while (true) {
                position = videoManager.getCurrentPosition()
                duration = videoManager.duration
                delay(VideoPlayerManager.PLAYBACK_POLL_INTERVAL_MS)
            }
        }

        val isLive = (item as? StandardVideoItem)?.isLive ?: item.isPlaying
        val playsHere = state.playerId == PLAYER_ID
        val controlsState = if (playsHere) state.videoControlsState else VideoControlsState.BUFFERING
        // The first commit's controls pick the fullscreen layout by this player's id (the window's in picture-in-picture).
        VideoControls(
            playerState = ActiveState(
                videoItem = item,
                isActive = playsHere,
                isPlaying = playsHere && state.isPlaying,
                isCurrentlyPiP = inPiP,
                isEnded = controlsState == VideoControlsState.ENDED,
                lastPlaybackState = if (playsHere) state.lastPlaybackState else Player.STATE_IDLE,
                currentPosition = position,
                contentDuration = duration,
                lastPlayedPosition = item.timestamp,
                isPlayerUiVisible = controlsShown,
                videoLocation = VideoLocation.FULLSCREEN,
                videoControlsState = controlsState,
                playerId = PLAYER_ID,
            ),
            isMuted = muted,
            isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE,
            showBack = true,
            isPiP = isLive,
            title = null,
            onMuteClicked = { videoManager.onMuteChanged() },
            onExitClicked = { finish() },
            onScrubberPositionChanged = { videoManager.seekTo(it) },
            onScrubbingEnded = {},
            onSettingsClicked = { navHandler.navigate(VideoSettingsSheetDestination.VideoSettingsSheetRoute(item.id)) },
            onPiPClicked = { enterPiP() },
            onForward = { videoManager.seekTo((videoManager.getCurrentPosition() + SEEK_STEP_MS).coerceAtMost(duration.takeIf { it > 0 } ?: Long.MAX_VALUE)) },
            onReverse = { videoManager.seekTo((videoManager.getCurrentPosition() - SEEK_STEP_MS).coerceAtLeast(0L)) },
            onPlayPauseClicked = {
                when (state.videoControlsState) {
                    VideoControlsState.ENDED -> videoManager.play(PLAYER_ID, item, 0L, VideoLocation.FULLSCREEN)
                    VideoControlsState.PAUSED -> videoManager.onPlayerStateChanged(true)
                    else -> videoManager.onPlayerStateChanged(false)
                }
            },
            onFullscreenClicked = {},
            onSettingsChanged = null,
        )
    }

    companion object {
        /** The player view id of the fullscreen player (the inline views tell it apart by this). */
        const val PLAYER_ID = "fullscreen_player"

        private const val EXTRA_MEDIA_ID = "media_id"
        private const val EXTRA_IS_AD = "is_ad"
        private const val EXTRA_AD_DATA = "native_video_ad_data"
        private const val EXTRA_CHANNEL_ID = "channel_id"
        private const val SEEK_STEP_MS = 10_000L

        // The controls' buttons sit on a half-dark circle.
        private const val CONTROLS_SCRIM_ALPHA = 0.5f
        private const val PLAYER_ROUTE = "fullscreen-video"
        private const val ACTION_PIP_PLAY_PAUSE = "com.torletor.app.video.PIP_PLAY_PAUSE"

        /**
         * Opens the video registered with the app's player under [mediaId] in fullscreen; a sponsored
         * video carries its ad data, whose impression the screen records.
         */
        @JvmStatic
        fun startActivity(
            context: Context,
            mediaId: String,
            isAd: Boolean = false,
            nativeVideoAdData: NativeVideoAdData? = null,
        ) {
            val intent = Intent(context, FullscreenVideoActivity::class.java)
                .putExtra(EXTRA_MEDIA_ID, mediaId)
                .putExtra(EXTRA_IS_AD, isAd)
                .putExtra(EXTRA_AD_DATA, nativeVideoAdData)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Watches live TV channel [channelId] in fullscreen (a link to the channel opens it). */
        @JvmStatic
        fun startLiveChannel(context: Context, channelId: Int) {
            val intent = Intent(context, FullscreenVideoActivity::class.java).putExtra(EXTRA_CHANNEL_ID, channelId)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
