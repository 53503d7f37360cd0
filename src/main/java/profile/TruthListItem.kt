package profile

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme2.mediumBoldTextStyle
import app.theme2.secondaryText
import app.theme2.smallTextStyle
import app.ui.account.Avatar
import app.ui.account.AvatarSize

/** An account's picture in a circle of [size]; [avatar] is the address of the image. */
@Composable
fun TruthAvatar(avatar: Any?, size: AvatarSize, modifier: Modifier = Modifier) =
    Avatar(avatar?.toString(), size, modifier)

/** The text of a list row: [displayName] on one line ([modifier] is its own), over [subtext]. */
@Composable
fun TruthListItemDisplayName(displayName: String, modifier: Modifier = Modifier, subtext: String) {
    Column {
        Text(text = displayName, modifier = modifier, style = MaterialTheme.typography.mediumBoldTextStyle, maxLines = 1)
        Text(
            text = subtext,
            style = MaterialTheme.typography.smallTextStyle,
            color = MaterialTheme.colors.secondaryText,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
