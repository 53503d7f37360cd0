/*
 * Draws the TimeFormatter.buttonIcon() image at 16 dp, inset 4 dp from the start; the announcement
 * card passes it as its button's trailing content when the link is external.
 */
package app.timeline.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.TimeFormatter

object AnnouncementComposables {
    @Composable
    fun IconPreview() {
        Box(
            modifier = Modifier.padding(start = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
              // A null content description keeps this icon out of accessibility announcements.
              Icon(
                  imageVector = TimeFormatter.buttonIcon(),
                  contentDescription = null,
                  modifier = Modifier.size(16.dp)
              )
        }
    }
}
