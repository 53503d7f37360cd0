/*
 * Builds the body of a bottom sheet that explains one group visibility setting. The public
 * composable gives BottomSheetLayout two slots: a footer with a dismiss button, and a content slot
 * that maps the visibility to an icon and two string resources. The private composable lays those
 * out as an icon tile beside a title and description. The footer does not depend on the
 * visibility, so the sheet can still be closed when the content slot draws nothing.
 */
package app.groups.report

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.R
import app.compose.content.BottomSheetLayout
import app.theme2.AppTheme
import app.theme2.ColorDefaults
import app.theme2.GrayPalette
import app.ui.icons.DarkIconHolder
import app.ui.icons.IconResources
import app.ui.prediction.IconComponent
import androidx.compose.material.Text
import app.ui.theme.ThemeValues
import buttons.MediumButton
import buttons.TertiaryButtonStyle

import com.torletor.core.data.models.groups.GroupVisibility

/**
 * Bottom sheet content explaining what the given group visibility means.
 *
 * @param visibility The group visibility whose explanatory copy should be displayed.
 * @param onDismiss Callback invoked when the dismiss button is clicked.
 */
@Composable
fun GroupProfileVisibilityInfoBottomSheetContent(
    visibility: GroupVisibility,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies only to the outer layout, while the inner row and button build
    // their own modifiers from a fresh Modifier.
    BottomSheetLayout(
        modifier = modifier,
        footer = {
            Spacer(modifier = Modifier.height(6.dp))
            MediumButton(
                text = stringResource(R.string.visibility_info_dismiss),
                style = TertiaryButtonStyle,
                enabled = true,
                onClick = onDismiss,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        },
        content = {
            when (visibility) {
                // Each branch passes the row a ready icon and already resolved strings, so the
                // private composable never sees GroupVisibility itself.
                GroupVisibility.Everyone -> VisibilityInfoBottomSheetContent(
                    icon = DarkIconHolder.publicGroupIcon,
                    title = stringResource(R.string.visibility_everyone_title),
                    description = stringResource(R.string.visibility_everyone_description)
                )

                // Unlike the other two described cases, this one takes its icon from IconResources
                // rather than DarkIconHolder.
                GroupVisibility.MembersOnly -> VisibilityInfoBottomSheetContent(
                    icon = IconResources.privateGroupIcon,
                    title = stringResource(R.string.visibility_members_only_title),
                    description = stringResource(R.string.visibility_members_only_description)
                )

                // This case reuses the public icon from the Everyone case, so only its title and
                // description set it apart.
                GroupVisibility.EveryoneApprovalRequired -> VisibilityInfoBottomSheetContent(
                    icon = DarkIconHolder.publicGroupIcon,
                    title = stringResource(R.string.visibility_approval_required_title),
                    description = stringResource(R.string.visibility_approval_required_description)
                )

                // No explanation is shown for an unknown visibility.
                GroupVisibility.Unknown -> Unit
            }
        }
    )
}

/**
 * Shows an icon next to the title and description of a visibility choice.
 */
@Composable
private fun VisibilityInfoBottomSheetContent(
    icon: ImageVector,
    title: String,
    description: String,
    modifier: Modifier = Modifier
) {
    // With top alignment, the 44 dp tile lines up with the top of the text column even when the
    // description wraps onto several lines.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // The 2 dp outline with 16 dp corners traces the 44 dp square, and its colour switches
        // between two grays through themedColor.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .border(
                    width = 2.dp,
                    color = AppTheme.themedColor(
                        GrayPalette.gray700,
                        GrayPalette.gray50
                    ),
                    shape = RoundedCornerShape(16.dp)
                )
                .size(44.dp)
        ) {
            // A 24 dp icon centred in the 44 dp tile leaves 10 dp on each side, and its gray300
            // tint stays the same whatever the theme.
            IconComponent(
                icon = icon,
                contentDescription = stringResource(R.string.visibility_icon_description),
                tint = GrayPalette.gray300,
                modifier = Modifier.size(24.dp)
            )
        }
        // A 12 dp gap separates the tile from the text column.
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = title,
                color = AppTheme.themedColor(GrayPalette.gray25, GrayPalette.gray800),
                style = AppTheme.mediumBoldTextStyle(ThemeValues.typography())
            )
            // A 4 dp gap separates the title from the description.
            Spacer(modifier = Modifier.height(4.dp))
            // The description colour comes from the theme's primary colour, not from a themed gray
            // pair like the title's.
            Text(
                text = description,
                color = ColorDefaults.getPrimary(ThemeValues.colors()),
                style = AppTheme.smallTextStyle(ThemeValues.typography())
            )
        }
    }
}
