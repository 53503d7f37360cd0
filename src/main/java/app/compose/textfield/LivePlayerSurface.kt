// The live content carousel's player surface (no file of the first commit holds it). Written from
// LiveContentCarousel's one call: the controller's player drawn through media3's PlayerView,
// without controls.
package app.compose.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

@Composable
fun LivePlayerSurface(controller: LiveStreamManager, contentDescription: String, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context ->
            PlayerView(context).apply {
                useController = false
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
        },
        modifier = modifier,
        onRelease = { view -> view.player = null },
        update = { view ->
            view.player = controller.player
            view.contentDescription = contentDescription
        },
    )
}
