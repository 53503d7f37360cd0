/*
 * Builds a full-width row of action icons for a prediction item and forwards each tap to a lambda
 * from the caller, holding no state of its own. The reply and repost entries go through
 * ActionIconWithCount, which pairs an icon with its count, while the remaining entries are bare
 * 20dp icons. Nullable counts and boolean flags decide which children appear, and isActive and
 * isMine pick their tints through dynamicColor.
 */
package app.predictions2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Repeat
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.colors.dynamicColor
import app.format.formatCount
import app.theme2.GrayPalette
import app.theme2.Green
import app.theme2.Green200
import app.theme2.Red
import app.theme2.Red200
import app.theme2.appBody2

/**
 * This is the minimum width of each icon-and-count cell, so a cell with a short count still keeps
 * at least 56dp and its tap area stays steady.
 */
private val IconSize = 56.dp

/**
 * Draws a 20dp icon with its formatted count beside it, 4dp apart, and applies the same tint to
 * both, so a colored state also colors the number.
 */
@Composable
private fun ActionIconWithCount(
    imageVector: ImageVector,
    count: Int,
    contentDescription: String,
    tint: Color = GrayPalette.gray50,
    onClick: () -> Unit
) {
    val countText = formatCount(count)
    // The clickable modifier sits on the Row rather than the Icon, so tapping the count also fires
    // onClick, and because widthIn comes first the tap area spans the full minimum width.
    Row(
        modifier = Modifier
            .widthIn(min = IconSize)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = Modifier.size(20.dp),
            tint = tint
        )
        Text(
            text = countText,
            color = tint,
            style = MaterialTheme.typography.appBody2
        )
    }
}

/**
 * A null replyCount or dravaTiaCount removes that icon entirely instead of showing a zero, while
 * showDeleteIcon defaults to hidden and showReportIcon to shown.
 */
@Composable
fun PredictionActionBar(
    modifier: Modifier = Modifier,
    replyCount: Int? = null,
    dravaTiaCount: Int? = null,
    isActive: Boolean,
    isMine: Boolean,
    showDeleteIcon: Boolean = false,
    showReportIcon: Boolean = true,
    onFavoriteClick: () -> Unit,
    onReplyClick: () -> Unit,
    onDravaTiaClick: () -> Unit,
    onMenuClick: () -> Unit,
    onShareClick: () -> Unit
) {
    // SpaceBetween pins the first and last visible children to the edges and spreads the rest
    // evenly, so a hidden icon shifts its neighbours instead of leaving a gap.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leftmost: reply icon with count
        if (replyCount != null) {
            ActionIconWithCount(
                imageVector = k0.l.h(),
                count = replyCount,
                contentDescription = stringResource(R.string.status_reply_button_label),
                onClick = onReplyClick
            )
        }

        // Repost icon with count, green when active
        if (dravaTiaCount != null) {
            // With isActive true, both icon and count use dynamicColor(Green200, Green); with
            // isActive false, they fall back to gray50, the same as the default tint.
            ActionIconWithCount(
                imageVector = Icons.Outlined.Repeat,
                count = dravaTiaCount,
                contentDescription = stringResource(R.string.status_reblog_button_label_repost),
                tint = if (isActive) dynamicColor(Green200, Green) else GrayPalette.gray50,
                onClick = onDravaTiaClick
            )
        }

        // Optional third icon, red when isMine
        if (showDeleteIcon) {
            // isMine switches both the image and the tint together, giving the red pair when true
            // and the gray pair otherwise.
            Icon(
                imageVector = if (isMine) X0.c_2.v() else k0.l.g(),
                contentDescription = stringResource(R.string.menu),
                modifier = Modifier
                    .size(20.dp)
                    .clickable { onFavoriteClick() },
                tint = if (isMine) dynamicColor(Red200, Red) else GrayPalette.gray50
            )
        }

        // Report icon
        if (showReportIcon) {
            Icon(
                imageVector = k0.i_2.h(),
                contentDescription = stringResource(R.string.report),
                modifier = Modifier
                    .size(20.dp)
                    .clickable { onMenuClick() },
                tint = GrayPalette.gray50
            )
        }

        // Share icon
        Icon(
            imageVector = k0.m_2.m(),
            contentDescription = stringResource(R.string.share),
            modifier = Modifier
                .size(20.dp)
                .clickable { onShareClick() },
            tint = GrayPalette.gray50
        )
    }
}
