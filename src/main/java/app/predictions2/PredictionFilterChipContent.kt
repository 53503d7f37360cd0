/*
 * Lays out a chip label in a row, with an optional small down-arrow after it. Text and icon use
 * white when selected and a themedColor pair of gray500 and white otherwise. This matches the
 * label colours that CategoryListItems passes to its FilterChip.
 */
package app.predictions2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme2.GrayPalette
import app.theme2.smallBoldTextStyle
import app.theme2.themedColor

/**
 * Content for prediction filter chips with a label and an optional trailing dropdown icon.
 */
@Composable
fun PredictionFilterChipContent(
	label: String,
	selected: Boolean,
	showDropdownIcon: Boolean
) {
	Row(
		verticalAlignment = Alignment.CenterVertically,
	) {
		Text(
			text = label,
			color = if (selected) GrayPalette.white else themedColor(GrayPalette.gray500, GrayPalette.white),
			style = MaterialTheme.typography.smallBoldTextStyle,
		)

		// The 4.dp spacer and the 16.dp icon appear only together, so a chip without the arrow has
		// no trailing gap.
		if (showDropdownIcon) {
			Spacer(Modifier.width(4.dp))

			// The arrow's content description comes from a string resource, so accessibility
			// services announce it.
			Icon(
				imageVector = Icons.Filled.KeyboardArrowDown,
				contentDescription = stringResource(R.string.predictions_subcategory),
				modifier = Modifier.size(16.dp),
				tint = if (selected) GrayPalette.white else themedColor(GrayPalette.gray500, GrayPalette.white),
			)
		}
	}
}
