/*
 * Renders one ad as a full-width column: a link preview card with an info button beside it, then a
 * spacer and a divider. Tapping the card runs the caller's click handler. Tapping the info button
 * sets a remembered flag, which shows a dialog with the ad's trimmed metrics description;
 * dismissing the dialog clears the flag. The second overload only renames the feed's arguments and
 * forwards them.
 */
package app.ads.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torletor.core.data.models.Ad
import com.torletor.core.ui.common.components.basic.TruthDivider
import com.torletor.core.ui.common.components.basic.VerticalSpacer
import app.dialog.TruthDialog
import app.common.linkpreview.LinkPreview
import resources.R
import app.theme2.GrayPalette

@Composable
fun AdView(
    ad: Ad,
    modifier: Modifier = Modifier,
    mediaAspectRatio: Float = 16f / 9f,
    onClick: () -> Unit = {}
) {
    // The caller's modifier comes first and full width is added after it, so the column fills the
    // width whatever modifier is passed.
    Column(modifier = modifier
        .fillMaxWidth(1f)
    ) {
        // Whether the explanation dialog for this ad is shown.
        var shouldProvideAd by remember { mutableStateOf(false) }

        // The dialog is part of the composition only while the flag is true, and its dismiss
        // lambda sets the flag back to false.
        if (shouldProvideAd) {
            TruthDialog.WhyAmISeeingThisAd(
                { shouldProvideAd = false },
                ad.metrics.description.trim(),
            )
        }

        // The info button sits in the card's trailing slot, so tapping it opens the dialog and
        // does not reach onClick.
        LinkPreview(
            card = ad.card,
            onLinkClicked = { onClick() },
            aspectRatio = mediaAspectRatio,
            modifier = Modifier.Companion.padding(horizontal = 16.dp),
            trailingContent = {
                InfoButton(
                    padding = PaddingValues(horizontal = 8.dp),
                    onClick = { shouldProvideAd = true }
                )
            },
        )

        VerticalSpacer(16.dp)
        TruthDivider()
    }
}

/** The feed's ad row (TimelineItemRenderer): the card at [aspectRatio]; a tap runs [onAdClicked]. */
@Composable
fun AdView(nativeAdData: Ad, aspectRatio: Float, onAdClicked: () -> Unit) =
    AdView(ad = nativeAdData, mediaAspectRatio = aspectRatio, onClick = onAdClicked)

@Composable
fun InfoButton(
    padding: PaddingValues = PaddingValues(8.dp),
    onClick: () -> Unit,
) {
    Box(
        contentAlignment = Alignment.Companion.Center,
        modifier = Modifier.clickable { onClick() }
    ) {
        // The padding is applied to the icon inside the clickable Box, so it enlarges the tap area
        // as well as the spacing.
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = stringResource(R.string.ad_info),
            modifier = Modifier.padding(padding),
            tint = GrayPalette.gray300
        )
    }
}
