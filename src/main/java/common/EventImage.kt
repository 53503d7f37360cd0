/*
 * Loads a market event's picture from its URL into a fixed 40 dp square with 8 dp rounded corners,
 * cropped to fill it.
 */
package common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** A market event's picture, a small rounded square beside its title (the event header's leading content). */
@Composable
fun EventImage(imageUrl: String?, modifier: Modifier = Modifier) {
    // The background is drawn inside the clipped square, so a faint rounded tint stands in for the
    // picture while it loads or when the URL is null.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = modifier.size(40.dp).clip(RoundedCornerShape(8.dp)).background(MaterialTheme.colors.onSurface.copy(alpha = 0.1f)),
    )
}
