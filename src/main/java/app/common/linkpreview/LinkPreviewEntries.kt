package app.common.linkpreview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chat.model.AdContext
import app.chat.model.MediaItem
import app.feed.items.TruthStatusState
import app.video.player.renderVideoCard
import coil.compose.AsyncImage
import com.torletor.core.data.models.Card
import ui.truthcard.TruthCard

// The link previews a quoted truth's card (QuoteTruth) calls, written from its calls; the first
// commit's LinkPreview.kt, beside this file, stays out.

/** A truth's link card: its picture (blurred when [blurred] or not [showImage]), site and title; a tap runs [onClick] with its link. */
@Composable
fun linkPreview(card: Card, onClick: (String) -> Unit, blurred: Boolean = false, showImage: Boolean = true, modifier: Modifier = Modifier) {
    TruthCard(modifier = modifier.fillMaxWidth(), onClick = { onClick(card.url) }) {
        Column {
            card.image?.let { image ->
                AsyncImage(
                    model = image,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().height(160.dp).then(if (blurred || !showImage) Modifier.blur(16.dp) else Modifier),
                )
            }
            Column(Modifier.padding(12.dp)) {
                card.displayHost?.let { Text(it, style = MaterialTheme.typography.caption) }
                Text(card.title, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/** A sponsored truth's video with its link card's title under it. */
@Composable
fun sponsoredVideoLinkPreview(
    card: Card,
    status: TruthStatusState,
    item: MediaItem,
    adContext: AdContext?,
    onVideoAdImpression: (AdContext, String) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
) {
    Column {
        renderVideoCard(status, item)
        Text(card.title, modifier = Modifier.padding(top = 8.dp), fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}
