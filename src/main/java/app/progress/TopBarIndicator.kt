package app.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GrayPalette
import app.theme2.themedColor

/**
 * The step counter of a multi-step flow in the top bar: [total] segments, of which the steps up to
 * and including step [current] (counted from 0) are filled.
 */
@Composable
fun topBarIndicator(current: Int, total: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        repeat(total.coerceAtLeast(0)) { index ->
            Box(
                Modifier
                    .width(24.dp)
                    .height(4.dp)
                    .background(
                        if (index <= current) MaterialTheme.colors.primary else themedColor(GrayPalette.gray500, GrayPalette.gray100),
                        RoundedCornerShape(2.dp),
                    )
            )
        }
    }
}
