package app.timeline.feeds

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.AccentColors
import app.ui.account.Size24Dp
import app.ui.account.avatar

/**
 * The pill over a feed telling of new truths, written from its caller (the timeline tab): the
 * first avatars of their authors and [text]; shown while [isVisible], a tap calls [onClick].
 */
@Composable
fun NewTruthsPill(
    text: String,
    onClick: () -> Unit,
    isVisible: Boolean,
    avatarUrls: List<String>,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(visible = isVisible, enter = fadeIn(), exit = fadeOut(), modifier = modifier) {
        Row(
            modifier = Modifier
                .background(AccentColors.primary, RoundedCornerShape(50))
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            avatarUrls.take(3).forEach { url -> avatar(url, Size24Dp.Size24) }
            Text(text, color = Color.White)
        }
    }
}
