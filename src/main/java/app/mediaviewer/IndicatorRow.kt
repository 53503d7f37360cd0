/*
 * Draws a row of small round page indicators, one per item, with the selected one in the active
 * colour and the rest in the inactive colour. It also registers the media viewer route in a
 * navigation graph.
 */
package app.mediaviewer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.MediaViewerRoute

@Composable
internal fun IndicatorRow(
  selectedIndex: Int,
  count: Int,
  activeColor: Color,
  inactiveColor: Color,
  modifier: Modifier = Modifier,
) {
  // Dots are 8 dp circles spaced 4 dp apart, so five dots span 5 × 8 + 4 × 4 = 56 dp.
  Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp), modifier = modifier) {
    // A count of zero or less draws nothing. A selectedIndex outside 0 until count leaves every
    // dot inactive.
    repeat(times = count) { i ->
      Box(
        modifier = Modifier.size(8.dp).clip(CircleShape).background(color = if (i == selectedIndex) activeColor else inactiveColor)
      )
    }
  }
}

/**
 * Registers MediaViewerRoute through the shared transition helper, with MediaViewerScreen.Route as
 * its content.
 */
fun NavGraphBuilder.addIndicatorItems() {
  addComposableWithTransitions(MediaViewerRoute) { MediaViewerScreen.Route() }
}
