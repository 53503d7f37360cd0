package app.groups.components

import androidx.compose.runtime.Composable
import app.theme2.GrayPalette
import app.theme2.themedColor
import com.torletor.core.data.models.groups.GroupVisibility

/** The small icon beside a group's member count: open to everyone, or members only. */
object GroupVisibilityIconComposables {
    @Composable
    fun visibilityIcon(visibility: GroupVisibility) =
        GroupVisibilityIcon(visibility, themedColor(GrayPalette.secondaryLight, GrayPalette.secondaryDark))
}
