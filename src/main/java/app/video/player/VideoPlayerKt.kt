/*
 * Hosts a Media3 PlayerView inside Compose through AndroidView and reports each step to
 * Crashlytics. VideoPlayer and VideoPlayerWithoutControls both delegate to VideoPlayerLayout,
 * which inflates the view and attaches the ExoPlayer. It then applies the caller's
 * configurePlayerView lambda and only after that calls onPlayerViewReady. When AndroidView runs
 * update, the player and content description are reassigned and onPlayerViewReady runs again, but
 * configurePlayerView does not. On any exception in creation or update, a
 * VideoPlaybackDiagnosticException is recorded and the original exception is rethrown.
 */
package app.video.player

import android.annotation.SuppressLint
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import androidx.compose.ui.viewinterop.AndroidView
import com.torletor.app.features.video.diagnostics.VideoPlaybackDiagnosticException
import modifiers.videoSurface
import resources.R

/**
 * Common VideoPlayer composable that wraps the PlayerView with common settings.
 * 
 * @param exoPlayer ExoPlayer instance to use for playback
 * @param contentDescription Content description for accessibility
 * @param modifier Modifier for the VideoPlayer composable
 * @param onPlayerViewReady Callback when PlayerView is ready to receive configuration
 * @param onControllerVisibilityChanged Callback when controller visibility changes
 */
@OptIn(UnstableApi::class)
@SuppressLint("InflateParams")
@Composable
fun VideoPlayer(
    exoPlayer: ExoPlayer,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    onPlayerViewReady: (PlayerView) -> Unit,
    onControllerVisibilityChanged: (Boolean) -> Unit
) {
    // Compares visibility to View.VISIBLE, so the callback gets true for a visible controller and
    // false for both GONE and INVISIBLE.
    VideoPlayerLayout(
        exoPlayer = exoPlayer,
        modifier = modifier,
        contentDescription = contentDescription,
        onPlayerViewReady = onPlayerViewReady,
        configurePlayerView = {
            // Set up controller visibility listener
            setControllerVisibilityListener(
                PlayerView.ControllerVisibilityListener { visibility ->
                    onControllerVisibilityChanged(visibility == View.VISIBLE)
                }
            )
        }
    )
}

/**
 * Hosts a PlayerView bound to the given player.
 *
 * @param exoPlayer ExoPlayer instance to use for playback
 * @param modifier Modifier for the player view
 * @param contentDescription Content description for accessibility
 * @param onPlayerViewReady Callback when PlayerView is ready to receive configuration
 * @param configurePlayerView Configuration applied once when the PlayerView is created
 */
@OptIn(UnstableApi::class)
@Composable
fun VideoPlayerLayout(
    exoPlayer: ExoPlayer,
    modifier: Modifier,
    contentDescription: String?,
    onPlayerViewReady: (PlayerView) -> Unit,
    configurePlayerView: PlayerView.() -> Unit
) {
    // Factory builds the view once; update runs on that new view and on later recompositions, so
    // contentDescription is set only through update.
    AndroidView(
        factory = { context ->
            try {
                // This URI is used only in log and exception text; it becomes an empty string when
                // there is no current media item or no local configuration.
                val uri = exoPlayer.currentMediaItem?.localConfiguration?.uri?.toString() ?: ""
                Firebase.crashlytics.log("VideoPlayer: Creating player view [uri:${uri}]")
                
                val videoItemFrameLayout = FrameLayout(context)
                val inflater = LayoutInflater.from(context)
                // The FrameLayout is passed as parent only so layout params from the XML root are
                // resolved; attachToRoot is false, so the PlayerView stays detached and is
                // returned as the AndroidView.
                val previewView = inflater.inflate(R.layout.video_player_view, videoItemFrameLayout, false)
                // If the layout root is not a PlayerView, this cast throws ClassCastException,
                // which reaches the outer catch as a creation failure.
                val videoPlayerView = previewView as PlayerView
                
                // Controls hide on their own after 2100 ms without interaction.
                videoPlayerView.setControllerShowTimeoutMs(2100)
                // Clear previous player if any
                if (videoPlayerView.player != null) {
                    Firebase.crashlytics.log("VideoPlayer: Clearing existing player [uri:${uri}]")
                    videoPlayerView.player = null
                }
                
                videoPlayerView.player = exoPlayer

                // Kept in a local so the same value drives the API check and the success log.
                val sdkVersion = Build.VERSION.SDK_INT
                
                // setScreenReaderFocusable exists only from API 28 (P), so older devices skip it.
                if (sdkVersion >= Build.VERSION_CODES.P) {
                    videoPlayerView.setScreenReaderFocusable(
                         true
                    )
                }
                // configurePlayerView runs first, so onPlayerViewReady receives a view that
                // already has the variant's settings. An exception from either call is handled by
                // the catch below.
                try {
                    videoPlayerView.configurePlayerView()
                    // Configure player view through callback
                    onPlayerViewReady(videoPlayerView)
                    
                    Firebase.crashlytics.log(
                        "VideoPlayer: Player view configured successfully [uri:${uri}]\n" +
                            "Player view configured successfully - userAccount: unknown, videoUri: ${uri}, " +
                            "videoType: player_view, content_description: ${contentDescription ?: "none"}, " +
                            "sdk_version: ${sdkVersion}, success: true"
                    )
                    return@AndroidView videoPlayerView
                } catch (e: Exception) {
                    Log.e("VideoPlayer", "Error configuring player view", e)
                    val crashlytics = Firebase.crashlytics
                    crashlytics.log("VideoPlayer: Failed to configure player view [uri:${uri}, error:${e.message}]")
                    
                    // Records the content description and SDK level alongside the cause; the
                    // rethrow below also hands the same exception to the outer catch.
                    crashlytics.recordException(
                        VideoPlaybackDiagnosticException(
                            message = "Player view configuration failed",
                            userAccount = "unknown",
                            videoUri = uri,
                            videoType = "player_view",
                            additionalContext = mapOf(
                                "content_description" to (contentDescription ?: "none"),
                                "sdk_version" to Build.VERSION.SDK_INT
                            ),
                            cause = e
                        )
                    )
                    
                    throw e
                }
            } catch (e: Exception) {
                // Handles inflation or cast failures and also the rethrown configuration failure,
                // so a configuration error is recorded twice: once as configuration failed and
                // once as creation failed.
                Log.e("VideoPlayer", "Error creating player view", e)
                val crashlytics = Firebase.crashlytics
                // Recomputed because the uri from the try block is out of scope here.
                val uri = exoPlayer.currentMediaItem?.localConfiguration?.uri?.toString() ?: ""
                
                crashlytics.recordException(
                    VideoPlaybackDiagnosticException(
                        message = "Player view creation failed",
                        userAccount = "unknown",
                        videoUri = uri,
                        videoType = "player_view",
                        cause = e
                    )
                )
                
                // Rethrown so the composition fails instead of showing a partly built view.
                throw e
            }
        },
        modifier = modifier,
        update = { playerView ->
            try {
                // Same empty-string fallback as in factory.
                val uri = exoPlayer.currentMediaItem?.localConfiguration?.uri?.toString() ?: ""
                Firebase.crashlytics.log("VideoPlayer: Updating player view [uri:${uri}]")
                
                // Update player in existing view
                playerView.contentDescription = contentDescription
                // Binds whatever ExoPlayer the current composition passed, so a new player
                // instance replaces the old one on this existing view.
                playerView.player = exoPlayer
                
                // Re-configure through callback
                onPlayerViewReady(playerView)
                
                Firebase.crashlytics.log(
                    "VideoPlayer: Player view updated successfully [uri:${uri}]\n" +
                        "Player view updated successfully - userAccount: unknown, videoUri: ${uri}, " +
                        "videoType: player_view, content_description: ${contentDescription ?: "none"}, success: true"
                )
            } catch (e: Exception) {
                Log.e("VideoPlayer", "Error updating player view", e)
                val crashlytics = Firebase.crashlytics
                // Unlike the factory path, this log omits the URI, which is resolved just below
                // for the recorded exception.
                crashlytics.log("VideoPlayer: Failed to update player view [error:${e.message}]")

                val uri = exoPlayer.currentMediaItem?.localConfiguration?.uri?.toString() ?: ""
                crashlytics.recordException(
                    VideoPlaybackDiagnosticException(
                        message = "Player view update failed",
                        userAccount = "unknown",
                        videoUri = uri,
                        videoType = "player_view",
                        additionalContext = mapOf(
                            "content_description" to (contentDescription ?: "none")
                        ),
                        cause = e
                    )
                )
                
                // Rethrown after recording, so an update failure propagates like a creation
                // failure.
                throw e
            }
        }
    )
}


/**
 * VideoPlayer composable without controls.
 *
 * @param player ExoPlayer instance to use for playback
 * @param contentDescription Content description for accessibility
 * @param modifier Modifier for the VideoPlayer composable
 * @param resizeMode Resize mode for the video
 */
@OptIn(UnstableApi::class)
@Composable
fun VideoPlayerWithoutControls(
    player: ExoPlayer?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
) {
    // A null player renders nothing, leaving no view in the layout.
    player?.let { exoPlayer ->
        VideoPlayerLayout(
            exoPlayer = exoPlayer,
            modifier = modifier.videoSurface(),
            contentDescription = contentDescription,
            onPlayerViewReady = {},
            configurePlayerView = {
                // Configure player view without controls
                setControllerAutoShow(false)
                useController = false
                this.resizeMode = resizeMode
            }
        )
    }
}
