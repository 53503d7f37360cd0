/*
 * Draws a full-width header image that Coil loads asynchronously from a URL and crops to fill its
 * bounds. One placeholder drawable covers loading, error and missing data.
 */
package app.groups.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import res.Drawables

@Composable
internal fun GroupProfileHeaderBackground(imageUrl: String, modifier: Modifier = Modifier) {
  // A null contentDescription marks the image as decorative for accessibility services.
  Image(
      painter =
          rememberAsyncImagePainter(
              ImageRequest.Builder(LocalContext.current)
                  .apply {
                    data(imageUrl)
                    placeholder(Drawables.imagePlaceholder)
                    error(Drawables.imagePlaceholder)
                    fallback(Drawables.imagePlaceholder)
                    // With crossfade off, the placeholder is replaced by the loaded image at once.
                    crossfade(false)
                    // Size.ORIGINAL loads the image at its full pixel size instead of resizing it
                    // to the view, so cropping works on the full bitmap.
                    size(Size.ORIGINAL)
                  }
                  .build()),
      contentDescription = null,
      modifier = modifier.fillMaxWidth(),
      contentScale = ContentScale.Crop)
}
