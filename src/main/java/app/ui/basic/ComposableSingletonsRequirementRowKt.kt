/*
 * Stores one icon lambda that runs in AnimatedContent's scope and takes a Boolean. It draws a 20
 * dp icon whose vector and tint both switch on that flag. Because contentDescription is null, the
 * icon has no accessibility label.
 */
package app.ui.basic

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.ui.prediction.AsyncImage
import app.ui.prediction.ErrorMapper

object ComposableSingletonsRequirementRowKt {

    // Status icon of a requirement row, animated between met and unmet states.
    val requirementRowContent: @Composable AnimatedContentScope.(Boolean) -> Unit = { met ->
        Icon(
            imageVector = if (met) {
                // When the flag is true, ErrorMapper supplies the vector.
                ErrorMapper.checkedIcon()
            } else {
                // When the flag is false, the icon is the outlined CheckCircle from Material
                // icons.
                Icons.Outlined.CheckCircle
            },
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = if (met) {
                // AsyncImage.themedColor receives these two colors and returns the tint for the
                // true state.
                AsyncImage.themedColor(StatusPalette.warning, StatusPalette.error)
            } else {
                // The false state passes a gray and a success color to the same helper.
                AsyncImage.themedColor(GrayPalette.gray600, StatusPalette.successVariant)
            },
        )
    }
}
