package app.ui.account

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

/** A picture on the device (a picked avatar) as a round avatar of [size], in a border [borderWidth] dp wide. */
@Composable
fun Uri.avatarWithBorder(size: Dimension, modifier: Modifier = Modifier, borderWidth: Int = 0) {
    Image(
        painter = rememberAsyncImagePainter(this),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = modifier
            .size(size.value.dp)
            .clip(CircleShape)
            .border(borderWidth.dp, MaterialTheme.colors.background, CircleShape),
    )
}
