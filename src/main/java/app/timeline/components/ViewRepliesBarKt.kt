/*
 * Renders a rounded, tappable bar with a pluralized "view replies" label and a trailing arrow. The
 * status is cast to AdResultItem, its reply count fills the label, and taps go straight to the
 * caller's onClick.
 */
package app.timeline.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import app.R
import app.theme2.themedColor
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState as StatusState
import app.theme2.AppTheme
import app.theme2.StatusPalette
import errors.ByteFormatter

@Composable
fun ViewRepliesBar(
    status: StatusState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Only an AdResultItem works here: any other StatusState makes this cast throw
    // ClassCastException.
    val status = status as AdResultItem

    val context = LocalContext.current
    // The raw repliesCount() picks the plural form, for example 1 selects the singular in English.
    // The ByteFormatter.formatCount result fills the format argument.
    val texts = status.run {
        pluralStringResource(
            R.plurals.view_replies,
            repliesCount(),
            ByteFormatter.formatCount(context, repliesCount())
        )
    }

    // The clip comes before clickable so the ripple keeps the 8 dp corners. The padding comes
    // after it, so the whole padded area responds to taps.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(
                themedColor(StatusPalette.highlight, StatusPalette.highlightVariant),
                RoundedCornerShape(8.dp)
            )
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = texts,
            color = themedColor(StatusPalette.accent, StatusPalette.accentVariant),
            style = AppTheme.mediumLightTextStyle(MaterialTheme.typography),
        )

        // The weighted spacer takes the leftover width and pushes the arrow to the end edge.
        Spacer(modifier = Modifier.weight(1f))

        // The auto-mirrored arrow flips in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = stringResource(R.string.view_replies_description),
            modifier = Modifier.size(24.dp),
            tint = themedColor(StatusPalette.accent, StatusPalette.accentVariant)
        )
    }
}
