/*
 * Renders one status for an alert summary as a single column of optional parts: a details link,
 * the body text, media attachments, a link card, the poll and a trailing details link. Taps on the
 * column and on its link rows go through openStatusDetail to the status's detail screen. When the
 * status carries an overlay, a Box stacks a blurred cover over the column. A remembered revealed
 * flag switches between that cover and a button that restores it. Revealing sensitive content
 * first checks a stored preference, and if that blocks it, a title and message pair is handed to
 * onCardAction instead.
 */
package app.alertsummary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torletor.app.R
import com.torletor.core.data.models.TruthOverlayState
import app.data.ImageUrl
import app.data.Pair2
import buttons.MediumButton
import buttons.TranslucentButtonStyle
import app.chat.model.BlurredOverlay
import components.MediaAttachments
import components.openStatusDetailFromRef
import components.viewTruthDetailsLink
import extension.containsLinks
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import icons.hideContentIcon
import linkpreview.sponsoredVideoLinkPreview
import links.openLink
import locals.LocalNavigator
import locals.LocalScreenName
import navigation.Navigator
import app.chat.model.AdContext
import com.torletor.app.data.preferences.TruthPrefKey.LoadSensitiveMedia
import providers.LocalPreferencesManager
import app.navigation.routes.AltDescriptionSheetRoute
import app.navigation.routes.TruthDetailsDestination
import theme.secondaryText
import app.ui.singletons.PollView
import app.ui.singletons.TruthTextBody

/**
 * Body of a truth in an alert summary: text, media, link card, poll and an
 * overlay over hidden or sensitive content.
 */
@Composable
fun TruthSummaryBody(
    status: TruthStatusState,
    isExpanded: Boolean,
    canCollapse: Boolean,
    adContext: AdContext?,
    onImageClicked: (ImageUrl, List<ImageUrl>, Int) -> Unit,
    onVotePoll: (Pair2<String, String>) -> Unit,
    modifier: Modifier = Modifier,
    darkTheme: Boolean = false,
    showDetailsLink: Boolean = false,
    onCardAction: (Pair<Int, Int>) -> Unit = {},
) {
    // The navigator is captured once and shared by every click handler below, including the
    // alt-text and link-card callbacks.
    val navigator = LocalNavigator.current
    // The context is needed only by openLink when the link card is tapped.
    val ctx = LocalContext.current
    // Status must be an AdResultItem, as every cast here throws otherwise. Keyed on status, so the
    // overlay flag is recomputed when a different status is passed.
    val hasOverlay by remember(status) {
        // Any overlay state other than None counts, so both Sensitive and any other hidden state
        // get the cover.
        mutableStateOf((status as AdResultItem).overlay.state != TruthOverlayState.None)
    }
    // The flag starts false, so overlaid content is covered on first composition. Both the overlay
    // tap and the hide button flip it.
    var revealed by remember { mutableStateOf(false) }
    // The preferences are read inside the overlay's click lambda, so the sensitive-media setting
    // is checked at tap time, not at composition.
    val preferences = LocalPreferencesManager.current
    val screenName = LocalScreenName.current
    // The Box lets the overlay be drawn above the column and sized to it through matchParentSize.
    Box(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        // With an overlay, the 230dp minimum height keeps the cover large even when the content is
        // short.
        Column(
            modifier = Modifier
                .defaultMinSize(minHeight = if (hasOverlay) 230.dp else 0.dp)
                .padding(vertical = if (hasOverlay) 8.dp else 0.dp)
                .align(Alignment.Center)
                .clickable { openStatusDetail(navigator, status) },
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // These three checks are remembered per status, so the text is not rescanned for links
            // on every recomposition.
            val hasText = remember(status) { (status as AdResultItem).text.isNotEmpty() }
            val hasQuote = remember(status) { (status as AdResultItem).quote != null }
            val hasLinks = remember(status) { containsLinks((status as AdResultItem).text) }
            // Because && binds tighter than ||, the link row appears when there is neither text
            // nor quote, or whenever the text has links. For example, empty text with no quote
            // shows it, and linked text shows it even if a quote exists.
            if (!hasText && !hasQuote || hasLinks) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { openStatusDetail(navigator, status) },
                ) {
                    viewTruthDetailsLink()
                }
            }
            // Status text, tinted with the theme's secondary text color in dark theme
            if (hasText && !hasQuote) {
                // Outside dark theme, the inherited content color is passed through unchanged.
                val color = if (darkTheme) MaterialTheme.colors.secondaryText else LocalContentColor.current
                CompositionLocalProvider(LocalContentColor provides color) {
                    TruthTextBody(
                        status,
                        isExpanded,
                        canCollapse,
                        { openStatusDetail(navigator, status) },
                        Modifier.wrapContentHeight().fillMaxWidth(),
                    )
                }
            }
            // The status is cast once here, and the result is reused by the media and card
            // sections.
            val statusItem = status as AdResultItem
            val truthStatus = statusItem.truthStatus
            // Media is shown only when the attachment list is non-empty.
            if (truthStatus.mediaAttachments.any()) {
                MediaAttachments(
                    truthStatus.mediaAttachments,
                    status,
                    adContext,
                    onAltTextClick = { navigator.navigate(AltDescriptionSheetRoute.Open(it), null) },
                    onImageClicked = onImageClicked,
                )
            }
            // Link preview card
            if (!statusItem.isCardHidden) {
                // The card is drawn only when the status does not mark it hidden and a card
                // exists.
                val card = truthStatus.card
                if (card != null) {
                    sponsoredVideoLinkPreview(
                        card,
                        onCardAction = { openLink(ctx, navigator, it, screenName) },
                        isClickable = true,
                    )
                }
            }
            // PollView receives every status, whether or not it has a poll.
            PollView(status, Modifier.padding(top = 8.dp), onVotePoll = onVotePoll)
            if (showDetailsLink) {
                // The 4dp spacer separates the trailing details link from the poll above.
                Spacer(modifier = Modifier.size(4.dp))
                openStatusDetailFromRef(Modifier.clickable { openStatusDetail(navigator, status) })
            }
        }
        // Overlay over hidden content, or a button to hide it again once revealed
        if (hasOverlay) {
            // Once revealed, the hide button sits at the top end of the Box, and tapping it sets
            // revealed back to false.
            if (revealed) {
                MediumButton(
                    stringResource(R.string.hide_content),
                    TranslucentButtonStyle,
                    Modifier.padding(16.dp).align(Alignment.TopEnd),
                    icon = hideContentIcon,
                    onClick = { revealed = !revealed },
                )
            } else {
                // The cover fills the whole Box and is shifted 8dp upward.
                BlurredOverlay(
                    Modifier.matchParentSize().offset(y = (-8).dp),
                    (status as AdResultItem).overlay,
                    {
                        // Sensitive media stays hidden unless the user allows it in preferences
                        if (!(preferences.getValue(LoadSensitiveMedia.instance) as Boolean) &&
                            (status as AdResultItem).overlay.state == TruthOverlayState.Sensitive
                        ) {
                            // In the blocked case, revealed stays false and only the string
                            // resource IDs for the title and message go to the caller.
                            onCardAction(Pair(R.string.sensitive_content_title, R.string.sensitive_content_message))
                        } else {
                            // This branch runs for any non-sensitive overlay, or for sensitive
                            // content when the preference is true.
                            revealed = !revealed
                        }
                    },
                    true,
                )
            }
        }
    }
}

/**
 * The status is cast to AdResultItem here, and its truthStatus id selects the detail destination.
 * The second argument to navigate is always null.
 */
private fun openStatusDetail(
    navigator: Navigator,
    status: TruthStatusState,
) {
    navigator.navigate(TruthDetailsDestination.Open((status as AdResultItem).truthStatus.id), null)
}
