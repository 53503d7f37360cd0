package alertdescription

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.secondaryText
import com.torletor.core.data.models.Card

/**
 * The link card of an alert's truth (AlertStatusSummary's call), in its plainest form: the first
 * commit's LinkPreview (app/common/linkpreview) is not in this build (its sponsored-video part
 * needs the ad video card). The card shows its author, title and description; a tap opens its url.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun AlertLinkPreview(
    card: Card,
    onLinkClicked: (url: String) -> Unit,
    backgroundColor: Color,
    aspectRatio: Float,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .fillMaxWidth()
            .border(1.dp, MaterialTheme.colors.secondaryText, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .clickable { onLinkClicked(card.url) }
            .padding(12.dp),
    ) {
        if (card.authorName.isNotEmpty()) {
            Text(card.authorName, color = MaterialTheme.colors.secondaryText, style = MaterialTheme.typography.caption, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        if (card.title.isNotEmpty()) {
            Text(card.title, style = MaterialTheme.typography.subtitle2, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        if (card.description.isNotEmpty()) {
            Text(card.description, color = MaterialTheme.colors.secondaryText, style = MaterialTheme.typography.body2, maxLines = 4, overflow = TextOverflow.Ellipsis)
        }
    }
}
