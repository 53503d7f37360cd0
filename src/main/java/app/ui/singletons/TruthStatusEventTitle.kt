/*
 * Shows one event title as small muted text inside a column with 16dp of vertical padding, added
 * after the caller's modifier so the caller's own modifiers are applied first.
 */
package app.ui.singletons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.themedColor
import app.theme2.TextPalette
import app.theme2.smallTextStyle

@Composable
fun eventtitle(eventTitle: String, modifier: Modifier = Modifier) {
    Column(
        modifier =
            modifier
                .padding(vertical = 16.dp),
        verticalArrangement =
            Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier =
                Modifier
                    .apply {
                    },
            horizontalArrangement =
                Arrangement.Start,
            verticalAlignment =
                Alignment.Top,
        ) {
            // The colour comes from themedColor with the muted light and dark text entries, and
            // the style from smallTextStyle over the Material typography, so the title follows the
            // app theme.
            Text(
                text = eventTitle,
                color = themedColor(TextPalette.mutedLight, TextPalette.mutedDark),
                style = smallTextStyle(MaterialTheme.typography)
            )
        }
    }
}
