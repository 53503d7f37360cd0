/*
 * Shows one requirement line: a 16 dp check icon that animates in and out with visible, then a
 * spacer, then the text in the theme's requirementText style.
 */
package app.ui.basic

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torletor.core.ui.common.components.basic.HorizontalSpacer
import app.theme2.requirementText

@Composable
fun RequirementRow(text: String, visible: Boolean, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon leaves the layout after its exit animation, so the text shifts sideways
        // whenever visible changes.
        AnimatedVisibility(visible) {
            // The description is null, so screen readers get no cue for the met state.
            Icon(
                modifier = Modifier.size(16.dp),
                imageVector = Icons.Default.CheckCircle,
                contentDescription = null
            )
        }
        HorizontalSpacer(8, this)
        Text(text = text, style = MaterialTheme.typography.requirementText)
    }
}
