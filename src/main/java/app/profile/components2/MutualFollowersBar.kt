/*
 * Renders a row of mutual followers: up to three overlapping avatars, then one text naming every
 * follower, or a fallback message when there are none. The input list is copied and shuffled once
 * per distinct list and remembered, so the avatars and names keep the same order across
 * recompositions.
 */
package app.profile.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.account.Avatar
import app.ui.account.AvatarSize
import app.theme2.GrayPalette
import app.theme2.secondaryBody
import app.theme2.secondaryText
import app.theme2.themedColor
import app.ui.basic.StringResources
import app.ui.basic.outlineStroke
import com.torletor.core.data.models.TruthBasicUser

/**
 * Shows up to 3 overlapping avatars of [followers] followed by a
 * comma-separated list of their names, or a fallback text when [followers]
 * is empty.
 */
@Composable
fun mutualFollowersBarContent(followers: List<TruthBasicUser>, modifier: Modifier = Modifier) {
    val alignment = Alignment.CenterVertically
    // Shuffled again only when the followers list changes.
    val shuffledFollowers = remember(followers) {
        // The list is copied before shuffling, so the caller's list keeps its order.
        followers.toMutableList().apply { shuffle() }
    }
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = alignment,
    ) {
        // Negative spacing makes the avatars overlap by half their size.
        Row(
            horizontalArrangement = Arrangement.spacedBy(-(AvatarSize.Small.size / 2)),
            verticalAlignment = alignment,
        ) {
            // Only the first three shuffled users get avatars, while the text below still names
            // all of them.
            shuffledFollowers.take(3).forEach {
                Avatar(
                    it.avatarStatic,
                    AvatarSize.Small,
                    Modifier.align(alignment),
                    border = outlineStroke(themedColor(GrayPalette.light, GrayPalette.dark), 1.dp),
                )
            }
        }
        // The if is an expression whose last line supplies the text, so its branches can also emit
        // composables into the outer Row.
        val text = if (shuffledFollowers.isEmpty()) {
            stringResource(StringResources.noMutualFollowers)
        } else {
            // Emitted only when there are followers, this puts an 8 dp gap between the avatars and
            // the names.
            Spacer(Modifier.width(8.dp))
            val followersText = StringBuilder()
            for (user in shuffledFollowers) {
                // Falls back to the username when the display name is empty.
                followersText.append(user.displayName.ifEmpty { user.username })
                // The separator goes between names but not after the last one, so [A, B, C] yields
                // "A, B, C".
                if (user != shuffledFollowers.last()) {
                    followersText.append(", ")
                }
            }
            stringResource(StringResources.followedBy, followersText.toString())
        }
        // Limited to two lines with an ellipsis, so a long name list is cut off.
        Text(
            text,
            color = MaterialTheme.colors.secondaryText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.secondaryBody,
        )
    }
}
