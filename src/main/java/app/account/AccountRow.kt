/*
 * Lays out an account as a column: first a DisplayNameRow with avatar, display name and acct, then
 * an optional subtitle indented to line up under the name text. AccountRow handles the click and
 * the subtitle. accountRowContent only turns a null name or acct into an empty string before
 * delegating to DisplayNameRow. That call never passes onClick, so the avatar gets no separate
 * click here.
 */
package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.screens.ShimmerDisabler
import app.theme2.GrayPalette
import app.ui.account.Dimension
import app.ui.account.Size40
import app.ui.basic.clickableIfNotNull
import app.ui.account.size
import app.theme2.themedColor as themeColor

/**
 * AccountRow
 *
 * Displays the avatar, display name and acct, with an optional subtitle below.
 */
@Composable
fun AccountRow(
    verified: Boolean,
    hasState: Boolean,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    avatarSize: Dimension = Size40,
    avatarModel: Any? = null,
    displayName: String? = null,
    acct: String? = null,
    subtitle: String? = null,
    subtitleMaxLines: Int = 2,
    onClick: Function0<Unit>? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null
) {
    // clickableIfNotNull(onClick) comes before the caller's modifier in the chain. Compose applies
    // modifiers outside-in, so moving it after the caller's modifier changes which area the click
    // covers.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .clickableIfNotNull(onClick)
            .then(modifier)
    ) {
        ShimmerDisabler {
            // textModifier is passed in as modifier and becomes DisplayNameRow's textModifier. It
            // does not act as the row modifier.
            accountRowContent(
                displayName = displayName,
                acct = acct,
                avatarModel = avatarModel,
                verified = verified,
                hasState = hasState,
                modifier = textModifier,
                avatarSize = avatarSize,
                trailingContent = trailingContent
            )
        }

        // A null, empty or whitespace-only subtitle draws nothing, so the column then holds only
        // the name row.
        if (!subtitle.isNullOrBlank()) {
            // The start padding is the avatar width plus 12dp, which matches DisplayNameRow's
            // default avatarPadding gap. If that gap changes, this 12dp must change with it.
            Text(
                text = subtitle,
                // Aligns the subtitle with the text next to the avatar.
                modifier = Modifier.padding(start = avatarSize.size + 12.dp, top = 4.dp),
                color = themeColor(GrayPalette.gray100, GrayPalette.gray800),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 20.sp,
                maxLines = subtitleMaxLines,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * A null displayName or acct becomes an empty string because DisplayNameRow needs non-null text.
 * These defaults go unused, since AccountRow passes every argument.
 */
@Composable
private fun accountRowContent(
    displayName: String? = null,
    acct: String? = null,
    avatarModel: Any? = null,
    verified: Boolean = false,
    hasState: Boolean = false,
    modifier: Modifier = Modifier,
    avatarSize: Dimension = Size40,
    trailingContent: (@Composable RowScope.() -> Unit)? = null
) {
    DisplayNameRow(
        avatarModel = avatarModel,
        displayName = displayName ?: "",
        subtext = acct ?: "",
        verified = verified,
        hasState = hasState,
        textModifier = modifier,
        avatarSize = avatarSize,
        trailingContent = trailingContent
    )
}
