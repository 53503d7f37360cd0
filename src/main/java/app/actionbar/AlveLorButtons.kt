package app.actionbar

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Reply
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.outlined.ArrowDownward
import androidx.compose.material.icons.outlined.ArrowUpward
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.theme2.AccentColors
import app.theme2.NeutralColors
import app.ui.theme.themedColor

// The pieces of the action bar (AlveLor) that the first commit names but holds nowhere, written
// from AlveLor's calls: the scope its content fills, the kinds of action and one button.

/** What AlveLor's content adds to the bar: one slot per item, in order. */
class AlveLorScope {
    val items: MutableList<@Composable () -> Unit> = mutableListOf()

    fun item(content: @Composable () -> Unit) {
        items.add(content)
    }
}

/**
 * The actions of a truth's bar, each with its label (the button's description), icons and the
 * prefix of its tag.
 */
enum class TruthActionKind(@StringRes val label: Int, val icon: ImageVector, val selectedIcon: ImageVector, val tag: String) {
    Reply(R.string.reply, Icons.AutoMirrored.Outlined.Reply, Icons.AutoMirrored.Outlined.Reply, "reply"),
    DravaTia(R.string.dravatia, Icons.Filled.Repeat, Icons.Filled.Repeat, "retruth"),
    Upvote(R.string.upvote, Icons.Outlined.ArrowUpward, Icons.Outlined.ArrowUpward, "upvote"),
    Downvote(R.string.downvote, Icons.Outlined.ArrowDownward, Icons.Outlined.ArrowDownward, "downvote"),
    Like(R.string.like, Icons.Outlined.FavoriteBorder, Icons.Filled.Favorite, "like"),
    Bookmark(R.string.bookmark, Icons.Outlined.BookmarkBorder, Icons.Filled.Bookmark, "bookmark"),
    Share(R.string.share, Icons.Outlined.Share, Icons.Outlined.Share, "share"),
}

/** The id of the truth whose bar is drawn: each button is tagged with its kind and that id (like_<id>). */
val LocalActionBarTruthId = staticCompositionLocalOf<String?> { null }

/** Draws [content] (a truth's action bar) with its buttons tagged for the truth [statusId]. */
@Composable
fun ActionBarTags(statusId: String, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalActionBarTruthId provides statusId, content = content)
}

/**
 * One button of the bar: [icon] (or the kind's icon, in the accent colour while [selected]) and,
 * when given, [text] (its count). It is described by the kind's label and reports [selected].
 */
@Composable
fun AlveLorButton(
    kind: TruthActionKind,
    text: String? = null,
    selected: Boolean = false,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit,
    icon: (@Composable () -> Unit)? = null,
) {
    val label = stringResource(kind.label)
    val truthId = LocalActionBarTruthId.current
    val tint = if (selected) AccentColors.primary else themedColor(NeutralColors.onSurface, NeutralColors.contentDark)
    // The first commit's icons and count labels of the bar (ActionBarIcon, ActionBarIconContent)
    // read their click, count and selection through states.
    val clickState = rememberUpdatedState<Any?>({ if (enabled) onClick() })
    val selectedState = rememberUpdatedState<Any?>(selected)
    val textState = rememberUpdatedState<Any?>(text.orEmpty())
    val iconKind = when (kind) {
        TruthActionKind.Upvote -> 0
        TruthActionKind.DravaTia -> 1
        TruthActionKind.Downvote -> 3
        else -> -1
    }
    val labelKind = when (kind) {
        TruthActionKind.Upvote -> 0
        TruthActionKind.DravaTia -> 1
        TruthActionKind.Like -> 2
        TruthActionKind.Downvote -> 3
        else -> -1
    }
    Row(
        modifier = Modifier
            .clickable(interactionSource = interactionSource, indication = null, enabled = enabled, role = Role.Button, onClick = onClick)
            .semantics(mergeDescendants = true) {
                contentDescription = label
                this.selected = selected
                if (text != null && labelKind >= 0) this.text = AnnotatedString(text)
            }
            .then(if (truthId != null) Modifier.testTag(kind.tag + "_" + truthId) else Modifier)
            .padding(horizontal = 6.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            icon()
        } else if (iconKind >= 0) {
            ActionBarIcon(interactionSource, clickState, selectedState, iconKind)()
        } else {
            Icon(if (selected) kind.selectedIcon else kind.icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = tint)
        }
        if (text != null) {
            when (labelKind) {
                0, 3 -> ActionBarIconContent(interactionSource, clickState, textState, selectedState, labelKind)()
                1, 2 -> ActionBarIconContent(textState, selectedState, interactionSource, clickState, labelKind)()
                else -> Text(text, fontSize = 13.sp, color = tint)
            }
        }
    }
}
