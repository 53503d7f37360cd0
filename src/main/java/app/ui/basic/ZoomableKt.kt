/*
 * Shows content inside a box driven by ZoomableState, capping the state's offset at a tenth of the
 * available width.
 */
package app.ui.basic

import android.content.res.Resources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

@Composable
fun Zoomable(
    modifier: Modifier = Modifier,
    state: ZoomableState = ZoomableState.rememberZoomablePeekState(),
    content: @Composable () -> Unit,
) {
    BoxWithConstraints(modifier) {
        // Width in pixels (Float)
        val pixelWidthF = maxWidth.value * Resources.getSystem().displayMetrics.density
        val halfWidth = pixelWidthF / 2

        // Re-runs whenever the pixel width changes, e.g. 1080px sets a 108px cap.
        LaunchedEffect(pixelWidthF) {
            state.setMaxOffset(halfWidth * 0.2f)
        }

        Box(ZoomableState.zoomable(Modifier, state)) {
            content()
        }
    }
}
