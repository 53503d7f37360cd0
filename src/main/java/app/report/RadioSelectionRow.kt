/*
 * Draws a full-width selectable option row with a bold title, an optional subtitle and a 24dp
 * radio icon that reflects selected. A click on any part of the row calls onRowClicked with the
 * selected value from the current composition, which leaves the caller to store and flip the
 * state. The title colour comes from themedColor with a light and a dark value. Both text styles
 * are built from MaterialTheme.typography.
 */
package app.report

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.PrimaryTextDark
import app.theme2.PrimaryTextLight
import app.theme2.SubtitleTextColor
import resources.R.drawable as DrawableResources
import resources.R.string as StringResources
import app.theme2.themedColor

@Composable
fun RadioSelectionRow(
    selected: Boolean,
    optionText: String,
    optionSubtitle: String = "",
    onRowClicked: (isSelected: Boolean) -> Unit,
){
    // The Box carries the click handling and radio semantics, so the whole width, padding
    // included, is one touch target announced as a radio button.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(
                selected = selected,
                onClick = { onRowClicked(selected) },
                role = Role.RadioButton
            )
    ) {
        // The 16dp horizontal padding insets both the text and the icon from the row edges.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ){
            // As the only weighted child, the column fills the width left after the fixed 24dp
            // icon, which pushes the icon to the right edge.
            Column(
                modifier = Modifier
                    .weight(0.9f)
                    .align(Alignment.CenterVertically)
            ) {
                Text(
                    optionText,
                    color = themedColor(PrimaryTextLight, PrimaryTextDark),
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.mediumBoldTextStyle(MaterialTheme.typography),
                )
                // The subtitle appears only when it is non-empty and sits directly under the title
                // with no gap.
                if(optionSubtitle.isNotEmpty()){
                    Text(
                        optionSubtitle,
                        color = SubtitleTextColor,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTheme.smallTextStyle(MaterialTheme.typography),
                    )
                }
            }
            // The icon is always drawn; selected picks radioSelected or radioUnselected.
            Image(
                painter = painterResource(
                    when (selected) {
                        true -> DrawableResources.radioSelected
                        false -> DrawableResources.radioUnselected
                    }
                ),
                contentDescription = stringResource(StringResources.radioButtonDescription),
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
            )
        }
    }
}
