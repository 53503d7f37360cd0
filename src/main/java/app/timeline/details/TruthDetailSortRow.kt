/*
 * Renders the sort selector row of the details screen. A Box takes taps and overlays a bottom
 * separator on a Row. The Row holds the current sort's icon and label, and a flexible spacer
 * pushes a dropdown arrow to the far side. Colours come from light and dark pairs passed to
 * themedColor.
 */
package app.timeline.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts as AppFont
import app.theme2.GrayPalette
import app.theme2.NavIconSets
import app.theme2.StatusPalette
import app.theme2.themedColor
import com.torletor.core.ui.common.components.basic.FlexibleSpacer
import com.torletor.core.ui.common.components.basic.HorizontalSpacer
import com.torletor.core.ui.common.components.basic.Separator
import com.torletor.core.ui.timeline.state.StatusSort

/**
 * Scaffold content slot that draws nothing.
 */
val truthDetailsScaffoldContent: @Composable ColumnScope.() -> Unit = { Unit }

/**
 * Shows the given sort and reports taps only through onClick. It keeps no state, so the caller
 * must pass the new sort for the row to change.
 */
@Composable
fun TruthDetailSortRow(
  sort: StatusSort,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // The whole row is clickable; the divider is drawn along its bottom edge.
  Box(modifier = Modifier.clickable { onClick() }) {
    // The label and the arrow share one themed gray, so they switch together between light and
    // dark themes.
    val contentColor = themedColor(GrayPalette.light, GrayPalette.dark)
    // The caller's modifier is applied here on the Row, not on the clickable Box.
    Row(
      modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
      Icon(
        painter = painterResource(sort.icon),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = themedColor(StatusPalette.iconLight, StatusPalette.iconDark)
      )
      HorizontalSpacer(10)
      Text(
        text = stringResource(sort.nameResId),
        modifier = Modifier.align(Alignment.CenterVertically),
        color = contentColor,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFont.family
      )
      // Takes the remaining width, so the arrow sits at the right edge.
      FlexibleSpacer()
      Icon(
        painter = painterResource(NavIconSets.dropdownArrow),
        contentDescription = null,
        modifier = Modifier
          .align(Alignment.CenterVertically)
          .width(12.dp),
        tint = contentColor
      )
    }
    Separator(
      modifier = Modifier
        .align(Alignment.BottomCenter)
        .fillMaxWidth()
    )
  }
}
