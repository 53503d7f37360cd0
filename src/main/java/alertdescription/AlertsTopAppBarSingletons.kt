package alertdescription

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import app.resources.Res
import app.ui.account.AvatarComponent
import app.ui.color.themedColor
import app.ui.compose.NavigationIcon
import app.ui.compose.stringResource
import app.theme2.GrayPalette
import com.torletor.core.ui.common.components.basic.TopBarTitle

/**
 * Content slots for the alerts top app bar.
 */
object AlertsTopAppBarSingletons {

    /** Alerts title text slot */
    val titleSlot: @Composable ColumnScope.() -> Unit = {
        TopBarTitle(stringResource(Res.string.alerts_title))
    }

    /** Avatar action slot */
    val actionSlot: @Composable RowScope.() -> Unit = {
        AvatarComponent()
    }

    /** Navigation icon slot */
    val navigationIconSlot: @Composable () -> Unit = {
        Icon(NavigationIcon, contentDescription = null, tint = themedColor(GrayPalette.iconLight, GrayPalette.iconDark))
    }
}
