/*
 * Draws a tappable header row for a news follow category. The row shows a title with the count of
 * auto-followed accounts, up to three overlapping avatars with their display names, a follow
 * toggle button and a second round button. Tapping the row or the second button calls
 * onShowBottomSheet, and the toggle button reports isFollowing through toggleFollowCategory. The
 * header keeps no state of its own. isFollowing drives the toggle's icon, content color and
 * background through the small helpers below, so the caller must recompose with a new value for
 * the button to change.
 */
package app.compose.lambdas2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GroupAdd
import androidx.compose.material.icons.filled.GroupRemove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.ui.common.components.basic.VerticalSpacer
import borders.borderStroke
import app.res.R
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.theme2.detailText
import app.theme2.namesText
import app.theme2.titleText
import app.theme2.themedColor
import app.ui.account.Avatar
import app.ui.account.AvatarSize

@Composable
fun NewsFollowHeader(
    isFollowing: Boolean,
    autoFollowAccounts: Set<TorleTorUser>,
    toggleFollowCategory: (Boolean) -> Unit,
    onShowBottomSheet: () -> Unit
) {
    val numAccounts = autoFollowAccounts.size
    // take(3) follows the set's iteration order, so which three accounts appear depends on the Set
    // passed in. With an empty set, no avatars or names are drawn and the count argument is 0.
    val firstAccounts = autoFollowAccounts.take(3)
    val avatarSize = AvatarSize.Small
    // Keyed on the set, so the joined names are rebuilt only when an unequal set arrives. For
    // example, users shown as A, B and C give "A, B, C", and a fourth account in the set changes
    // only the count, not this text.
    val accountNames = remember(autoFollowAccounts) {
        firstAccounts.joinToString(", ") { userNameText(it) }
    }
    Row(
        modifier = Modifier
            .clickable { showBottomSheetAction(onShowBottomSheet) }
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This is the only weighted child, so it is measured after both buttons and gets at most
        // the width they leave. fill = false lets it be narrower than that space.
        Column(modifier = Modifier.weight(0.5f, fill = false)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.news_follow_title),
                    style = MaterialTheme.typography.titleText
                )
                Text(
                    text = "•",
                    style = MaterialTheme.typography.detailText,
                    color = themedColor(GrayPalette.secondaryText, GrayPalette.secondaryTextDark)
                )
                // numAccounts counts the whole set, not just the three avatars shown.
                Text(
                    text = stringResource(R.string.news_follow_account_count, numAccounts),
                    style = MaterialTheme.typography.detailText,
                    color = themedColor(GrayPalette.secondaryText, GrayPalette.secondaryTextDark)
                )
            }
            VerticalSpacer(4.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Negative spacing makes the avatars overlap by half their size
                Row(horizontalArrangement = Arrangement.spacedBy(-(avatarSize.size / 2))) {
                    for (user in firstAccounts) {
                        Avatar(user.avatar, avatarSize, Modifier.align(Alignment.CenterVertically))
                    }
                }
                // A single line with an ellipsis cuts long name lists instead of making the header
                // taller.
                Text(
                    text = accountNames,
                    style = MaterialTheme.typography.namesText,
                    color = themedColor(GrayPalette.secondaryText, GrayPalette.secondaryTextDark),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        Column {
            // Passes the current isFollowing value unchanged, so the callback receives the state
            // from before the tap.
            OutlinedButton(
                onClick = {
                    toggleFollowCallback(toggleFollowCategory, isFollowing)
                },
                modifier = Modifier.size(32.dp),
                shape = CircleShape,
                border = borderStroke(Color.Transparent, 0.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = getButtonContentColor(isFollowing),
                    backgroundColor = getButtonBackgroundColor(isFollowing)
                ),
                contentPadding = PaddingValues(0.dp),
                content = {
                    outlinedButtonContent(isFollowing = isFollowing)
                }
            )
        }
        Column(modifier = Modifier.padding(end = 16.dp)) {
            // Opens the same bottom sheet as tapping the row. The two color choices swap the same
            // pair between content and background, and the icon comes from a shared lambda instead
            // of being built here.
            OutlinedButton(
                onClick = onShowBottomSheet,
                modifier = Modifier.size(32.dp),
                shape = CircleShape,
                border = borderStroke(themedColor(StatusPalette.outline, StatusPalette.outlineDark), 1.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = themedColor(StatusPalette.deep, GrayPalette.gray700),
                    backgroundColor = themedColor(GrayPalette.gray700, StatusPalette.deep)
                ),
                contentPadding = PaddingValues(0.dp),
                content = NewsFollowHeaderSingletons.viewGroupsButtonLambda
            )
        }
    }
}

@Composable
private fun outlinedButtonContent(isFollowing: Boolean) {
    // The icon paints its own fully rounded background across its 32dp box, in the colors
    // getButtonBackgroundColor also returns. The 8dp horizontal padding is applied after the
    // background, so it insets only the glyph, to 16dp wide.
    Icon(
        imageVector = groupIconContent(isFollowing),
        contentDescription = "Remove Groups",
        modifier = Modifier
            .width(32.dp)
            .height(32.dp)
            .background(getIconBackgroundColor(isFollowing), RoundedCornerShape(100))
            .padding(start = 8.dp, end = 8.dp)
    )
}

/**
 * Forwards the flag as it is to the caller's callback.
 */
private fun toggleFollowCallback(toggleFollowCategory: (Boolean) -> Unit, isFollowing: Boolean) {
    toggleFollowCategory(isFollowing)
}

/**
 * Used by the row's click handler, while the second button passes onShowBottomSheet directly.
 */
private fun showBottomSheetAction(onShowBottomSheet: () -> Unit) {
    onShowBottomSheet()
}

/**
 * The same isFollowing flag also chooses the button and icon colors, so the icon and colors switch
 * together.
 */
private fun groupIconContent(isFollowing: Boolean): ImageVector {
    return if (isFollowing) {
        Icons.Filled.GroupAdd
    } else {
        Icons.Filled.GroupRemove
    }
}

@Composable
fun getButtonBackgroundColor(isFollowing: Boolean): Color {
    // While following, the highlight color is used in every theme. Otherwise themedColor chooses
    // between tint and deep.
    return if (isFollowing) StatusPalette.highlight else themedColor(StatusPalette.tint, StatusPalette.deep)
}

@Composable
fun getButtonContentColor(isFollowing: Boolean): Color {
    return if (isFollowing) GrayPalette.gray700 else themedColor(StatusPalette.highlight, StatusPalette.highlightOnDark)
}

@Composable
private fun getIconBackgroundColor(isFollowing: Boolean): Color {
    // Returns the same colors as getButtonBackgroundColor, so the icon's background matches the
    // button behind it.
    return if (isFollowing) StatusPalette.highlight else themedColor(StatusPalette.tint, StatusPalette.deep)
}

/**
 * Returns a CharSequence so it can serve directly as the joinToString transform for the names
 * line.
 */
private fun userNameText(accountInfo: TorleTorUser): CharSequence {
    return accountInfo.getDisplayName()
}
