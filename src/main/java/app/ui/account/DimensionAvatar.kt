package app.ui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * A picture (a group's avatar) in a circle [size] dp wide, inside a ring of the background
 * [paddingMultiplier] dp thick; a tap runs [onClick] (no tap handling without it).
 */
@Composable
fun Avatar(model: Any?, size: Dimension, modifier: Modifier = Modifier, paddingMultiplier: Float = 0f, onClick: (() -> Unit)? = null) {
    val ring = modifier.size(size.value.dp).clip(CircleShape).background(MaterialTheme.colors.background).padding(paddingMultiplier.dp)
    AsyncImage(
        model = model,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = (if (onClick != null) ring.clickable(onClick = onClick) else ring)
            .clip(CircleShape)
            .background(MaterialTheme.colors.onSurface.copy(alpha = 0.1f)),
    )
}
