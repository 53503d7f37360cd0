package app.ui.account

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The 40dp avatar size, under the name the account rows import it by. */
val Size40: Dimension = object : Dimension(40f) {}
val Size32: Dimension = object : Dimension(32f) {}

/** A dimension as a Dp. */
val Dimension.size: Dp get() = value.dp

/** The avatar of an account row: the image of [avatarModel] (its URL) in a circle of [sizeDp]. */
@Composable
fun avatar(avatarModel: Any?, sizeDp: Dimension, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) =
    AvatarImage(avatarModel?.toString(), sizeDp, modifier, onClick)

/**
 * The text column of an account row: the display name with its badge, the handle [acct] under it,
 * then [subtitle] when there is one.
 */
@Composable
fun displayNameAndSubtext(
    displayName: String,
    modifier: Modifier = Modifier,
    acct: String,
    subtitle: String? = null,
    verified: Boolean = false,
    hasState: Boolean = false,
    showVerifiedBadge: Boolean = false,
) {
    Column(modifier) {
        UserDisplayName(displayName, verified || showVerifiedBadge, hasState)
        if (acct.isNotEmpty()) {
            Text(acct, color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f), fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        if (!subtitle.isNullOrBlank()) {
            Text(subtitle, fontSize = 13.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}

/**
 * The name row of a truth summary: the display name with its badge, then the handle and the
 * truth's time on one line ("edited" after an edited time).
 */
@Composable
@JvmName("displayNameAndTime")
fun displayNameAndSubtext(
    displayName: String,
    modifier: Modifier = Modifier,
    userHandle: String,
    createdTime: String,
    verified: Boolean,
    nonHuman: Boolean,
    hasEditedTime: Boolean,
) {
    val time = when {
        createdTime.isEmpty() -> ""
        hasEditedTime -> " · $createdTime · " + androidx.compose.ui.res.stringResource(app.R.string.edited)
        else -> " · $createdTime"
    }
    displayNameAndSubtext(displayName, modifier, acct = userHandle + time, verified = verified)
}
