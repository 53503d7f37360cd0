/*
 * Draws one full-width option row for a group membership choice: a bold title, an optional smaller
 * subtitle, and a 24dp radio icon on the right. A tap anywhere in the row calls onRowClicked with
 * the selected value the row was drawn with. The caller therefore owns the selection state and
 * must recompose with new values. When inactive is true the icon is left out.
 */
package app.report

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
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
import app.theme2.SubtitleTextColor
import app.theme2.primaryText
import app.ui.basic.VerticalSpace
import resources.R.drawable as DrawableResources
import resources.R.string as StringResources
import theme.appColors
import theme.appTypography

/**
 * selected drives both the reported accessibility state and the icon choice. optionSubtitle
 * defaults to empty, which hides the subtitle and its spacer.
 */
@Composable
fun GroupMembershipRadioSelectionRow(
    selected: Boolean,
    inactive: Boolean,
    optionText: String,
    optionSubtitle: String = "",
    onRowClicked: (isSelected: Boolean) -> Unit,
){
    // selectable with Role.RadioButton exposes the whole row as one radio button to accessibility
    // services. The callback receives the value from before the tap; for example, tapping an
    // unselected row passes false.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(
                selected = selected,
                onClick = { onRowClicked(selected) },
                role = Role.RadioButton
            )
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 12.dp)
        ) {
            // The column is the only weighted child, so it takes all width left after the icon.
            // Its 16dp end padding keeps the text off the icon.
            Column(
                modifier = Modifier
                    .weight(0.9f)
                    .align(Alignment.CenterVertically)
                    .padding(end = 16.dp)
            ) {
                Text(
                    optionText,
                    color = appColors().primaryText,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.mediumBoldTextStyle(appTypography()),
                )
                // An empty subtitle skips both the text and the 4dp gap, so title-only rows add no
                // extra height.
                if(optionSubtitle.isNotEmpty()){
                    VerticalSpace(4.dp)
                    Text(
                        optionSubtitle,
                        color = SubtitleTextColor,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTheme.smallTextStyle(appTypography()),
                    )
                }
            }

            // Only the icon depends on inactive; the selectable modifier on the Box is the same
            // either way, so the row still responds to taps.
            if (!inactive) {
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
}
