/*
 * Draws a menu row from loose parameters rather than a model. It shows an optional drawable icon,
 * then a title and subtitle stacked in a column, then an optional trailing slot. Selection shows
 * both as bold title text and in the row's semantics.
 */
package app.compose.items

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * One row of a bottom-sheet menu: an optional icon, its title (bold when [selected]) and an
 * optional subtitle; tapping it runs [onClick].
 */
@Composable
fun bottomSheetItem(
    testTag: String?,
    title: String,
    onClick: () -> Unit,
    subtitle: String?,
    selected: Boolean,
    @DrawableRes icon: Int?,
    trailing: (@Composable () -> Unit)?,
) {
    // The test tag is added only when one is given; a null testTag leaves the modifier chain
    // unchanged. Clicking comes before padding, so the whole padded row is the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { this.selected = selected }
            .clickable(onClick = onClick)
            .let { if (testTag != null) it.testTag(testTag) else it }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both null and 0 count as no icon, since 0 is never a valid resource id. With icon = 0,
        // the text starts flush at the row's start, because spacedBy puts no gap before a missing
        // child.
        if (icon != null && icon != 0) Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.caption)
        }
        // The trailing slot is drawn last, after the weighted column, so it sits at the row's end;
        // a null slot draws nothing.
        trailing?.invoke()
    }
}
