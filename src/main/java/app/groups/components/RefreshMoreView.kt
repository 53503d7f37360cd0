/*
 * Shows a centered message above a refresh button inside a column as tall as a group tile, so the
 * prompt can take a tile's place in the grid.
 */
package app.groups.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.mediumTextStyle
import app.theme2.AppColors
import buttons.MediumButton
import app.R

/**
 * The caller's modifier is applied first, then 16 dp horizontal padding, full width and the fixed
 * 200 dp height. The padding is horizontal only, so the height stays at 200 dp.
 */
@Composable
fun refreshMoreView(
    text: String,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier = modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth()
        .height(getTileHeight()),
) {
    // TextAlign.Center also centers each wrapped line, in addition to the column centering the
    // whole block.
    Text(
        text,
        style = MaterialTheme.typography.mediumTextStyle,
        color = AppColors.textPrimary,
        textAlign = TextAlign.Center,
    )
    // Keeps a fixed 20 dp gap between the message and the button.
    Spacer(modifier = Modifier.height(20.dp))
    // loading is always false and fullWidth false, so the button never shows progress and stays
    // sized to its label.
    MediumButton(
        text = stringResource(R.string.groups_refresh),
        loading = false,
        fullWidth = false,
        onClick = onRefresh
    )
}

/** The height of a group tile in the suggested-groups grid, which the refresh prompt takes too. */
internal fun getTileHeight(): Dp = 200.dp
