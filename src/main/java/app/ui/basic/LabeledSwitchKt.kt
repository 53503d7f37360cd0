/*
 * Draws a padded row with a title and an optional subtitle on the left and a themed switch on the
 * right. The switch receives only `checked` and `enabled`, with no click handler. Taps on the
 * whole row call `onClick`, so the caller must flip `checked` there to change the state shown.
 */
package app.ui.basic

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torletor.core.ui.common.components.basic.HeightSpacer
import com.torletor.core.ui.common.components.basic.WidthSpacer
import androidx.compose.material.Text
import app.theme2.AppTheme
import app.theme2.GrayPalette
import app.theme2.mediumTextStyle
import app.theme2.secondaryTextColor
import app.theme2.smallTextStyle
import app.theme2.themeAwareColor

@Composable
fun LabeledSwitch(
    checked: Boolean,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the text column fill the leftover width, which pushes the switch to the
        // row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = themeAwareColor(GrayPalette.onLight, GrayPalette.onDark),
                style = AppTheme.typography.mediumTextStyle()
            )

            // When the subtitle is null, neither the spacer nor the second line is drawn.
            subtitle?.let {
                HeightSpacer(2.dp)
                Text(
                    text = it,
                    color = AppTheme.colors.secondaryTextColor(),
                    style = AppTheme.typography.smallTextStyle()
                )
            }
        }

        WidthSpacer(16.dp)

        ThemedSwitch(
            checked = checked,
            enabled = enabled
        )
    }
}
