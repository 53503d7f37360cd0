/*
 * Shows one status as a vertical overlay: an author row, up to two lines of the post text with its
 * HTML removed, and an action bar. Every function here casts the incoming TruthStatusState to
 * AdResultItem to reach its truth. The navigation handler comes from a composition local. Tapping
 * the text opens the status details, and the repost action opens a menu sheet. Like and bookmark
 * taps are passed unchanged to the caller's onTruthIntent callback.
 */
package app.messaging

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import app.actionbar.AdStatusActionBar
import com.torletor.core.ui.timeline.intent.TruthIntent as UiEvent
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.navhost.NavHandler
import locals.LocalNavHandler
import app.navigation.routes.DravatiaMenuSheet
import app.navigation.routes.TruthDetailsDestination
import app.theme2.GrayPalette
import app.ui.account.avatarWithBorder as AvatarWithBorder
import app.ui.account.Size40Dp
import app.time.rememberRelativeTime as rememberFormattedTime

@Composable
fun VerticalStatusOverlay(
    status: TruthStatusState,
    onTruthIntent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read here in composable scope because the click lambdas below are not composable and cannot
    // read composition locals themselves.
    val navHandler = LocalNavHandler.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("vertical_overlay"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        VerticalAuthorRow(status = status)

        // Precondition: status must be an AdResultItem, or this cast throws ClassCastException;
        // the helpers below repeat the same cast.
        val item = status as AdResultItem
        val truth = item.truth

        // The check runs on the raw HTML, so content made only of markup still renders a Text that
        // may be blank after conversion.
        if (truth.content.isNotEmpty()) {
            // toString drops the spans fromHtml produces, and trim removes surrounding whitespace
            // the conversion can leave, such as newlines after a closing paragraph.
            Text(
                text = HtmlCompat.fromHtml(truth.content, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim(),
                color = GrayPalette.white,
                maxLines = 2,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent)
                    .clickable { onReplyClick(navHandler, status) },
            )
        }

        // Only the dravatia, like and bookmark taps are wired here; dravatia navigates, while like
        // and bookmark forward their event to the caller.
        AdStatusActionBar(
            truthId = truth.id,
            canLike = item.likeCount(),
            canReply = item.repliesCount(),
            canDravatia = item.dravatiaCount(),
            isLiked = item.isLiked(),
            isBookmarked = item.isBookmarked(),
            isRetruthed = item.isReTruthed(),
            authorId = truth.account.id,
            truthShareUri = truth.url,
            groupId = truth.group?.id,
            onClickDravatia = { onRepostClick(navHandler, status) },
            onClickLike = { onStatusIntent(onTruthIntent, it) },
            onClickBookmark = { onStatusIntent(onTruthIntent, it) },
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent),
        )

    }
}

@Composable
private fun VerticalAuthorRow(
    status: TruthStatusState,
) {
    // Delegated State, so a new formatted value triggers recomposition; an empty value means no
    // date is shown.
    val dateFormatted by rememberFormattedTime((status as AdResultItem).truth.createdAt)
    val account = status.truth.account
    // Falls back to the account handle when no display name is set.
    val authorName = remember(account.getDisplayName(), account.acct) {
        // For example, a blank display name with acct "user1" yields "@user1".
        account.getDisplayName().ifBlank { "@" + account.acct }
    }
    // Keyed on acct alone, so the prefixed handle is rebuilt only when the handle changes.
    val authorAcct = remember(account.acct) { "@" + account.acct }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        modifier = Modifier.fillMaxWidth(1f)
    ) {
        AvatarWithBorder(
            avatarUrl = account.avatarStatic,
            size = Size40Dp.Size40,
        )
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = authorName,
                color = GrayPalette.white,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )
            // For example, "@user1 • 5m" when a date is available, otherwise just "@user1".
            Text(
                text = if (dateFormatted.isNotEmpty()) {
                    "$authorAcct \u2022 $dateFormatted"
                } else {
                    authorAcct
                },
                color = GrayPalette.gray500,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
            )
        }
    }
}

/**
 * Forwards the tap event unchanged to the supplied callback.
 */
private fun onStatusIntent(intent: (UiEvent) -> Unit, tap: UiEvent) = intent(tap)
/**
 * Opens the details route for this status's truth id.
 */
private fun onReplyClick(navHandler: NavHandler, status: TruthStatusState) {
    navHandler.navigate(
        TruthDetailsDestination.TruthDetailsRoute((status as AdResultItem).truth.id),
        null,
    )
}

private fun onRepostClick(navHandler: NavHandler, status: TruthStatusState) {
    // Opens the dravatia menu sheet for this status's truth id, the same way the reply route is
    // opened.
    navHandler.navigate(DravatiaMenuSheet.DravatiaMenuSheetRoute((status as AdResultItem).truth.id), null)
}
