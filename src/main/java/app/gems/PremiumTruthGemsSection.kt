/*
 * Draws the premium gem counter: a clickable row in a capsule border with a 24dp premium gem icon,
 * a 4dp gap and the formatted count in premium colors and text style. It uses a single row and
 * 12dp vertical padding, so with a 24dp icon the pill is at least 48dp tall.
 */
package app.gems

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.extension.formatNumber
import app.resources.Dimens
import app.theme2.GrayPalette
import app.theme2.premiumGemsTextStyle
import app.ui.adaptiveColor

@Composable
internal fun PremiumTruthGemsSection(
    modifier: Modifier = Modifier,
    gems: Int,
    onGemsClick: () -> Unit,
) {
    // Clickable comes before padding, so the whole padded area inside the border reacts to taps.
    // The 100 percent corner shape is capped at half the height, which makes both ends round.
    Row(
        modifier =
            modifier
                .border(1.dp, adaptiveColor(GrayPalette.gray100, GrayPalette.gray600), RoundedCornerShape(100))
                .clickable(onClick = onGemsClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Negative spacing lets gem icons overlap each other.
        Row(
            horizontalArrangement = Arrangement.spacedBy((-15).dp),
        ) {
            Image(
                painter = painterResource(Dimens.premiumGemIcon),
                contentDescription = "Gem",
                modifier =
                    Modifier
                        .size(24.dp),
            )
        }

        Spacer(modifier = Modifier.Companion.width(4.dp))

        // The text color comes from adaptiveColor, the same helper that picks the border's gray.
        Text(
            text = gems.formatNumber(),
            color = adaptiveColor(GrayPalette.premiumText, GrayPalette.premiumTextAlt),
            style = MaterialTheme.typography.premiumGemsTextStyle(),
        )
    }
}
