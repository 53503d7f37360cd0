/*
 * Draws one horizontal line: the avatar, then a name-and-subtext block that takes the remaining
 * width, then optional trailing content. avatarPadding sets the spacing between them. The caller's
 * modifier is appended after fillMaxWidth and wrapContentHeight. onClick goes only to the avatar,
 * not to the whole row.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.account.Dimension
import app.ui.account.Size40
import app.ui.account.avatar
import app.ui.account.displayNameAndSubtext

/**
 * This is the default gap between row children. AccountRow's subtitle indent repeats this 12dp.
 */
private val defaultPadding = 12.dp

/**
 * DisplayNameRow.kt
 *
 * Component responsible for rendering:
 *
 *   - Avatar section
 *   - Display name and subtext
 *   - Optional subtitle
 *   - Verified status
 *   - Optional trailing content
 */
@Composable
fun DisplayNameRow(
    avatarModel: Any?,
    displayName: String,
    subtext: String,
    verified: Boolean,
    hasState: Boolean,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    avatarSize: Dimension = Size40,
    avatarPadding: Dp = defaultPadding,
    subtitle: String? = null,
    showVerifiedBadge: Boolean = false,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    onClick: (Function0<Unit>)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null
) {
    val rowModifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .then(modifier)

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.spacedBy(avatarPadding),
        verticalAlignment = verticalAlignment
    ) {
        // The avatar's own align keeps it vertically centered even when verticalAlignment is Top
        // or Bottom.
        avatar(
            avatarModel = avatarModel,
            sizeDp = avatarSize,
            modifier = Modifier.align(Alignment.CenterVertically),
            onClick = onClick
        )

        // weight(1f) lets the text take whatever width is left after the avatar and trailing
        // content are measured. This keeps the trailing content pinned at the row's end.
        displayNameAndSubtext(
            displayName = displayName,
            modifier = textModifier.weight(1f),
            acct = subtext,
            subtitle = subtitle,
            verified = verified,
            hasState = hasState,
            showVerifiedBadge = showVerifiedBadge
        )

        // The lambda is invoked with the Row's scope, so the trailing content can use weight or
        // align.
        trailingContent?.invoke(this)
    }
}
