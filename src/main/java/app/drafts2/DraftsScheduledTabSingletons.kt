/*
 * Holds one shared composable lambda that draws a 16 dp gray-tinted icon, padded 4 dp on its start
 * side, with no content description so accessibility services treat it as decorative.
 */
package app.drafts2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.ErrorCodes
import app.theme2.GrayPalette

public object DraftsScheduledTabSingletons {
  // Small icon shown next to scheduled drafts
  public val scheduledIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ErrorCodes.scheduledIcon(), contentDescription = null,
        modifier = Modifier.padding(start = 4.dp).size(16.dp),
        tint = GrayPalette.iconTint)
  }
}
