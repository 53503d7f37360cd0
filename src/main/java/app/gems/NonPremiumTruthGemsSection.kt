/*
 * Draws a clickable gem counter inside a capsule border: a 24dp gem icon, an 8dp gap and the count
 * formatted by formatNumber, centered in one row. The caller's modifier comes first in the chain,
 * so its size and position apply outside the border, and every tap inside it goes to onGemsClick.
 */
package app.gems

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import app.theme2.largeBoldTextStyle
import app.theme2.primaryText
import app.ui.adaptiveColor

@Composable
internal fun NonPremiumTruthGemsSection(
    gems: Int,
    modifier: Modifier = Modifier,
    onGemsClick: () -> Unit,
) {
    // The border comes before clickable and padding, so it traces the outer edge and the 16dp
    // inset is tappable too. RoundedCornerShape(100) caps the corners at half the shorter side: a
    // 24dp icon plus 2×16dp padding gives a pill about 56dp tall with 28dp radii.
    Column(
        modifier =
            modifier
                .border(1.dp, adaptiveColor(GrayPalette.gray100, GrayPalette.gray600), RoundedCornerShape(100))
                .clickable(onClick = onGemsClick)
                .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(Dimens.gemIcon),
                    contentDescription = "Gem",
                    modifier =
                        Modifier
                            .size(24.dp),
                )

                Spacer(modifier = Modifier.Companion.width(8.dp))

                // The row grows with the width of the formatted count, so the pill widens as the
                // number gets longer.
                Text(
                    text = gems.formatNumber(),
                    color = MaterialTheme.colors.primaryText,
                    style = MaterialTheme.typography.largeBoldTextStyle(),
                )
            }
        }
    }
}
