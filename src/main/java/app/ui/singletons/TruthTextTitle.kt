/*
 * Shows a truth's title as linkable text that opens the truth's details screen when tapped.
 * AlertsSummaryTruthTextTitle and TruthTextTitle choose the text and style from their own status
 * types and both delegate to the private TruthTextTitleText, which sets the colour and handles
 * navigation.
 */
package app.ui.singletons

import android.text.SpannableString
import android.text.Spanned
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import locals.LocalNavHandler
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.navigation.routes.TruthDetailsDestination
import app.theme2.TextColors
import app.theme2.largeBoldTextStyle
import app.theme2.mediumBoldTextStyle
import app.theme2.summaryTitleTextStyle
import app.theme2.titleText as titleTextStyle
import app.ui.basic.LinkableHtmlText
import app.theme2.themedColor
import com.torletor.core.data.models.TruthBasicStatus

@Composable
fun AlertsSummaryTruthTextTitle(status: TruthBasicStatus) {
    // A null title is shown as an empty string.
    TruthTextTitleText(
        statusId = status.id,
        text = SpannableString.valueOf(status.title ?: ""),
        style = MaterialTheme.typography.summaryTitleTextStyle,
    )
}

@Composable
private fun TruthTextTitleText(
    statusId: String,
    text: Spanned,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.titleTextStyle,
) {
    // The title is still shown when no navigation handler is provided, just not clickable
    val navHandler = runCatching { LocalNavHandler.current }.getOrNull()
    // Clicks are enabled only when a nav handler was found; each click navigates to the details
    // route for statusId, with null as the second argument.
    Column(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth()
            .clickable(enabled = navHandler != null) {
                navHandler?.navigate(TruthDetailsDestination.TruthDetailsRoute(statusId), null)
            }
    ) {
        // The colour of the given style is replaced by the themed primary colour, light or dark
        // per theme.
        LinkableHtmlText(
            text,
            modifier,
            style.copy(color = themedColor(TextColors.primaryLight, TextColors.primaryDark)),
        )
    }
}

@Composable
fun TruthTextTitle(status: TruthStatusState, expanded: Boolean = false) {
    // Throws ClassCastException unless the status is an AdResultItem.
    val statusContent = status as AdResultItem
    TruthTextTitleText(
        statusId = statusContent.status.id,
        text = statusContent.spannedTitle,
        style = if (expanded) {
            // Expanded titles use the large bold style, collapsed ones the medium bold style.
            MaterialTheme.typography.largeBoldTextStyle
        } else {
            MaterialTheme.typography.mediumBoldTextStyle
        },
    )
}
