/*
 * Shows a status detail row: a likes count, a retruth count, a flexible gap and a date stamp at
 * the end. The retruth count also includes quotes when quotes are enabled. Tapping a count reads
 * the NavHandler from LocalNavHandler and navigates to a list route keyed by the status id. Every
 * path casts status to AdResultItem, so any other TruthStatusState throws ClassCastException. Each
 * sentence is remembered and rebuilt only when its count, the highlight color or the context
 * changes.
 */
package app.timeline.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.appTypography
import errors.ByteFormatter.format as formatCount
import locals.LocalNavHandler
import app.navhost.NavHandler
import org.joda.time.format.DateTimeFormat
import app.theme2.themedColor
import resources.R
import app.navigation.routes.LikedByScreen
import app.navigation.routes.BrideRelScreen
import app.navigation.routes.VotedByRoute
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.extension.highlightedText
import app.theme2.AppColors
import theme.detailTextStyle

/**
 * Opens BrideRelRoute for the status id and passes null as the second navigate argument. The
 * combined retruths-and-quotes text uses it.
 */
private fun dispatchPrimaryAction(navHandler: NavHandler, status: TruthStatusState) {
    navHandler.navigate(BrideRelScreen.BrideRelRoute((status as AdResultItem).truthStatus.id), null)
}

/**
 * This opens the voted-by route. DetailInfoRow wires it to the dravatia text only when quotes are
 * not enabled.
 */
private fun dispatchSecondaryAction(navHandler: NavHandler, status: TruthStatusState) {
    navHandler.navigate(VotedByRoute.VotedByInstance((status as AdResultItem).truthStatus.id), null)
}

/**
 * The likes text uses this target, which opens LikedByRoute for the same status id.
 */
private fun dispatchTertiaryAction(navHandler: NavHandler, status: TruthStatusState) {
    navHandler.navigate(LikedByScreen.LikedByRoute((status as AdResultItem).truthStatus.id), null)
}

@Composable
fun DetailInfoRow(status: TruthStatusState, modifier: Modifier = Modifier) {
    val navHandler = LocalNavHandler.current
    val context = LocalContext.current
    val highlightColor = themedColor(AppColors.textPrimaryLight, AppColors.textPrimaryDark)
    Row(modifier = modifier.fillMaxWidth()) {
        val state = status as AdResultItem
        val dravatiaCountState = state.dravatiaCountState
        val quoteCountState = state.quoteCountState
        val truthStatus = state.truthStatus
        // The raw count picks the plural form, and the formatted count fills the placeholder and
        // is also the substring highlighted. A theme switch changes highlightColor and so rebuilds
        // the text.
        val likesText = remember(state.likeCount(), highlightColor, context) {
            val count = state.likeCount()
            val formattedCount = formatCount(count, context, true)
            val quantityString = context.resources.getQuantityString(R.plurals.likes, count, formattedCount)
            // The formatted count is drawn in the highlight color inside the sentence.
            highlightedText(quantityString, formattedCount, SpanStyle(color = highlightColor))
        }
        val likesStyle = detailTextStyle(appTypography())
        val likesColor = themedColor(AppColors.textSecondaryLight, AppColors.textSecondaryDark)
        Text(
            text = likesText,
            modifier = Modifier.clickable { dispatchTertiaryAction(navHandler, status) },
            color = likesColor,
            style = likesStyle,
        )
        Spacer(Modifier.width(8.dp))
        // A null quotesEnabled counts as disabled and falls to the plain dravatia count.
        if (state.truthStatus.quotesEnabled == true) {
            // Keying on both intValue reads makes any change to either count rebuild the sentence.
            // For example, 3 retruths and 2 quotes give total 5, which picks the plural form and
            // is the highlighted number.
            val retruthsText = remember(
                quoteCountState.intValue,
                dravatiaCountState.intValue,
                highlightColor,
                context,
            ) {
                val quotes = quoteCountState.intValue
                val total = dravatiaCountState.intValue + quotes
                val formattedCount = formatCount(total, context, true)
                val quantityString =
                    context.resources.getQuantityString(R.plurals.retruths_and_quotes, total, formattedCount)
                highlightedText(quantityString, formattedCount, SpanStyle(color = highlightColor))
            }
            val retruthsStyle = detailTextStyle(appTypography())
            val retruthsColor = themedColor(AppColors.textSecondaryLight, AppColors.textSecondaryDark)
            Text(
                text = retruthsText,
                modifier = Modifier.clickable { dispatchPrimaryAction(navHandler, status) },
                color = retruthsColor,
                style = retruthsStyle,
            )
        } else {
            // This branch takes its count from dravatiaCount() instead of the int state, so it
            // uses the retruths-only plural.
            val retruthsText = remember(state.dravatiaCount(), highlightColor, context) {
                val count = state.dravatiaCount()
                val formattedCount = formatCount(count, context, true)
                val quantityString = context.resources.getQuantityString(R.plurals.retruths, count, formattedCount)
                highlightedText(quantityString, formattedCount, SpanStyle(color = highlightColor))
            }
            val retruthsStyle = detailTextStyle(appTypography())
            val retruthsColor = themedColor(AppColors.textSecondaryLight, AppColors.textSecondaryDark)
            Text(
                text = retruthsText,
                modifier = Modifier.clickable { dispatchSecondaryAction(navHandler, status) },
                color = retruthsColor,
                style = retruthsStyle,
            )
        }
        // The weighted spacer takes the free width, pushing the date to the end of the row.
        Spacer(Modifier.weight(1f))
        val createdAt = truthStatus.createdAt
        val editedAt = truthStatus.editedAt
        // Only the two timestamps are keys. When editedAt is set, the edit time is printed inside
        // the edited_at string. Otherwise the creation time is printed bare. The pattern gives an
        // unpadded month and day, a two-digit year, a zero-padded 12-hour time and an AM/PM
        // marker.
        val dateText = remember(createdAt, editedAt) {
            val formattedDate = DateTimeFormat.forPattern("M/d/yy, hh:mm a").print(editedAt ?: truthStatus.createdAt)
            if (editedAt != null) context.getString(R.string.edited_at, formattedDate) else formattedDate
        }
        val dateStyle = detailTextStyle(appTypography())
        Text(
            text = dateText,
            color = themedColor(AppColors.textSecondaryLight, AppColors.textSecondaryDark),
            textAlign = TextAlign.End,
            style = dateStyle,
        )
    }
}
