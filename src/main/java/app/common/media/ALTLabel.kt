/*
 * Draws a small rounded, clickable tag that by default shows the image-ALT string resource, with
 * the text colour at quarter opacity as its background; the caller's modifier is applied before
 * the fixed styling, so placement and size come from outside.
 */
package app.common.media

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import androidx.compose.ui.Alignment
import app.theme2.GrayPalette
import theme.smallLabel

@Composable
internal fun ALTLabel(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.MsgImageALT)
) {
    // Clipping comes before clickable, so the press indication stays inside the 4dp corners.
    // Padding comes last, so it sits inside the tinted area, and it is only horizontal, which
    // leaves the height to the text.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = onClick)
            .background(
                color = GrayPalette.Primary.copy(alpha = 0.25f),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 5.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = GrayPalette.Primary,
            style = MaterialTheme.typography.smallLabel
        )
    }
}
