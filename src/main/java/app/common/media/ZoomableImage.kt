/*
 * Shows an image that Coil loads asynchronously from the given string, inside a Zoomable
 * container, with a crossfade when the image arrives. The zoom state defaults to a remembered one,
 * but a caller can pass its own to share or control it. The caller's modifier and content scale go
 * to the inner Image, not to the Zoomable wrapper.
 */
package app.common.media

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transition.CrossfadeTransition
import res.R
import app.ui.basic.Zoomable
import app.ui.basic.ZoomableState

@Composable
internal fun ZoomableImage(
    image: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    zoomableState: ZoomableState = ZoomableState.rememberZoomableState(),
) {
    Zoomable(
        state = zoomableState
    ) {
        // The same drawable is shown while loading and when loading fails.
        val placeholder = R.drawable.image_placeholder
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest
                    .Builder(LocalContext.current)
                    .data(image)
                    .memoryCacheKey(image)
                    .diskCacheKey(image)
                    .transitionFactory(::CrossfadeTransition)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .build()
            ),
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale
        )
    }
}
