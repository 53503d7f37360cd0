/*
 * Draws one tappable text option, used as the delete-group action. The option spans a full-width
 * row, and only the text area reacts to taps. The caller gives the label and the click action, and
 * may set the text color, which defaults to a palette gray.
 */
package app.groups.manage2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.GrayPalette
import app.theme2.mediumTextStyle

@Composable
fun DeleteGroupButton(
    optionText: String,
    onClick: () -> Unit,
    color: Color = GrayPalette.gray50,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clip comes before clickable so the press feedback stays inside corners rounded by 8
        // percent of the box size.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8))
                .clickable { onClick() },
        ) {
            // The 16 dp padding sits inside the clickable box, so it enlarges the tap target
            // around the text.
            Text(
                text = optionText,
                color =  color,
                modifier = Modifier.padding(16.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.mediumTextStyle
            )
        }
    }
}
