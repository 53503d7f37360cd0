package com.torletor.app.features.video.fullscreen

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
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
import androidx.core.content.IntentCompat
import androidx.media3.ui.PlayerView
import app.chat.model.MediaItem
import app.chat.model.StandardVideoItem
import app.navhost.NavHandler
import app.preferences.PreferencesManager
import app.video.fullscreen.FullScreenVideoControls
import app.video.fullscreen.HiltVideoActivityBase
import app.video.player.VideoPlayerManager
import app.video.player.formatVideoTime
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
 * fullscreen controls (exit, play/pause, seek, mute, settings for speed and quality). A sponsored
 * video's impression is recorded when it starts.
 */
class FullscreenVideoActivity : HiltVideoActivityBase() {

    lateinit var infoBarManager: InfoBarController
    lateinit var navHandler: NavHandler
    lateinit var preferencesManager: PreferencesManager
    lateinit var videoManager: VideoPlayerManager

    private val viewModel: FullScreenVideoViewModel by viewModels()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val mediaId = intent.getStringExtra(EXTRA_MEDIA_ID)
        viewModel.updateAdData(IntentCompat.getParcelableExtra(intent, EXTRA_AD_DATA, NativeVideoAdData::class.java))
        val item = mediaId?.let(videoManager::videoItemFor)
        if (item != null && bundle == null) {
            // The inline player stops; the item keeps the position it played to.
            videoManager.enterFullscreen(item.id)
        }
        val channelId = intent.getIntExtra(EXTRA_CHANNEL_ID, -1).takeIf { it >= 0 }
        setContent {
            if (channelId != null && item == null) LiveChannelContent(channelId) else FullscreenContent(item)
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
                app.video.player.VideoControlWidgets.exitButton(Modifier.align(Alignment.TopStart).padding(16.dp), 34f) { finish() }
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
        var settingsShown by remember { mutableStateOf(false) }
        var position by remember { mutableLongStateOf(item.timestamp) }
        var duration by remember { mutableLongStateOf(0L) }
        val scrubbing = remember { MutableInteractionSource() }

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
        FullScreenVideoControls(
            sliderValue = duration.toFloat(),
            sliderPosition = 0f,
            // The controls hand this on to the scrubber as its position.
            durationMillis = position,
            canSeek = controlsShown,
            durationDisplayText = formatVideoTime(duration),
            currentTimeDisplayText = formatVideoTime(position),
            settingsNotAvailable = item !is StandardVideoItem,
            titleText = item.media?.description.orEmpty(),
            actorUserName = null,
            subtitleText = "",
            isOrientationLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE,
            isMuteIcon = muted,
            mediaKitStartStop = false,
            isPiPMode = false,
            buttonSize = 34f,
            videoControlsState = if (state.playerId == PLAYER_ID) state.videoControlsState else VideoControlsState.BUFFERING,
            scrubberInteractionSource = scrubbing,
            onScrubberPositionChanged = { videoManager.seekTo(it) },
            onSettingsClicked = { settingsShown = !settingsShown },
            onExitClicked = { finish() },
            onMuteClicked = { videoManager.onMuteChanged() },
            onScrubbingEnded = {},
            onPiPClicked = {},
            onForward = { videoManager.seekTo((videoManager.getCurrentPosition() + SEEK_STEP_MS).coerceAtMost(duration.takeIf { it > 0 } ?: Long.MAX_VALUE)) },
            onReverse = { videoManager.seekTo((videoManager.getCurrentPosition() - SEEK_STEP_MS).coerceAtLeast(0L)) },
            onPlayPauseRestartClicked = {
                when (state.videoControlsState) {
                    VideoControlsState.ENDED -> videoManager.play(PLAYER_ID, item, 0L, VideoLocation.FULLSCREEN)
                    VideoControlsState.PAUSED -> videoManager.onPlayerStateChanged(true)
                    else -> videoManager.onPlayerStateChanged(false)
                }
            },
            onUserNameClicked = null,
            isSeekDisabled = isLive,
            isCompactLayout = item !is StandardVideoItem,
        )

        if (settingsShown && item is StandardVideoItem) {
            SettingsPanel(item, onDone = { settingsShown = false })
        }
    }

    /** The speeds and qualities the video can play at, the current ones marked. */
    @Composable
    private fun SettingsPanel(item: StandardVideoItem, onDone: () -> Unit) {
        // Read again after each choice (the item holds the selection).
        var speed by remember { mutableStateOf(item.videoSpeed) }
        var quality by remember { mutableStateOf(item.videoQuality) }
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).clickable { onDone() }) {
            Column(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(Color(0xFF202020))
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
                    .testTag("fullscreen_video_settings"),
            ) {
                header(stringResource(R.string.video_speed))
                VideoSpeed.entries.forEach { option ->
                    choice(speedLabel(option), option == speed) {
                        videoManager.setSpeed(option)
                        speed = option
                        onDone()
                    }
                }
                header(stringResource(R.string.video_quality))
                val qualities = item.availableQualities()
                if (qualities.isEmpty()) {
                    choice(stringResource(R.string.video_quality_auto), true) { onDone() }
                } else {
                    qualities.forEach { option ->
                        choice(qualityLabel(option), option == quality) {
                            videoManager.setQuality(option)
                            quality = option
                            onDone()
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun header(text: String) =
        Text(text, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(vertical = 8.dp))

    @Composable
    private fun choice(label: String, selected: Boolean, onClick: () -> Unit) = Text(
        text = if (selected) "✓ $label" else label,
        color = if (selected) Color.White else Color.White.copy(alpha = 0.7f),
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp, horizontal = 8.dp),
    )

    companion object {
        /** The player view id of the fullscreen player (the inline views tell it apart by this). */
        const val PLAYER_ID = "fullscreen_player"

        private const val EXTRA_MEDIA_ID = "media_id"
        private const val EXTRA_IS_AD = "is_ad"
        private const val EXTRA_AD_DATA = "native_video_ad_data"
        private const val EXTRA_CHANNEL_ID = "channel_id"
        private const val SEEK_STEP_MS = 10_000L

        /** A speed as the settings show it: 1x, 0.75x, 1.25x. */
        fun speedLabel(speed: VideoSpeed): String =
            (if (speed.value % 1f == 0f) speed.value.toInt().toString() else speed.value.toString()) + "x"

        fun qualityLabel(quality: VideoQuality): String = "${quality.value}p"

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
