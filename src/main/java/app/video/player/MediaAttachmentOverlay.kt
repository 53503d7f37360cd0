package app.video.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torletor.core.data.models.TruthMediaType

/** How large a media overlay's icon is drawn. */
sealed class IconSize(val dp: Dp) {
    object SmallIconSize : IconSize(16.dp) {
        val Instance: IconSize get() = this
    }

    companion object {
        val Small: IconSize get() = SmallIconSize
    }
}

/** The mark over a media thumbnail that plays (a video or a GIF); nothing over a picture. */
@Composable
fun mediaAttachmentOverlayForMedia(truthMedia: TruthMediaType, size: IconSize) {
    val plays = truthMedia == TruthMediaType.Video || truthMedia == TruthMediaType.TV ||
        truthMedia == TruthMediaType.Gif || truthMedia == TruthMediaType.GifV
    if (!plays) return
    Box(Modifier.padding(4.dp).background(Color.Black.copy(alpha = 0.5f), CircleShape)) {
        Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = Color.White, modifier = Modifier.size(size.dp))
    }
}
