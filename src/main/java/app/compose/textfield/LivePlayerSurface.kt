// Stand-in of the live content carousel's player surface: LiveContentCarousel calls it by the R8
// name `c` it imports from this package, and no file of the first commit holds it. Written from
// that one call: the controller's player drawn through media3's PlayerView, without controls.
package androidx.datastore.preferences.protobuf

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.compose.textfield.LiveStreamManager

@Composable
fun c(controller: LiveStreamManager, contentDescription: String, modifier: Modifier = Modifier) {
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
