package app.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import androidx.compose.ui.res.stringResource

/**
 * The names of a truth's header, written from its caller (the truth header): the display [name]
 * with its badge, then the [subtitle] (the handle) and, when given, the [timestamp], marked when
 * the truth was [edited].
 */
@Composable
fun headerNameColumn(
    name: String,
    subtitle: String,
    timestamp: String?,
    verified: Boolean,
    premium: Boolean,
    edited: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        UserDisplayName(name, verified, premium)
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            val secondary = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
            if (subtitle.isNotEmpty()) {
                Text(subtitle, color = secondary, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f, fill = false))
            }
            if (!timestamp.isNullOrEmpty()) {
                Text("· " + timestamp + if (edited) " " + stringResource(R.string.header_edited) else "", color = secondary, fontSize = 13.sp, maxLines = 1)
            }
        }
    }
}
