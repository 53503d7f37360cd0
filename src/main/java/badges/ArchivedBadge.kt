/*
 * Draws the localized "archived" label as onSurface text on a small rounded chip, tinted with
 * onSurface at 10% alpha.
 */
package badges

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme2.smallBoldTextStyle

/** The small label after an archived group's name. */
@Composable
fun ArchivedBadge(modifier: Modifier = Modifier) {
    // background comes before padding in the chain, so the tint and its 4dp corners cover the 6dp
    // by 2dp padding as well as the text.
    Text(
        text = stringResource(R.string.group_archived),
        modifier = modifier
            .background(MaterialTheme.colors.onSurface.copy(alpha = 0.1f), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.smallBoldTextStyle,
    )
}
