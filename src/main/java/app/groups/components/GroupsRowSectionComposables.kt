/*
 * Draws the heading row above a horizontal row of groups. The title takes the free width, and a
 * primary-coloured "See all" label at the end runs the caller's onViewAll. The row holds no state.
 */
package app.groups.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme2.mediumBoldTextStyle
import app.theme2.textPrimary

/** The head of a row of groups: its title, and "See all" that opens the whole list. */
object GroupsRowSectionComposables {

    @Composable
    fun sectionHeader(title: String, onViewAll: () -> Unit, modifier: Modifier = Modifier) {
        // Fills the width and centres both labels vertically, so a taller title still lines up
        // with "See all".
        Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the width the spacer and "See all" leave. A long
            // title wraps or shrinks rather than pushing "See all" off the row.
            Text(
                text = title,
                style = MaterialTheme.typography.mediumBoldTextStyle,
                color = MaterialTheme.colors.textPrimary,
                modifier = Modifier.weight(1f),
            )
            // A fixed 12 dp gap keeps the title from touching "See all" when it fills its share.
            Spacer(modifier = Modifier.width(12.dp))
            // clickable comes before padding, so the 4 dp of vertical padding falls inside the
            // touch area and the target is taller than the text.
            Text(
                text = stringResource(R.string.groups_see_all),
                style = MaterialTheme.typography.mediumBoldTextStyle,
                color = MaterialTheme.colors.primary,
                modifier = Modifier.clickable(onClick = onViewAll).padding(vertical = 4.dp),
            )
        }
    }
}
