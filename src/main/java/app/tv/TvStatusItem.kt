package app.tv

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.model.Identified
import app.feed.items.TruthStatusState

/**
 * A TV truth in a list, written from its caller (the thread list's TV rows): the channel's account
 * (a tap on it opens its profile) over the truth's text; a tap elsewhere plays it, with a divider
 * under all but the last row.
 */
@Composable
fun TvStatusItem(
    item: Identified,
    onPlay: () -> Unit,
    onAccountClicked: () -> Unit,
    showDivider: Boolean,
) {
    val status = (item as TruthStatusState).status
    Column(Modifier.fillMaxWidth().clickable { onPlay() }.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(
            status.account.getDisplayName(),
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.clickable { onAccountClicked() },
        )
        Text(androidx.core.text.HtmlCompat.fromHtml(status.content, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim())
    }
    if (showDivider) HorizontalDivider()
}
