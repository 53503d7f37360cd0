package app.video.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.media3.common.Player
import app.chat.model.MediaItem
import app.feed.items.TruthStatusState
import app.navigation.routes.VideoSettingsSheetRoute
import app.video.state.ActiveState
import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity
import com.torletor.core.ui.timeline.intent.TruthIntent
import com.torletor.core.ui.video.VideoControlsState
import com.torletor.core.ui.video.VideoLocation
import java.util.UUID
import locals.LocalNavHandler
import locals.LocalVideoManager as LocalVideoPlayerManager

/**
 * A truth's video inline in a list: the app's player plays it in place (the first one shown starts
 * by itself, muted as the user left the sound, when autoplay is on), with its controls over it:
 * play/pause/replay, mute, the video settings sheet and fullscreen. While another video plays, the
 * card shows its thumbnail; leaving the list pauses it where it was.
 */
@Composable
fun renderVideoCard(
    status: TruthStatusState,
    item: MediaItem,
    modifier: Modifier = Modifier,
    // Without one, the fullscreen button continues the video in the fullscreen player.
    onFullscreenClick: (() -> Unit)? = null,
    location: VideoLocation = VideoLocation.FEED,
    // A page of the scrolling video feed: the vertical controls, with the truth laid over the video.
    controllerUseV2: Boolean = false,
    onTruthIntent: (TruthIntent) -> Unit = {},
    // For a page of the scrolling feed: whether it is the page shown.
    isCurrentPage: Boolean = true,
) {
    val videoManager = LocalVideoPlayerManager.current
    val navHandler = LocalNavHandler.current
    val context = LocalContext.current
    val state by videoManager.stateFlow.collectAsState()
    val isMuted by videoManager.isMuted.collectAsState()
    // One player per card: a truth shown in two lists (For You and Following) has a card in each,
    // and what one card does (its cleanup) leaves the other's video alone.
    val playerId = rememberSaveable(item.id) { getOrGenerateId(item.id) }
    val isActive = state.playerId == playerId && state.videoItem?.id == item.id && state.location == location

    LaunchedEffect(playerId, isCurrentPage) {
        val playing = videoManager.stateFlow.value
        val autoplay = videoManager.isAutoplayEnabled() && playing.location != VideoLocation.FULLSCREEN
        when {
            // A page of the scrolling feed: the page shown starts its video in place of the one
            // before; the pages composed on either side wait, and a page scrolled away stops.
            controllerUseV2 -> if (isCurrentPage) {
                if (autoplay) videoManager.play(playerId, item, item.timestamp, location)
            } else if (playing.playerId == playerId && playing.location == location) videoManager.pauseAll()
            // Autoplay: the first card shown while nothing plays starts its video.
            autoplay && !playing.isPlaying -> videoManager.play(playerId, item, item.timestamp, location)
        }
    }
    // The card that played left (its list or its feed's page went) and no card holds the player:
    // the first card still shown starts its video, as a card shown first does.
    if (state.playerId == null && !controllerUseV2) LaunchedEffect(playerId) {
        if (videoManager.isAutoplayEnabled() && videoManager.stateFlow.value.playerId == null) videoManager.play(playerId, item, item.timestamp, location)
    }
    DisposableEffect(playerId) {
        onDispose {
            // Scrolled away or the list left: the video stops where it was, and the player is no card's.
            if (videoManager.stateFlow.value.playerId == playerId && videoManager.stateFlow.value.location == location) {
                videoManager.pauseAll()
                videoManager.updateState { it.copy(playerId = null) }
            }
        }
    }

    val controlsState = when {
        isActive -> state.videoControlsState
        videoManager.isVideoWatched(item.id) -> VideoControlsState.ENDED
        else -> VideoControlsState.PAUSED
    }
    // The controls show until a tap on the video hides them; the time is the one the player's listener polls while it plays here.
    var controlsShown by remember { mutableStateOf(true) }
    val position = if (isActive) state.currentPosition else item.timestamp
    // Not playing here: the length the server gave the video.
    val duration = if (isActive) videoManager.duration else item.media?.meta?.original?.duration?.let { (it * 1000).toLong() } ?: 0L
    val aspectRatio = item.progress.takeIf { it > 0f } ?: 1.6f
    val failed = isActive && state.isError
    Box(
        modifier
            // A page of the scrolling feed fills the page; a card in a list keeps the video's shape.
            .then(if (controllerUseV2) Modifier.fillMaxSize() else Modifier.fillMaxWidth().aspectRatio(aspectRatio))
            // The error view draws its message in the theme's text colour, on the screen's background.
            .then(if (failed) Modifier else Modifier.background(Color.Black))
            .testTag("video_" + item.id)
            // A tap on the video shows or hides its controls.
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { controlsShown = !controlsShown },
    ) {
        if (failed) {
            // The player gave up on it: the error view reloads it where it was.
            PlayerErrorView(showExit = false, onExitClicked = {}, onReloadClicked = { videoManager.play(playerId, item, item.timestamp, location) })
        } else if (isActive) {
            videoManager.exoPlayer?.let { exoPlayer ->
                VideoPlayer(
                    exoPlayer = exoPlayer,
                    contentDescription = item.media?.description,
                    modifier = Modifier.fillMaxSize(),
                    onPlayerViewReady = { view ->
                        view.useController = false
                        videoManager.attachPlayerView(playerId, view)
                    },
                    onControllerVisibilityChanged = {},
                )
            }
            DisposableEffect(playerId) {
                onDispose { videoManager.detachPlayerView(playerId) }
            }
        } else {
            // The card's own controls play it, so the thumbnail draws no button of its own.
            VideoThumbnail(
                videoItem = item,
                size = Dp.Unspecified,
                isViewed = videoManager.isVideoWatched(item.id),
                allowPlayOverride = true,
                modifier2 = Modifier.fillMaxSize(),
                isPlaying = isActive,
                onClicked = {},
            )
        }
        if (!failed) VideoControls(
            playerState = ActiveState(
                videoItem = item,
                isActive = isActive,
                isPlaying = isActive && state.isPlaying,
                isCurrentlyPiP = false,
                isEnded = controlsState == VideoControlsState.ENDED,
                lastPlaybackState = if (controlsState == VideoControlsState.ENDED) Player.STATE_ENDED else state.lastPlaybackState,
                currentPosition = position,
                contentDuration = duration,
                lastPlayedPosition = item.timestamp,
                isPlayerUiVisible = controlsShown,
                videoLocation = location,
                videoControlsState = controlsState,
                playerId = playerId,
            ),
            isMuted = isMuted,
            isLandscape = false,
            showBack = false,
            isPiP = false,
            title = null,
            onMuteClicked = { videoManager.onMuteChanged() },
            onExitClicked = {},
            onScrubberPositionChanged = { if (isActive) videoManager.seekTo(it) },
            onScrubbingEnded = {},
            onSettingsClicked = { navHandler.navigate(VideoSettingsSheetRoute.VideoSettingsSheetInstance(item.id)) },
            onPiPClicked = {},
            onForward = { if (isActive) videoManager.seekTo((videoManager.getCurrentPosition() + SEEK_STEP_MS).coerceAtMost(duration.takeIf { it > 0 } ?: Long.MAX_VALUE)) },
            onReverse = { if (isActive) videoManager.seekTo((videoManager.getCurrentPosition() - SEEK_STEP_MS).coerceAtLeast(0L)) },
            onPlayPauseClicked = {
                when {
                    !isActive -> videoManager.play(playerId, item, if (controlsState == VideoControlsState.ENDED) 0L else item.timestamp, location)
                    controlsState == VideoControlsState.ENDED -> videoManager.play(playerId, item, 0L, location)
                    controlsState == VideoControlsState.PAUSED -> videoManager.onPlayerStateChanged(true)
                    else -> videoManager.onPlayerStateChanged(false)
                }
            },
            onFullscreenClicked = { onFullscreenClick?.invoke() ?: FullscreenVideoActivity.startActivity(context, item.id) },
            onSettingsChanged = null,
            isVertical = controllerUseV2,
            statusState = status.takeIf { controllerUseV2 },
            onUiEvent = onTruthIntent,
        )
    }
}

/** A player id of its own for a card of video [mediaId] (the card keeps it while it is saved). */
fun getOrGenerateId(mediaId: String): String = mediaId + ":" + UUID.randomUUID()

// How far the seek buttons jump.
private const val SEEK_STEP_MS = 10_000L

/**
 * A quoted truth's video card [width] wide; [onImpression] runs once it is shown in an ad's
 * context (a sponsored video's impression).
 */
@Composable
fun renderVideoCard(
    status: TruthStatusState,
    item: MediaItem,
    adContext: app.chat.model.AdContext?,
    modifier: Modifier = Modifier,
    width: androidx.compose.ui.unit.Dp,
    onFullscreenClick: (() -> Unit)? = null,
    onImpression: () -> Unit = {},
    location: VideoLocation = VideoLocation.FEED,
) {
    LaunchedEffect(item.id, adContext) {
        if (adContext != null) onImpression()
    }
    renderVideoCard(status, item, modifier.then(Modifier.width(width)), onFullscreenClick, location)
}
