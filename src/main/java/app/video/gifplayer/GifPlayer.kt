/*
 * Plays a GIF url as a looping, control-free video in Compose. BasicGifPlayer builds one ExoPlayer
 * per url, set to loop and to start once prepared. It passes the player to a lifecycle observer
 * and then to videoPlayerWithoutControls for display. The observer resumes and pauses the player
 * on start and stop when autoplay is on, and releases it when the url changes or the player leaves
 * composition. ZoomableBasicGifPlayer wraps this player in Zoomable.
 */
package app.video.gifplayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.basic.Zoomable
import app.ui.basic.ZoomableState
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.torletor.app.data.preferences.TruthPrefKey.AutoplayGifs
import app.preferences2.collectAsState
import app.ui.LocalVideoPlayerConfig
import app.video.player.videoPlayerWithoutControls
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Composable
fun BasicGifPlayer(
  url: String?,
  cacheKey: String,
  modifier: Modifier = Modifier,
  defaultResizeMode: Int = 4,
) {
  val context = LocalContext.current
  val autoplay by AutoplayGifs.instance.collectAsState()

  // remember(url) keeps one player across recompositions until the url changes. A null url yields
  // a null player, leaving the observer nothing to play, pause or release.
  val exoPlayer = remember(url) {
    url?.let {
      ExoPlayer.Builder(context)
        .build()
        .apply {
          val mediaItem = MediaItem.fromUri(url)
          setMediaItems(ImmutableList.of(mediaItem))
          // With a single media item, REPEAT_MODE_ALL loops that clip endlessly.
          repeatMode = Player.REPEAT_MODE_ALL
          // This first start does not check autoplay; the setting only gates the lifecycle events
          // below.
          MainScope().launch {
            playWhenReady = true
            prepare()
            play()
          }
        }
    }
  }

  GifPlayerLifecycleEventObserver(
    exoPlayer = exoPlayer,
    autoplay = autoplay,
  )

  exoPlayer.videoPlayerWithoutControls(
    cacheKey = cacheKey,
    modifier = modifier,
    defaultResizeMode = defaultResizeMode,
  )
}

// Plays and pauses with the lifecycle when autoplay is on; releases the player on dispose.
@Composable
private fun GifPlayerLifecycleEventObserver(
  exoPlayer: ExoPlayer?,
  autoplay: Boolean,
) {
  val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
  val videoPlayerConfig = LocalVideoPlayerConfig.current

  // Keyed on the lifecycle owner and the player, so a new owner moves the observer to its lifecycle
  // and a new player (a new url) releases the old one.
  DisposableEffect(lifecycleOwner.value, exoPlayer) {
    val lifecycleObserver = LifecycleEventObserver { _, event ->
      if (!autoplay) return@LifecycleEventObserver

      when (event) {
        Lifecycle.Event.ON_START -> {
          exoPlayer?.let {
            MainScope().launch {
              it.play()
            }
          }
        }
        Lifecycle.Event.ON_STOP -> {
          exoPlayer?.let {
            MainScope().launch {
              it.pause()
            }
          }
        }
        else -> {}
      }
    }

    lifecycleOwner.value.lifecycle.addObserver(lifecycleObserver)

    onDispose {
      lifecycleOwner.value.lifecycle.removeObserver(lifecycleObserver)
      exoPlayer?.let {
        MainScope().launch {
          // Runs once per player, because a new url creates a new player and restarts this effect.
          it.release()
        }
      }
    }
  }
}

@Composable
internal fun ZoomableBasicGifPlayer(
    image: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    zoomableState: ZoomableState = ZoomableState.rememberZoomableState(),
) {
    Zoomable(
        zoomableState = zoomableState
    ) {
        // The positional arguments make image the url and contentDescription the cacheKey, and
        // resize mode 1 replaces the default 4.
        BasicGifPlayer(
            image,
            contentDescription,
            modifier,
            1
        )
    }
}
