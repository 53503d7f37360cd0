package app.common.linkpreview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.model.AdContext
import app.chat.model.MediaItem
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import com.torletor.core.data.models.Card

// The names the quoted truth's card (QuoteTruth) calls the link previews by, over LinkPreview.kt.

/** A truth's link card ([LinkPreview]); a blurred card, or one whose picture may not show, shows its title alone. */
@Composable
fun linkPreview(card: Card, onClick: (String) -> Unit, blurred: Boolean = false, showImage: Boolean = true, modifier: Modifier = Modifier) =
    LinkPreview(card, modifier, onLinkClicked = onClick, hidden = blurred || !showImage)

/** A sponsored truth's video in its link card ([SponsoredVideoLinkPreview]). */
@Composable
fun sponsoredVideoLinkPreview(
    card: Card,
    status: TruthStatusState,
    item: MediaItem,
    adContext: AdContext?,
    onVideoAdImpression: (AdContext, String) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
) = SponsoredVideoLinkPreview(card, status as AdResultItem, item, adContext, onVideoAdImpression = onVideoAdImpression, onShowAdExpiredBannerError = onShowAdExpiredBannerError)
